/*
 * Models one screen in the upload flow: its display texts and icon, plus the remote document it
 * may carry and the local image picked for it. The constructor copies fields from the optional
 * document; when the document is null, url, tipo and url_upload stay null and nombre is empty.
 * Deletion is only a flag: marcarParaEliminar sets eliminar to "S", and isPendienteEliminar reads
 * it ignoring case.
 */
package com.zenrivan.subidadeficheros.model

import com.zenrivan.vo.ItemDocumentoSubidaFicherosVO
import java.io.Serializable

class PantallaObject(
        documento: ItemDocumentoSubidaFicherosVO?,
        tituloToolBar: String,
        icono: Int,
        titulo: String,
        textoPrincipal: String,
        textos: ArrayList<String>,
        eventoFlurry: String,
        secuencia: Int? = 1
) : Serializable {
    var url: String? = null
    var tipo: String? = null
    var imageFilePath: String? = null
    var uriImagen: String? = null
    var url_upload: String? = null
    var textos = ArrayList<String>()
    var eventoFlurry = ""
    var mimeType = ""
    var iTemViewType = VIEW_IMAGEN
    var imgUploaded = false
    var eliminar = "N"
    var nombre = ""
    var tituloToolBar: String? = null
    var icono: Int? = null
    var titulo: String? = null
    var textoPrincipal: String? = null
    var secuencia = 0

    fun marcarParaEliminar() {
        eliminar = "S"
    }

    val isPendienteEliminar : Boolean
        get() = eliminar.equals("S", ignoreCase = true)

    companion object {
        val VIEW_IMAGEN = 0;
        var VIEW_ADD = 1;
        var PDF = "pdf"
    }

    init {
        tipo = documento?.tipo
        url = documento?.url
        url_upload = documento?.urlUpload
        nombre = documento?.nombre ?: ""
        // mimeType keeps its empty default unless the document supplies a non-empty value.
        documento?.mimeType?.takeIf { it.isNotEmpty() }?.let { mimeType = it }
        this.tituloToolBar = tituloToolBar
        this.icono = icono
        this.titulo = titulo
        this.textoPrincipal = textoPrincipal
        this.textos = textos
        this.eventoFlurry = eventoFlurry
        // Passing null for secuencia leaves the field at 0, while omitting the argument gives 1.
        secuencia?.let { this.secuencia = secuencia }
    }
}
