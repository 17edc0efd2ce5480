/*
 * Holds the reply to a provision init request and fills its fields from a Hashtable keyed by the
 * companion constants. ProvisionViewModel's provisionInit posts it to provisionInitResponse on
 * success.
 */
package com.braroto.provision.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class ProvisionInitResponse : BaseModel {
    companion object {
        /** Constantes implicadas */
        const val RESULTADO = "RESULTADO"
        const val CAMBIO_PIN_OBLIGATORIO = "CAMBIO_PIN_OBLIGATORIO"
        const val MSISDN = "MSISDN"
        const val CGID = "CGID"
        const val NACTIVA = "NACTIVA"
    }

    var resultado: String? = null
    var cambioPinObligatorio: String? = null
    var msisdn: String? = null
    var cgid: String? = null
    var nactiva: String? = null

    /**
     * A field is set only when its key is present, so a missing key leaves the current value, null
     * on a new object. A key holding a non-String value throws ClassCastException.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(RESULTADO)) this.resultado = ht[RESULTADO] as String?
        if (ht.containsKey(CAMBIO_PIN_OBLIGATORIO)) this.cambioPinObligatorio =
            ht[CAMBIO_PIN_OBLIGATORIO] as String?
        if (ht.containsKey(MSISDN)) this.msisdn = ht[MSISDN] as String?
        if (ht.containsKey(CGID)) this.cgid = ht[CGID] as String?
        if (ht.containsKey(NACTIVA)) this.nactiva = ht[NACTIVA] as String?
    }

}
