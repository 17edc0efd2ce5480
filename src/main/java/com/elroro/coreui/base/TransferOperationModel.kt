/*
 * Base for models filled from a Hashtable; it hands the nested table stored under PANTALLA to its
 * screen model.
 */
package com.elroro.coreui.base

import java.util.Hashtable

abstract class TransferOperationModel: BaseModel {
    var pantalla: TransferScreenModel = TransferScreenModel()

  companion object {
      const val PANTALLA = "PANTALLA"
  }

    override fun fromHashtable(ht: Hashtable<*, *>) {
        // A missing key leaves the default screen model as it is, and a value that is not a
        // Hashtable throws ClassCastException.
        if (ht.containsKey(PANTALLA)) {
            pantalla.fromHashtable(ht[PANTALLA] as Hashtable<*, *>)
        }
    }
}
