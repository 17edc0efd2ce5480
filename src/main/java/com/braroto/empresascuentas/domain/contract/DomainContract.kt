package com.braroto.empresascuentas.domain.contract

import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper
import com.elroro.core.Result

class DomainContract {

    /**
     * Reads return their outcome wrapped in Result, while clientContractId, clearCache and the
     * save methods return plain values or nothing, so only reads report failure that way.
     */
    interface RepositoryInterface {

        fun getAccounts(accountRequest: AccountRequest): Result<AccountsWrapper>
        fun getAccountMovements(accountMovementsRequest: AccountMovementRequest): Result<MovementsByAccountWrapper>
        val clientContractId: String

        fun clearCache()

        fun saveAccounts(accountsWrapper: AccountsWrapper)
        fun saveAccountMovements(movementsByAccount: MovementsByAccountWrapper)
    }
}
