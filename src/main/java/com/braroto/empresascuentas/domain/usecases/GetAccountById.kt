/*
 * Finds one account by id by paging through the repository's account list. run moves to the
 * Default dispatcher and calls getAccountWithPagination, which asks getAccounts for one page at a
 * time; getAccounts goes through getAccountsFromRepository, and each page's pagination id is sent
 * with the next request. A match is transformed and wrapped. An error from any page is returned
 * unchanged. A last page without the account, or reaching the page limit, gives an empty
 * SingleAccountWrapper.
 */
package com.braroto.empresascuentas.domain.usecases

import com.braroto.empresascuentas.domain.contract.DomainContract
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.braroto.empresascuentas.domain.model.wrappers.SingleAccountWrapper
import com.braroto.empresascuentas.presentation.mapper.transform
import com.elroro.core.Result
import com.elroro.core.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The counter starts at zero and is compared with <=, so a value of 2 allows three page requests
 * in total.
 */
const val MAX_PAGINATIONS = 2

class GetAccountById(private val repository: DomainContract.RepositoryInterface) :
    UseCase<SingleAccountWrapper, GetAccountById.Params>() {

    override suspend fun run(params: Params): Result<SingleAccountWrapper> =
        withContext(Dispatchers.Default) {
            getAccountWithPagination(params.accountId)
        }

    // Walks the account pages until the account is found, the pages run out or the page limit is reached
    private suspend fun getAccountWithPagination(accountId: String): Result<SingleAccountWrapper> {
        var paginations = 0
        // Null asks for the first page. After that it holds the id from the previous response.
        var paginationId: String? = null
        while (paginations <= MAX_PAGINATIONS) {
            when (val result = withContext(Dispatchers.Default) {
                getAccounts(paginationId)

            }) {
                is Result.Response -> {
                    // The first account whose apiId equals the requested id is used, so later
                    // duplicates are ignored.
                    result.data.accountList.firstOrNull { accountId == it.apiId }
                        ?.let {
                            return Result.Response(SingleAccountWrapper(transform(it)))
                        }
                    // No next pagination id means this was the last page, so the account is not in
                    // the list.
                    if (null == result.data.paginationId) {
                        return Result.Response(SingleAccountWrapper())
                    }
                    paginationId = result.data.paginationId
                }
                is Result.Error -> {
                    return result
                }
            }
            paginations++
        }
        // Reached only after three pages that each carried a next id but no match.
        return Result.Response(SingleAccountWrapper())
    }

    private suspend fun getAccounts(paginationId: String?): Result<AccountsWrapper> {
        return when (val accountsResult = withContext(Dispatchers.Default) {
            (getAccountsFromRepository(
                GetAccountsForDeeplinkParams(
                    AccountRequest(paginationId = paginationId)
                )
            ))
        }) {
            is Result.Response -> {
                // Rebuilds the wrapper from the page's list and pagination id. An error is passed
                // through unchanged.
                Result.Response(
                    AccountsWrapper(
                        accountList = accountsResult.data.accountList,
                        paginationId = accountsResult.data.paginationId
                    )
                )
            }
            is Result.Error -> {
                accountsResult
            }
        }
    }

    private fun getAccountsFromRepository(params: GetAccountsForDeeplinkParams): Result<AccountsWrapper> {
        // Sets the repository's client contract id on the request before every page call,
        // replacing any value the request held.
        params.accountRequest.clientContractId = repository.clientContractId
        return repository.getAccounts(params.accountRequest)
    }

    class Params(internal val accountId: String)
    private class GetAccountsForDeeplinkParams(internal var accountRequest: AccountRequest)
}
