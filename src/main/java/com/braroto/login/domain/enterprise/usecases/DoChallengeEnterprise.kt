package com.braroto.login.domain.enterprise.usecases

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.contract.DomainContract
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * usecase that calls repository fun that always return OK or error
 *
 * @property repository repository called
 */
class DoChallengeEnterprise(private val repository: DomainContract.RepositoryEnterprise) :
    UseCase<Unit, DoChallengeEnterprise.Params>() {

    /**
     * The request is internal to this module, but callers elsewhere can still build Params. The
     * session VO and PIN are passed on unchanged.
     */
    class Params(val isVo: InicioSesionVO, val pin: String)

    /**
     * Success carries only Unit, so callers learn whether the challenge passed and get no data
     * back.
     */
    override suspend fun run(params: Params): Result<Unit> =
        repository.doChallenge(params.isVo, params.pin)
}
