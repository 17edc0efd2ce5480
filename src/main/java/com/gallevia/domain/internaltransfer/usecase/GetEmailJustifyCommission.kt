package com.gallevia.domain.internaltransfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.internaltransfer.DataSource

class GetEmailJustifyCommission(
    private val repository: DataSource
) : UseCase<Unit, String>() {

    override suspend fun run(params: Unit): Result<String> {
        return Result.Error()
    }
}
