/*
 * Sends contract statistics for login through the enterprise repository. run forwards the request
 * in Params to sendContractsStatsLogin and returns that Result unchanged, either an
 * EnterpriseContractLog or an error.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * usecase that calls repository fun that return EnterpriseContractLog or error
 */
class SendContractStatsLogin(private val repository: DomainContract.RepositoryEnterprise) :
    UseCase<EnterpriseContractLog, SendContractStatsLogin.Params>() {

    /**
     * The request is internal, so only this module can read it.
     */
    class Params(internal val enterpriseContractLogRequest: EnterpriseContractLogRequest)

    override suspend fun run(params: Params): Result<EnterpriseContractLog> {
        return repository.sendContractsStatsLogin(params.enterpriseContractLogRequest)
    }
}
