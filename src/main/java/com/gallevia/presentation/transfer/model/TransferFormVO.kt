/*
 * Holds a transfer form's state as a data-binding observable that can also be serialized.
 * Constructor fields are plain properties with no change events; commission and from, declared in
 * the body, notify bound views when set. The formatted amount combines centsAmount with the
 * currency of from.
 */
package com.gallevia.presentation.transfer.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.elroro.coreutils.CurrencyUtils
import com.gallevia.presentation.common.model.PeriodicSendingVO
import com.gallevia.presentation.common.model.ShippingCost
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.destinatary.model.NoticesVO

import java.io.Serializable

data class TransferFormVO(
        var centsAmount: Long? = null,
        var concept: String? = null,
        var beneficiary: String = "",
        var originSender: PayerVO? = null,
        var otherSender: String? = null,
        var justify: Boolean = false,
        var immediateDeposit: String? = "N",
        var productId: String = "",
        var periodicSending: PeriodicSendingVO? = null,
        var receiverName: String = "",
        var receiverAddress: String? = null,
        var receiverPostalCode: String? = null,
        var receiverDocument: String? = null,
        var receiverLocation: String? = null,
        var receiverExtra: String? = null,
        var noticesVO: NoticesVO? = null,
        var swiftCode: String? = null,
        var selectedOperation: String = "",
        var shippingCost: ShippingCost? = null
) : BaseObservable(), Serializable {

    /**
     * Computed on every read and never stored; a null centsAmount is passed to formatCurrency
     * unchanged.
     */
    @get:Bindable
    val centsAmountFormatted: String
        get() = CurrencyUtils.formatCurrency(centsAmount, from.hostCoin)

    /**
     * Being declared in the body, this, from and destination are left out of the generated equals,
     * hashCode, copy and toString.
     */
    @get:Bindable
    var commission: CommissionVO? = null
        set(value) {
            field = value
            // Notifies only after the field is stored, so bound views read the new value.
            notifyPropertyChanged(BR.commission)
        }

    @get:Bindable
    var from: TransferableVO = TransferableVO()
        set(value) {
            field = value
            notifyPropertyChanged(BR.from)
        }

    /**
     * Not bindable, so setting it raises no change event.
     */
    var destination: String = ""
}
