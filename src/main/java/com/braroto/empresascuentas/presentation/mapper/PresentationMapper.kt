/*
 * Converts accounts, balances and movements between domain models and presentation VOs, using
 * overloaded transform functions chosen by parameter type. Account and balance conversions copy
 * fields one to one, and nested balances go through the balance overloads. Both wrapper
 * conversions also append a null entry to their lists whenever a pagination id is present, which
 * the code's own comments call a loader. Movement conversion turns its date strings into epoch
 * milliseconds with fixed patterns, falling back to 0.
 */
package com.braroto.empresascuentas.presentation.mapper

import com.braroto.empresascuentas.domain.model.Account
import com.braroto.empresascuentas.domain.model.AccountMovement
import com.braroto.empresascuentas.domain.model.Balance
import com.braroto.empresascuentas.domain.model.wrappers.AccountsWrapper
import com.braroto.empresascuentas.domain.model.wrappers.MovementsByAccountWrapper
import com.braroto.empresascuentas.presentation.model.AccountMovementVO
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.presentation.model.BalanceVO
import com.braroto.empresascuentas.presentation.model.wrappers.AccountWrapperVO
import com.braroto.empresascuentas.presentation.model.wrappers.MovementsByAccountWrapperVO
import com.elroro.coreutils.DateUtils

/**
 * VO to domain: the type comes from typeFromString, and a missing limited balance stays null while
 * the other three balances are always converted.
 */
internal fun transform(account: AccountVO): Account =
        Account(
                account.apiId,
                account.iban,
                account.alias,
                account.typeFromString,
                transform(account.totalBalance),
                transform(account.availableBalance),
                transform(account.blockedBalance),
                account.limitedBalance?.let {
                    transform(it)
                },
                account.currency,
                account.description,
                account.nuc,
                account.order,
                account.transferDestinationIndicator,
                account.availableOperations
        )

internal fun transform(balance: BalanceVO): Balance =
        Balance(
                balance.amount,
                balance.centsAmount,
                balance.currency,
                balance.currencyCode
        )

/**
 * Every element is non-null here; the nullable element type gives the result the same shape as
 * lists that carry a null placeholder.
 */
internal fun transform(accounts: List<Account>): List<AccountVO?> =
        accounts.map { transform(it) }.toMutableList()

/**
 * Domain to VO: a null alias becomes an empty string and the type is taken from typeText, so this
 * is not a strict inverse of the VO to domain overload.
 */
internal fun transform(account: Account): AccountVO =
        AccountVO(
                account.apiId,
                account.iban,
                account.alias ?: "",
                account.typeText,
                transform(account.totalBalance),
                transform(account.availableBalance),
                transform(account.blockedBalance),
                account.limitedBalance?.let {
                    transform(it)
                },
                account.currency,
                account.description,
                account.nuc,
                account.order,
                account.transferDestinationIndicator,
                account.availableOperations
        )

internal fun transform(balance: Balance): BalanceVO =
        BalanceVO(
                balance.amount,
                balance.centsAmount,
                balance.currency,
                balance.currencyCode
        )

/**
 * Example: three accounts with a pagination id give a four-entry list whose last entry is null;
 * with no pagination id the list holds just the three accounts. isUpdate is copied through
 * unchanged and defaults to false.
 */
internal fun transform(wrapper: AccountsWrapper, isUpdate: Boolean = false): AccountWrapperVO {
    val paginationId = wrapper.paginationId
    val accounts: MutableList<AccountVO?> = wrapper.accountList.map { transform(it) }.toMutableList()
    //Add loader if needed
    paginationId?.let {
        accounts.add(null)
    }
    return AccountWrapperVO(
            accountVOList = accounts,
            paginationId = paginationId,
            isUpdate = isUpdate
    )
}

/**
 * Same rule as the account wrapper: a pagination id adds one trailing null after the movements,
 * and accountId is carried over as is.
 */
internal fun transform(wrapper: MovementsByAccountWrapper, isUpdate: Boolean = false): MovementsByAccountWrapperVO {
    val accountId = wrapper.accountId
    val paginationId = wrapper.paginationId
    val movements: MutableList<AccountMovementVO?> = wrapper.accountMovementList.map { transform(it) }.toMutableList()
    //Add loader if needed
    paginationId?.let {
        movements.add(null)
    }
    return MovementsByAccountWrapperVO(
            accountId = accountId,
            movementList = movements,
            paginationId = paginationId,
            isUpdate = isUpdate
    )
}

/**
 * Unlike the wrapper overload, no trailing null entry is added here, whatever the paging state.
 */
internal fun transformMovements(movements: List<AccountMovement>): MutableList<AccountMovementVO?> =
        movements.map { transform(it) }.toMutableList()

/**
 * dateMovement is parsed with dots between hours, minutes and seconds plus six fractional digits,
 * while valueDate and accountingDate are read as day-month-year. Each date that parseDate returns
 * null for becomes 0L. An empty codeTypeMovement is replaced by "0". The dateUtils parameter
 * defaults to the DateUtils object, and callers can pass a different one.
 */
internal fun transform(movement: AccountMovement, dateUtils: DateUtils = DateUtils): AccountMovementVO? =
        AccountMovementVO(
                IBANNumber = movement.apiId,
                previousBalanceList = transform(movement.previousBalanceList),
                dateMovement = dateUtils.parseDate(movement.dateMovement, "yyyy-MM-dd'T'HH.mm.ss.SSSSSS")?.time
                        ?: 0L,
                valueDate = dateUtils.parseDate(movement.valueDate, "dd-MM-yyyy")?.time ?: 0L,
                description = movement.description,
                amountMovement = transform(movement.amountMovement),
                coin = movement.coin,
                posteriorBalance = transform(movement.posteriorBalanceList),
                outstandingBalance = transform(movement.outstandingBalanceList),
                lastMovement = movement.lastMovement,
                codeTypeMovement = if (movement.codeTypeMovement.isEmpty()) "0" else movement.codeTypeMovement,
                descriptionTypeMovement = movement.descriptionTypeMovement,
                accountingDate = dateUtils.parseDate(movement.accountingDate, "dd-MM-yyyy")?.time ?: 0L,
                uniqueNumberMovement = movement.uniqueNumberMovement,
                clientId = movement.clientId,
                originCoin = movement.originCoin,
                hasPDF = movement.hasPDF,
                extendedConcept = movement.extendedConcept,
                extendedConceptTagOne = movement.extendedConceptTagOne,
                extendedConceptOne = movement.extendedConceptOne,
                extendedConceptTagTwo = movement.extendedConceptTagTwo,
                extendedConceptTwo = movement.extendedConceptTwo
        )
