package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

/**
 * A document a documentation request asks for (a row of DOCUMENTOS), with the items to upload for
 * it. A missing key gives "".
 */
class DocumentoSubidaFicherosVO(data: Hashtable<String, Any?>) : Serializable {

    var tipo: String? = data["TIPO"] as String? ?: ""
    var subtipo: String? = data["SUBTIPO"] as String? ?: ""
    var titulo: String? = data["TITULO"] as String? ?: ""
    var subtitulo: String? = data["SUBTITULO"] as String? ?: ""
    var url: String? = data["URL"] as String? ?: ""
    var listadoItems = ArrayList<ItemDocumentoSubidaFicherosVO>()

    init {
        for (item in data["ITEMS"] as Vector<Hashtable<*, *>>? ?: Vector()) listadoItems.add(ItemDocumentoSubidaFicherosVO(item))
    }
}
