/*
 * Turns each Hashtable in the FICHEROS Vector into a SubidaMultipartDocumentoVO, collected in
 * listado in Vector order.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class SubidaMultiPartVO (table: Hashtable<*, *>) : Serializable {

    private val FICHEROS = "FICHEROS"
    var listado = arrayListOf<SubidaMultipartDocumentoVO>()

    init {
        // No FICHEROS key leaves listado empty.
        for (ficherito in table[FICHEROS] as Vector<Hashtable<*, *>>? ?: Vector() ) {
            listado.add(SubidaMultipartDocumentoVO(ficherito))
        }
    }

}
