/*
 * Holds an internal transfer form's state for data binding, and is turned into a domain
 * InternalTransfer by the mapper's transform. Only source and destination notify bound views when
 * set.
 */
package com.gallevia.presentation.internaltransfer.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.gallevia.presentation.common.model.PeriodicSendingVO
import com.gallevia.presentation.common.model.TransferableVO
import java.io.Serializable

/**
 * The generated equals and hashCode cover only the three constructor properties, not source,
 * destination or the other body properties.
 */
data class InternalTransferVO(
    var centsAmount: Long? = null,
    var concept: String? = "",
    var justify: Boolean = false
) : BaseObservable(), Serializable {

    @get:Bindable
    var destination: TransferableVO? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.destination)
        }

    @get:Bindable
    var source: TransferableVO? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.source)
        }

    /**
     * Changes to these properties send no notifications, so bound views don't refresh on their
     * own.
     */
    var periodicSending: PeriodicSendingVO? = null
    var selectedOperation: String = ""
    var commission: CommissionVO? = null
    var favorite: FavoriteVO? = null
}
