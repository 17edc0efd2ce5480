/*
 * Reads the ID and NOMBRE strings of one file entry from a Hashtable, each defaulting to "" when
 * absent.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class SubidaMultipartDocumentoVO(table: Hashtable<*, *>) : Serializable {

    private val ID = "ID"
    private val NOMBRE = "NOMBRE"

    var id = ""
    var nombre = ""

    init {
        id = table[ID] as String? ?: ""
        nombre = table[NOMBRE] as String? ?: ""
    }

}
