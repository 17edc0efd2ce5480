/*
 * Declares the operations that the remote and cache account sources both implement: saving and
 * fetching accounts and per-account movements as Result values, reading a client contract id, and
 * clearing stored data.
 */
package com.braroto.empresascuentas.data

import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper
import com.elroro.core.Result

interface DataSource {
    val clientContractId: String
    fun saveAccountMovements(movementsByAccount: MovementsByAccountWrapper)
    fun saveAccounts(accountsWrapper: AccountsWrapper)
    fun getAccounts(accountRequest: AccountRequest): Result<AccountsWrapper>
    fun getAccountMovements(accountMovementsRequest: AccountMovementRequest): Result<MovementsByAccountWrapper>
    fun clearCache()
}
