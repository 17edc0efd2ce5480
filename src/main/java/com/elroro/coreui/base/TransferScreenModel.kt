/*
 * Fills nine nullable string fields of a transfer screen from a Hashtable whose keys end in fixed
 * suffixes. fromHashtable walks every key and assigns its value to each field whose suffix the key
 * ends with; keys matching no suffix are ignored. Because each check is a separate if, one key can
 * set more than one field if it ends with more than one suffix.
 */
package com.elroro.coreui.base

import java.util.Hashtable

class TransferScreenModel : BaseModel {
    var origen: String? = null
    var destino: String? = null
    var importe: String? = null
    var referencia: String? = null
    var tipo: String? = null
    var titulo: String? = null
    var concepto: String? = null
    var comision: String? = null
    var beneficiario: String? = null

    /**
     * Each value whose key matches a suffix must be a String or null, or the cast throws
     * ClassCastException. If two keys share a suffix, such as "a_Origen" and "b_Origen", the key
     * visited last wins, and Hashtable gives no fixed key order.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        for (o in ht.keys) {
            // Keys that are not strings are skipped
            val k = o as? String ?: continue
            if (k.endsWith(ORIGEN)) {
                origen = ht[k] as String?
            }
            if (k.endsWith(DESTINO)) {
                destino = ht[k] as String?
            }
            if (k.endsWith(IMPORTE)) {
                importe = ht[k] as String?
            }
            if (k.endsWith(REFERENCIA)) {
                referencia = ht[k] as String?
            }
            if (k.endsWith(TITULO)) {
                titulo = ht[k] as String?
            }
            if (k.endsWith(CONCEPTO)) {
                concepto = ht[k] as String?
            }
            if (k.endsWith(TIPO)) {
                tipo = ht[k] as String?
            }
            if (k.endsWith(COMISION)) {
                comision = ht[k] as String?
            }
            if (k.endsWith(BENEFICIARIO)) {
                beneficiario = ht[k] as String?
            }
        }
    }

    companion object {
        /**
         * endsWith is case-sensitive, so "x_Tipo" matches no field while "x_TIPO" sets tipo.
         */
        const val TIPO = "_TIPO"
        const val ORIGEN = "_Origen"
        const val DESTINO = "_Destino"
        const val IMPORTE = "_Importe"
        const val COMISION = "_Comisi\u00f3n"
        const val REFERENCIA = "_Referencia"
        const val BENEFICIARIO = "_Beneficiario"
        const val TITULO = "_TITULO"
        const val CONCEPTO = "_Concepto"
    }
}
