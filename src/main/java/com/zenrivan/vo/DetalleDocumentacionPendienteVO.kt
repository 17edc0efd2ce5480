/*
 * Builds a pending-documentation request from a Hashtable. Most fields come from the nested
 * SOLICITUD_DOCUMENTACION table, while VERSION_DOCUMENTOS and DOCUMENTOS are read from the top
 * level. Any missing entry becomes an empty string, and the init block turns each DOCUMENTOS entry
 * into a DocumentoSubidaFicherosVO. The helper methods then scan that list for the ANVERSO and
 * REVERSO URLs and read the editable flag.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

import kotlin.text.equals

class DetalleDocumentacionPendienteVO(data: Hashtable<String, Any?>) : Serializable {

    private val VERSION_DOCUMENTOS = "VERSION_DOCUMENTOS"
    private val ICONO = "ICONO"
    private val URL_ICONO = "URL_ICONO"
    private val TITULO = "TITULO"
    private val SUBTITULO = "SUBTITULO"
    private val SOLICITUD_DOCUMENTACION = "SOLICITUD_DOCUMENTACION"
    private val API_ID = "API_ID"
    private val EDITABLE = "EDITABLE"
    private val FECHA_INICIO = "FECHA_INICIO"
    private val FECHA_FIN = "FECHA_FIN"
    private val TIPO = "TIPO"
    private val SUBTIPO = "SUBTIPO"
    private val ESTADO = "ESTADO"
    private val DOCUMENTOS = "DOCUMENTOS"

    private val URL_UPLOAD_MULTIPLE = "URL_UPLOAD_MULTIPLE"
    private val TAM_MAX_FICHERO = "TAM_MAX_FICHERO"
    private val TAM_MAX_TOTAL_UPLOAD = "TAM_MAX_TOTAL_UPLOAD"

    var versionDocumentos: String? = data[VERSION_DOCUMENTOS] as String? ?: ""
    /**
     * If the nested table is absent, an empty Hashtable stands in for it, so every field below
     * falls back to an empty string and nothing fails.
     */
    var solicitudDocumentacion: Hashtable<*, *>? = data[SOLICITUD_DOCUMENTACION] as Hashtable<*, *>? ?: Hashtable<Any, Any>()

    /**
     * TIPO: String
     */
    var apiId: String? = solicitudDocumentacion?.get(API_ID) as String? ?: ""
    var icono: String? = solicitudDocumentacion?.get(ICONO) as String? ?: ""
    var url_icono: String = solicitudDocumentacion?.get(URL_ICONO) as String? ?: ""
    var titulo: String? = solicitudDocumentacion?.get(TITULO) as String? ?: ""
    var subtitulo: String? = solicitudDocumentacion?.get(SUBTITULO) as String? ?: ""
    var editable: String? = solicitudDocumentacion?.get(EDITABLE) as String? ?: ""
    var fechaInicio: String? = solicitudDocumentacion?.get(FECHA_INICIO) as String? ?: ""
    var fechaFin: String? = solicitudDocumentacion?.get(FECHA_FIN) as String? ?: ""
    var tipo: String? = solicitudDocumentacion?.get(TIPO) as String? ?: ""
    var subtipo: String? = solicitudDocumentacion?.get(SUBTIPO) as String? ?: ""
    var estado: String? = solicitudDocumentacion?.get(ESTADO) as String? ?: ""
    var listadoDocumentos: ArrayList<DocumentoSubidaFicherosVO> = ArrayList()
    var urlUploadMultiple: String? = solicitudDocumentacion?.get(URL_UPLOAD_MULTIPLE) as String? ?: ""
    var tamMaxFichero: String? = solicitudDocumentacion?.get(TAM_MAX_FICHERO) as String? ?: ""
    var tamMaxTotalUpload: String? = solicitudDocumentacion?.get(TAM_MAX_TOTAL_UPLOAD) as String? ?: ""

    /**
     * This runs after listadoDocumentos is initialized because it is declared later; moving it
     * above that property would make the add calls act on a list that does not yet exist.
     */
    init {
        (data[DOCUMENTOS] as Vector<Hashtable<*, *>?>? ?: Vector<Any>()).forEach {
            @Suppress("UNCHECKED_CAST") // Si no es esperado puede petar
            listadoDocumentos.add(DocumentoSubidaFicherosVO(it as Hashtable<String, Any?>))
        }
    }

    /**
     * Scans the whole list without stopping early, so when several documents have type ANVERSO
     * (matched case-insensitively) the last one wins; if none match, the method returns an empty
     * string.
     */
    fun getAnversoDNI(): String {
        var retorno = ""

        listadoDocumentos.forEach {
            if (it.tipo.equals(ANVERSO_TYPE, true)) {
                retorno = it.url.toString()
            }
        }

        return retorno
    }

    /**
     * Works like getAnversoDNI but matches REVERSO, so the last match wins and no match gives an
     * empty string.
     */
    fun getReversoDNI(): String {
        var retorno = ""

        listadoDocumentos.forEach {
            if (it.tipo.equals(REVERSO_TYPE, true)) {
                retorno = it.url.toString()
            }
        }

        return retorno
    }

    /**
     * Returns true only for "S" in either case, so "s" counts as editable while an empty string or
     * "N" does not.
     */
    fun isEditable(): Boolean {
        return editable.equals("S", true)
    }

    companion object {
        var ANVERSO_TYPE = "ANVERSO"
        var REVERSO_TYPE = "REVERSO"
        var ESTADO_SOLICITADA = "SOLICITADA"
    }
}
