/*
 * Contract for models that fill their own fields from a Hashtable.
 */
package com.elroro.coreui.base

import java.util.Hashtable

interface BaseModel {
    @Deprecated("Deberemos devolver un Hashtable sin KSerializable")
    fun fromHashtable(ht: Hashtable<*, *>)
}
