/*
 * Runs the login challenge: run forwards the session value object and PIN from Params to the
 * particular repository and returns its Result unchanged.
 */
package com.braroto.login.domain.particular.usecases

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.contract.DomainContract
import com.elroro.core.Result
import com.elroro.core.UseCase

class DoChallengeParticular(private val repository: DomainContract.RepositoryParticular) :
    UseCase<Unit, DoChallengeParticular.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        return repository.doChallenge(params.isVo, params.pin)
    }

    class Params(
        val isVo: InicioSesionVO,
        val pin: String,
    )

}
