/*
 * Holds one value and its type string, read from the VALOR and TIPO entries of a Hashtable,
 * defaulting to "".
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class ItemValorParametrosFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {

    /**
     * Known tipo strings; init never checks tipo against them, so any string is kept.
     */
    companion object {
        const val TIPO_HTML = "HTML"
        const val TIPO_TEXTO = "TEXTO"
        const val TIPO_MAIL = "MAIL"
        const val TIPO_URL = "URL"
        const val TIPO_TELEFONO = "TELEFONO"
    }

    val VALOR = "VALOR"
    val TIPO = "TIPO"

    var valor = ""
    var tipo = ""

    init {
        valor = data[VALOR] as String? ?: ""
        tipo = data[TIPO] as String? ?: ""
    }

}
