/*
 * Parcelable carrier for a detail screen's title and its items, each item holding a title,
 * subtitle and divider flag. The parcel constructors read fields in exactly the order
 * writeToParcel writes them.
 */
package com.teldelix.widgets.components.activities.detail.model

import android.os.Parcel
import android.os.Parcelable

class DetailActivityParams(val title: String, val items: List<Item>) : Parcelable {
    /**
     * A null title string is read back as empty, and the item list is rebuilt with Item's class
     * loader so its CREATOR can be found.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        arrayListOf<Item>().apply {
            parcel.readList(this, Item::class.java.classLoader)
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Item(val title: String, val subtitle: String, var showDivider: Boolean = false) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subtitle)
            // The flag travels as an int: true writes 1 and reads back as true through 1 == 1, and
            // any other value reads as false.
            parcel.writeInt(if (showDivider) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR because Android looks up that static field to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DetailActivityParams> {
        override fun createFromParcel(parcel: Parcel): DetailActivityParams {
            return DetailActivityParams(parcel)
        }

        override fun newArray(size: Int): Array<DetailActivityParams?> {
            return arrayOfNulls(size)
        }
    }
}
