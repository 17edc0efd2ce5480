/*
 * Carries the success screen's data through an Intent as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR lets Android rebuild
 * the object from that stream.
 */
package com.braroto.abancasign.presentation.activity.success

import android.os.Parcel
import android.os.Parcelable
import com.teldelix.widgets.components.activities.detail.model.DetailActivityParams

class OperationSuccessParams(
    val detailActivityParams: DetailActivityParams?,
    val amountCents: Long?,
    val amountTitle: String?,
    val amountCurrency: String?,
    val noModalNotice: String?,
    val modalNotice: String?
): Parcelable{
    /**
     * Reads the fields in the order they are written. A string written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DetailActivityParams::class.java.classLoader),
        parcel.readLong().takeIf { it != -1L },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeLong cannot take null, so a null amount is written as -1L. The Parcel constructor then
     * reads -1L back as null.
     */
    private fun writeNullableLongToParcel(longValue: Long?): Long = longValue ?: -1L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable accepts null, and readParcelable then returns null.
        parcel.writeParcelable(detailActivityParams, flags)
        parcel.writeLong(writeNullableLongToParcel(amountCents))
        parcel.writeString(amountTitle)
        parcel.writeString(amountCurrency)
        // Same order as the Parcel constructor reads them
        parcel.writeString(noModalNotice)
        parcel.writeString(modalNotice)
    }

    /**
     * 0 means the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<OperationSuccessParams> {
        override fun createFromParcel(parcel: Parcel): OperationSuccessParams {
            return OperationSuccessParams(parcel)
        }

        override fun newArray(size: Int): Array<OperationSuccessParams?> {
            return arrayOfNulls(size)
        }
    }
}
