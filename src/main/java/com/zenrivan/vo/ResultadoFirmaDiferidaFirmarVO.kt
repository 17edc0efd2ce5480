/*
 * Reads three display texts, TXT_TITULO, TXT_DESCRIPCION and TXT_AVISO, from a Hashtable into
 * properties, storing "" for each absent key.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class ResultadoFirmaDiferidaFirmarVO(data: Hashtable<String, Any>) : Serializable {

    val TXT_TITULO = "TXT_TITULO"
    val TXT_DESCRIPCION = "TXT_DESCRIPCION"
    val TXT_AVISO = "TXT_AVISO"

    var txtTitulo = ""
    var txtDescripcion = ""
    var txtAviso = ""

    /**
     * A present value that is not a String makes its cast throw ClassCastException.
     */
    init {
        txtTitulo = data[TXT_TITULO] as String? ?: ""
        txtDescripcion =  data[TXT_DESCRIPCION] as String? ?: ""
        txtAviso =  data[TXT_AVISO] as String? ?: ""
    }

}
