/*
 * Maps domain financing models into presentation value objects. The wrapper mapping converts every
 * item, appends a trailing null when paginationId is set, and passes isUpdate through unchanged.
 * Each item mapping copies its fields and maps whichever balances are present. It also derives two
 * (label, balance) pairs from the type string.
 */
package com.braroto.empresas.financiacion.presentation.mapper

import com.braroto.empresas.financiacion.domain.model.Balance
import com.braroto.empresas.financiacion.domain.model.Financing
import com.braroto.empresas.financiacion.domain.model.wrappers.FinancingWrapper
import com.braroto.empresas.financiacion.presentation.model.BalanceVO
import com.braroto.empresas.financiacion.presentation.model.FinancingVO
import com.braroto.empresas.financiacion.presentation.model.wrappers.FinancingWrapperVO

/**
 * Example: three items with a paginationId give a four-entry list ending in null; with a null
 * paginationId the list has three entries.
 */
fun FinancingWrapper.transform(isUpdate: Boolean): FinancingWrapperVO {

    val listVO: MutableList<FinancingVO?> = financingList
        .map { it.transform() }
        .toMutableList()

    // A trailing null entry marks that more pages can be loaded
    if (paginationId != null) {
        listVO.add(null)
    }

    return FinancingWrapperVO(
        listVO,
        paginationId,
        isUpdate
    )
}


/**
 * Declared nullable but always returns a FinancingVO.
 */
fun Financing.transform(): FinancingVO? {

    return FinancingVO(
        apiId,
        type,
        number,
        alias,
        mainBalance?.transform(),
        willingBalance?.transform(),
        availableBalance?.transform(),
        grantedBalance?.transform(),
        pendingBalance?.transform(),
        currency,
        endorsedBefore,
        description,
        dispositionsNumber,
        nuc,
        order,
        availableOperations,
        transferDestination,
        when (type) {
            "AVAL" -> {
                // The first pair picks the type's headline balance: main for AVAL, available for
                // LINEA_AVAL and granted for PRESTAMO, each keeping null when that balance is
                // absent.
                Pair(
                    "AVAL",
                    mainBalance?.transform()
                )
            }

            "LINEA_AVAL" -> {
                Pair(
                    "LINEA_AVAL",
                    availableBalance?.transform()
                )
            }

            "PRESTAMO" -> {
                Pair(
                    "PRESTAMO",
                    grantedBalance?.transform()
                )
            }

            else -> {
                // Unrecognised types get an empty label and null balance, so both pair slots are
                // always filled.
                Pair("", null)
            }
        },


        when (type) {
            "AVAL" -> {
                Pair(
                    "AVAL",
                    willingBalance?.transform()
                )
            }

            "LINEA_AVAL" -> {
                // LINEA_AVAL has no second balance and gets the same empty pair as unknown types.
                Pair("", null)
            }

            "PRESTAMO" -> {
                Pair(
                    "PRESTAMO",
                    pendingBalance?.transform()
                )
            }

            else -> {
                Pair("", null)
            }
        }

    )
}


/**
 * A plain field copy; callers use ?. so a missing balance stays null rather than reaching here.
 */
fun Balance.transform(): BalanceVO {

    return BalanceVO(
        amount,
        centAmount,
        currency,
        currencyCode
    )

}
