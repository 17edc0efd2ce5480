/*
 * Fetches accounts and account movements from named endpoints through ApiService. Request models
 * are converted to DTOs, and DTO responses back to domain wrappers, with the transform mappers.
 * Each call blocks the calling thread with runBlocking until the endpoint returns, and error
 * results from the service are passed back unchanged. The save methods and clearCache do nothing,
 * so this source keeps no data of its own.
 */
package com.braroto.empresascuentas.data.remote

import com.braroto.empresascuentas.data.DataSource
import com.braroto.empresascuentas.data.remote.dto.wrapper.AccountWrapperDTO
import com.braroto.empresascuentas.data.remote.dto.wrapper.MovementsByAccountWrapperDTO
import com.braroto.empresascuentas.data.remote.mapper.transform
import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

class RemoteDataSource : DataSource {

    /**
     * Repository reads the contract id only from the cache source, so this fixed value is not used
     * there.
     */
    override val clientContractId: String
        get() = ""

    override fun saveAccountMovements(movementsByAccount: MovementsByAccountWrapper) {}
    override fun saveAccounts(accountsWrapper: AccountsWrapper) {}

    override fun getAccounts(accountRequest: AccountRequest): Result<AccountsWrapper> {
        // runBlocking turns the suspending endpoint call into a plain return, fitting the
        // non-suspending DataSource signature.
        return runBlocking {
            val accountWrapperResult = ApiService(
                ApiRequest(accountRequest.transform()),
                AccountWrapperDTO::class.java
            ).runEndpoint(ENDPOINT_GET_ACCOUNTS)

            when (accountWrapperResult) {
                is Result.Response -> {
                    val responseWrapper = accountWrapperResult.data
                    // The response's paginationId is kept with the mapped list, so the cache can
                    // record it and later requests can ask for the next page.
                    return@runBlocking Result.Response(
                        AccountsWrapper(
                            responseWrapper.transform().toMutableList(),
                            responseWrapper.paginationId
                        )
                    )
                }
                is Result.Error -> {
                    // An error is returned as it came from ApiService, with nothing mapped.
                    return@runBlocking accountWrapperResult
                }
            }
        }
    }

    override fun getAccountMovements(accountMovementsRequest: AccountMovementRequest): Result<MovementsByAccountWrapper> {
        return runBlocking {
            val movementsByAccountWrapperResult = ApiService(
                ApiRequest(accountMovementsRequest.transform()),
                MovementsByAccountWrapperDTO::class.java
            ).runEndpoint(ENDPOINT_GET_ACCOUNT_MOVEMENTS)

            when (movementsByAccountWrapperResult) {
                is Result.Response -> {
                    val responseWrapper = movementsByAccountWrapperResult.data
                    // The request's productId is handed to the mapper along with the response, so
                    // the mapped result can be tied to the requested account.
                    return@runBlocking Result.Response(
                        responseWrapper.transform(accountMovementsRequest.productId)
                    )
                }
                is Result.Error -> {
                    // As with accounts, an error result is passed through unchanged.
                    return@runBlocking movementsByAccountWrapperResult
                }
            }
        }
    }

    override fun clearCache() {}

    companion object {
        private const val ENDPOINT_GET_ACCOUNTS = "EmpresaPosicionCuentas"
        private const val ENDPOINT_GET_ACCOUNT_MOVEMENTS = "EmpresaConsultaMovimientosCuenta"
    }
}
