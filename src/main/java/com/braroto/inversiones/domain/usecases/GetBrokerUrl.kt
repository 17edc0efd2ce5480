/*
 * Fetches the broker URL from the repository after filling the request with the repository's
 * client contract id.
 */
package com.braroto.inversiones.domain.usecases

import com.braroto.inversiones.domain.contract.DomainContract
import com.braroto.inversiones.domain.model.BrokerUrl
import com.braroto.inversiones.domain.model.BrokerUrlRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * Caso de uso para obtener la URL del broker.
 */

class GetBrokerUrl(private val repository: DomainContract.RepositoryInterface) : UseCase<BrokerUrl, GetBrokerUrl.Params>() {

    override suspend fun run(params: Params): Result<BrokerUrl> {
        // Overwrites any clientContractId the caller set; the Params request is changed in place.
        params.brokerUrlRequest.clientContractId = repository.getClientContractId()
        return repository.getBrokerUrl(params.brokerUrlRequest)
    }

    class Params(internal var brokerUrlRequest: BrokerUrlRequest)

}
