/*
 * Turns a Hashtable into a Serializable holder of five texts: a result, title, description, notice
 * and info. Each key that is missing becomes an empty string.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class AsociarDocumentacionVO(data: Hashtable<String, Any>)  : Serializable {

    /**
     * These key constants must stay above the properties that read them, because Kotlin
     * initializes properties in declaration order; otherwise the lookup would pass a null key, and
     * Hashtable throws on that.
     */
    val RESULTADO: String = "RESULTADO"
    val TXT_TITULO = "TXT_TITULO"
    val TXT_DESCRIPCION = "TXT_DESCRIPCION"
    val TXT_AVISO = "TXT_AVISO"
    val TXT_INFO = "TXT_INFO"


    /**
     * TIPO: String
     */
    var resultado: String = data[RESULTADO] as String? ?: ""

    /**
     * TIPO: String
     */
    var txtTitulo: String = data[TXT_TITULO] as String? ?: ""

    /**
     * TIPO: String
     */
    var txtDescripcion: String = data[TXT_DESCRIPCION] as String? ?: ""


    /**
     * TIPO: String
     */
    var txtAviso: String = data[TXT_AVISO] as String? ?: ""


    /**
     * TIPO: String
     */
    var txtInfo: String = data[TXT_INFO] as String? ?: ""


}
