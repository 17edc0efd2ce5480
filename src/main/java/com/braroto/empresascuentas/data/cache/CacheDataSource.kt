/*
 * Keeps accounts and per-account movements in the CoreUtils cache under two fixed tags. Accounts
 * are stored as one AccountsWrapper, and movements as one AccountMovementsWrapper whose map is
 * keyed by account id. Each save reads the current entry, appends the new page's list to it and
 * takes the new paginationId, so repeated saves build up successive pages. Reads return
 * Result.Error when nothing is stored, and clearCache drops both tags.
 */
package com.braroto.empresascuentas.data.cache

import com.braroto.empresascuentas.data.DataSource
import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.wrappers.AccountMovementsWrapper
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper
import com.braroto.empresascuentas.provider.AccountEnterpriseProvider
import com.elroro.core.Result
import com.elroro.coreutils.CoreUtils

class CacheDataSource(private val accountEnterpriseProvider: AccountEnterpriseProvider) : DataSource {

    override val clientContractId: String
        get() = accountEnterpriseProvider.clientContractId

    override fun saveAccountMovements(movementsByAccount: MovementsByAccountWrapper) {
        // When nothing is stored yet, a fresh wrapper is used, so the first movements save creates
        // the whole map.
        var accountMovementWrapper = CoreUtils.cache().get(CACHE_TAG_ACCOUNT_MOVEMENT, AccountMovementsWrapper::class.java)
        if (accountMovementWrapper == null) {
            accountMovementWrapper = AccountMovementsWrapper()
        }
        var accountMovementsToCache = movementsByAccount
        // For an account that already has an entry, the new page is appended to it and its
        // paginationId replaced. For example, 20 cached movements plus a page of 10 leave 30 under
        // that id, with the newer paginationId.
        if (accountMovementWrapper.movementsByAccount.containsKey(movementsByAccount.accountId)) {
            val cachedMovements = accountMovementWrapper.movementsByAccount[movementsByAccount.accountId]
            if (cachedMovements != null) {
                cachedMovements.paginationId = movementsByAccount.paginationId
                cachedMovements.accountMovementList.addAll(movementsByAccount.accountMovementList)
                accountMovementsToCache = cachedMovements
            }
        }
        accountMovementWrapper.movementsByAccount[accountMovementsToCache.accountId] = accountMovementsToCache
        // The whole wrapper is saved again under the single tag, so every account's movements are
        // written together.
        CoreUtils.cache().save(CACHE_TAG_ACCOUNT_MOVEMENT, accountMovementWrapper)
    }

    override fun saveAccounts(accountsWrapper: AccountsWrapper) {
        var accountsToCache = accountsWrapper
        // New accounts are appended to any stored ones rather than replacing them, so the cached
        // list holds every page saved since the last clearCache.
        val cachedAccounts = cacheAccount
        if (cachedAccounts != null) {
            cachedAccounts.accountList.addAll(accountsWrapper.accountList)
            cachedAccounts.paginationId = accountsWrapper.paginationId
            accountsToCache = cachedAccounts
        }
        CoreUtils.cache().save(CACHE_TAG_ACCOUNTS, accountsToCache)
    }

    /**
     * The request is not consulted: whatever accounts are stored are returned, whichever page is
     * asked for.
     */
    override fun getAccounts(accountRequest: AccountRequest): Result<AccountsWrapper> {
        val accounts = cacheAccount
        return if (accounts != null) {
            Result.Response(accounts)
        } else {
            Result.Error()
        }
    }

    override fun getAccountMovements(accountMovementsRequest: AccountMovementRequest): Result<MovementsByAccountWrapper> {
        // Any other search type always reports Error, which makes the repository go to the remote
        // source.
        if (accountMovementsRequest.searchType != "ULTIMOS_MOVIMIENTOS") {
            return Result.Error()
        }
        val accountMovementWrapper = CoreUtils.cache().get(CACHE_TAG_ACCOUNT_MOVEMENT, AccountMovementsWrapper::class.java)
        // The lookup uses the request's productId, so it finds movements only when they were saved
        // under an accountId equal to it.
        return if (
                accountMovementWrapper != null &&
                accountMovementWrapper.movementsByAccount != null &&
                accountMovementWrapper.movementsByAccount.containsKey(accountMovementsRequest.productId)
           ) {
            val accountMovements = accountMovementWrapper.movementsByAccount[accountMovementsRequest.productId]
            if (accountMovements != null) {
                Result.Response(accountMovements)
            } else {
                Result.Error()
            }
        } else {
            Result.Error()
        }
    }

    override fun clearCache() {
        CoreUtils.cache().remove(CACHE_TAG_ACCOUNTS)
        CoreUtils.cache().remove(CACHE_TAG_ACCOUNT_MOVEMENT)
    }

    /**
     * Read from CoreUtils on every access. It is null when nothing is stored under the accounts
     * tag.
     */
    private val cacheAccount: AccountsWrapper?
        get() = CoreUtils.cache().get(CACHE_TAG_ACCOUNTS, AccountsWrapper::class.java)

    companion object {
        const val CACHE_TAG_ACCOUNTS = "CACHE_TAGS_ACCOUNTS"
        const val CACHE_TAG_ACCOUNT_MOVEMENT = "CACHE_TAG_ACCOUNT_MOVEMENT"
    }
}
