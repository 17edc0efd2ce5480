/*
 * Reads one document item's string fields from a Hashtable, using the key constants below and
 * storing "" for any absent key, and offers isRepetible as a flag test.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class ItemDocumentoSubidaFicherosVO(table: Hashtable<*, *>) : Serializable {

    private val REPETIBLE = "REPETIBLE"
    private val URL_UPLOAD = "URL_UPLOAD"
    private val TIPO = "TIPO"
    private val URL = "URL"
    private val SECUENCIA = "SECUENCIA"
    private val MAX_ITEMS_UPLOAD = "MAX_ITEMS_UPLOAD"
    private val TIPO_MIME = "TIPO_MIME"
    private val NOMBRE = "NOMBRE"

    /**
     * Though declared nullable, init sets every field, so each is non-null unless a caller later
     * assigns null.
     */
    var tipo: String? = null
    var url: String? = null
    var urlUpload: String? = null
    var repetible: String? = null
    var secuencia: String? = null
    var maxItemsUpload: String? = null
    var mimeType: String? = null
    var nombre: String? = null

    init {
        tipo = table[TIPO] as String? ?: ""
        url = table[URL] as String? ?: ""
        urlUpload = table[URL_UPLOAD] as String? ?: ""
        repetible = table[REPETIBLE] as String? ?: ""
        secuencia = table[SECUENCIA] as String? ?: ""
        maxItemsUpload = table[MAX_ITEMS_UPLOAD] as String? ?: ""
        // The TIPO_MIME key fills the property mimeType, so key and property names differ here.
        mimeType = table[TIPO_MIME] as String? ?: ""
        nombre = table[NOMBRE] as String? ?: ""
    }

    /**
     * True only for "S" or "s"; "", null or any other value gives false.
     */
    fun isRepetible() : Boolean {
        return repetible.equals("S", ignoreCase = true)
    }

}
