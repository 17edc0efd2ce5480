/*
 * Converts domain investments and balances into presentation objects. Each investment gets an icon
 * chosen from its type string, and its two option flags become View.VISIBLE or View.GONE. When a
 * page has a paginationId, the page conversion appends a trailing null entry and carries the
 * isUpdate flag through to the fragment.
 */
package com.braroto.inversiones.presentation.mapper

import android.view.View
import androidx.annotation.DrawableRes
import com.braroto.abancainversiones.R
import com.braroto.inversiones.domain.model.Balance
import com.braroto.inversiones.domain.model.Investment
import com.braroto.inversiones.domain.model.wrappers.InvestmentWrapper
import com.braroto.inversiones.presentation.model.BalanceVO
import com.braroto.inversiones.presentation.model.InvestmentVO
import com.braroto.inversiones.presentation.model.wrappers.InvestmentWrapperVO

fun Investment.transform() : InvestmentVO? {
    return InvestmentVO(
        apiId = apiId,
        type = type,
        code = code,
        alias = alias,
        totalBalance = totalBalance.transform(),
        currency = currency,
        description = description,
        nuc = nuc,
        order = order,
        availableOperations = availableOperations,
        iconResource = getIconResourceByType(type),
        mustShowMovementsOption = if(showMovementsOption()) View.VISIBLE else View.GONE,
        mustShowCorrespondenceOption = if(showCorrespondenceOption()) View.VISIBLE else View.GONE
    )
}



@DrawableRes
fun getIconResourceByType(type : String?): Int{
   // Matching is exact and case-sensitive: for example "FONDO" gives icon_fondos_gris, while
   // "fondo" or a null type falls back to icon_valores_gris.
   return when (type) {
        "DEPOSITO" ->  R.drawable.icon_planes_gris
        "FONDO" ->  R.drawable.icon_fondos_gris
        "VALOR" ->  R.drawable.icono_valores
        else -> R.drawable.icon_valores_gris
    }
}

fun Balance.transform() : BalanceVO {
    return BalanceVO(
        amount = amount,
        centsAmount = centsAmount,
        currency = currency,
        currencyCode = currencyCode
    )
}

fun InvestmentWrapper.transform(isUpdate : Boolean) : InvestmentWrapperVO {
    return this.investmentList.map {
            it.transform()
    }.toMutableList<InvestmentVO?>().apply {
        // For example, three investments with a non-null paginationId give a list of four items
        // ending in null, while a null paginationId keeps three.
        if (paginationId != null) {
            add(null)
        }
    }.let { InvestmentWrapperVO(it, paginationId,isUpdate) }
}

fun List<Investment>.transform() : MutableList<InvestmentVO?>{
    return this.map {
        it.transform()
    }.toMutableList()
}
