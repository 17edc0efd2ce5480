/*
 * Same shape as ProvisionInitResponse but without NACTIVA. ProvisionViewModel's provisionCheck
 * casts its result to this type and counts only resultado equal to "OK" as success.
 */
package com.braroto.provision.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class ProvisionTwoFactorResponse : BaseModel {
    companion object {
        /** Constantes implicadas */
        const val RESULTADO = "RESULTADO"
        const val CAMBIO_PIN_OBLIGATORIO = "CAMBIO_PIN_OBLIGATORIO"
        const val MSISDN = "MSISDN"
        const val CGID = "CGID"
    }

    var resultado: String? = null
    var cambioPinObligatorio: String? = null
    var msisdn: String? = null
    var cgid: String? = null

    /**
     * A key missing from ht leaves its field unchanged, and a key holding a non-String throws
     * ClassCastException.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(RESULTADO)) this.resultado = ht[RESULTADO] as String?
        if (ht.containsKey(CAMBIO_PIN_OBLIGATORIO)) this.cambioPinObligatorio =
            ht[CAMBIO_PIN_OBLIGATORIO] as String?
        if (ht.containsKey(MSISDN)) this.msisdn = ht[MSISDN] as String?
        if (ht.containsKey(CGID)) this.cgid = ht[CGID] as String?
    }
}
