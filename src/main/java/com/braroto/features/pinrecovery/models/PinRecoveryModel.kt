/*
 * Carries the result title, text and session id of a PIN recovery command. Each field starts
 * empty, and fromHashtable overwrites a field only when its key is present.
 */
package com.braroto.features.pinrecovery.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class PinRecoveryModel : BaseModel {

    companion object {
        const val RESULT_TITLE = "RESULT_TITLE"
        const val RESULT_TEXT = "RESULT_TEXT"
        const val ID_SESION = "ID_SESION"
    }

    var title = ""

    var text = ""

    var idSesion = ""

    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(RESULT_TITLE)) {
            // A value that is not a String throws ClassCastException here.
            title = ht[RESULT_TITLE] as String
        }

        if (ht.containsKey(RESULT_TEXT)) {
            text = ht[RESULT_TEXT] as String
        }

        if (ht.containsKey(ID_SESION)) {
            idSesion = ht[ID_SESION] as String
        }
    }
}
