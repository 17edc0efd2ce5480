/*
 * Puts a remote and a cache DataSource behind the domain repository interface, trying the cache
 * first and falling back to the remote source. Saves and cache clearing go only to the cache, and
 * the contract id is read only from it. A successful remote account fetch is stored in the cache.
 * Remote movements are stored only for the ULTIMOS_MOVIMIENTOS search type.
 */
package com.braroto.empresascuentas.data

import com.braroto.empresascuentas.domain.contract.DomainContract
import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper
import com.elroro.core.Result

class Repository(
    private val remoteDataSource: DataSource,
    private val cacheDataSource: DataSource
) : DomainContract.RepositoryInterface {

    override val clientContractId: String
        get() = cacheDataSource.clientContractId

    override fun saveAccountMovements(movementsByAccount: MovementsByAccountWrapper) {
        cacheDataSource.saveAccountMovements(movementsByAccount)
    }

    override fun saveAccounts(accountsWrapper: AccountsWrapper) {
        cacheDataSource.saveAccounts(accountsWrapper)
    }

    override fun getAccounts(accountRequest: AccountRequest): Result<AccountsWrapper> {
        // Only a non-null, non-empty paginationId marks a request for a further page.
        val isPaginated = accountRequest.paginationId?.isNotEmpty() == true
        // The cache is read even for paginated requests, but a paginated request always replaces
        // that result with the remote one.
        var result = cacheDataSource.getAccounts(accountRequest)
        // Further pages, or a cache miss, go to the remote source
        if (isPaginated || result !is Result.Response) {
            result = remoteDataSource.getAccounts(accountRequest)
            if (result is Result.Response) {
                saveAccounts(result.data)
            }
        }
        return result
    }

    override fun getAccountMovements(accountMovementsRequest: AccountMovementRequest): Result<MovementsByAccountWrapper> {
        var result: Result<MovementsByAccountWrapper>
        val isPaginated = accountMovementsRequest.paginationId?.isNotEmpty() == true
        // A paginated request skips the cache entirely. On a hit, the cache is queried twice: once
        // to test for a Response and once more to return it.
        if (!isPaginated && cacheDataSource.getAccountMovements(accountMovementsRequest) is Result.Response) {
            result = cacheDataSource.getAccountMovements(accountMovementsRequest)
        } else {
            result = remoteDataSource.getAccountMovements(accountMovementsRequest)
            // Only the latest-movements search type is written back, which matches the only search
            // type the cache answers.
            if (result is Result.Response && accountMovementsRequest.searchType == "ULTIMOS_MOVIMIENTOS") {
                saveAccountMovements(result.data)
            }
        }
        return result
    }

    override fun clearCache() {
        cacheDataSource.clearCache()
    }
}
