package com.gallevia.presentation.common.model

import android.view.View
import com.gallevia.domain.common.model.TransferableType
import java.io.Serializable

/**
 * These are compile-time constants, so they are inlined wherever they are used.
 */
const val ACC_OPT_MOVEMENTS = "CONSULTA_MOVIMIENTOS"
const val ACC_OPT_TRANSFERS = "TRANSFERENCIAS"
const val ACC_OPT_INTERNAL_TRANSFERS = "TRASPASOS"

/**
 * An account or card that money is sent from or to, as the screens show it. notificationHashId is
 * the product's API id (ID_PRODUCTO_* of the requests); typeDescription names the product's kind,
 * transferibleType is one of TransferibleWrapper's TYPE_ tags.
 */
data class TransferableVO(
    var alias: String? = null,
    var iban: String? = null,
    var hostCoin: String? = null,
    var number: String? = null,
    var balance: Long? = null,
    var notificationHashId: String? = null,
    var type: TransferableType? = null,
    var typeDescription: String? = null,
    var availableOperations: List<String>? = null,
    var transferibleType: String? = null
) : Serializable {

    // Visibility of the "to another bank" option of the send-money chooser.
    val canShowTransferableOption: Int
        get() = if (availableOperations?.contains(ACC_OPT_TRANSFERS) == true) View.VISIBLE else View.GONE

    // Visibility of the "between own accounts" option.
    val canShowInternalTransferableOption: Int
        get() = if (availableOperations?.contains(ACC_OPT_INTERNAL_TRANSFERS) == true) View.VISIBLE else View.GONE
}
