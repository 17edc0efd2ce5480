package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * A document of a signature request: its title and the URL of its PDF.
 */
class DetalleFirmaPendienteDocumentosVO(data: Hashtable<String, Any>) : Serializable {
    var titulo: String = data["TITULO"] as String? ?: ""
    var url: String = data["URL"] as String? ?: ""
}
