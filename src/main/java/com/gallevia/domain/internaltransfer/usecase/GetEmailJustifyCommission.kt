/*
 * Yields Result.Error with no arguments for any call, without consulting the injected data source.
 */
package com.gallevia.domain.internaltransfer.usecase

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.internaltransfer.DataSource

class GetEmailJustifyCommission internal constructor(
    private val repository: DataSource
) : UseCase<String, Unit>() {

    override suspend fun run(params: Unit): Result<String> {
        return Result.Error()
    }
}
