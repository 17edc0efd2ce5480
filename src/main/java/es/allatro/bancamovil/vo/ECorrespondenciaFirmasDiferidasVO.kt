/*
 * Turns one response Hashtable into nine count strings and three lists of child VOs. All the
 * parsing happens in the constructor's init block. Each total is read under its key and becomes ""
 * when the key is absent. Each list key is expected to hold a Vector of Hashtables, and every
 * element is wrapped in the matching VO in order. After construction the object only holds data.
 */
package es.allatro.bancamovil.vo

import com.zenrivan.vo.ECorrespondenciaExpedientesVO
import com.zenrivan.vo.ECorrespondenciaSolicitudDocumentacionVO
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasVO

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class ECorrespondenciaFirmasDiferidasVO(table: Hashtable<String, Any>) {

    /**
     * These key properties are initialised in declaration order, so they must stay above init. If
     * moved below it, the keys would still be null when init reads them, and Hashtable.get(null)
     * throws NullPointerException.
     */
    val TOTAL_SOLICITUDES = "TOTAL_SOLICITUDES"
    val TOTAL_SOLICITUDES_DOCUMENTOS = "TOTAL_SOLICITUDES_DOCUMENTOS"
    val TOTAL_SOLICITUDES_FIRMAS = "TOTAL_SOLICITUDES_FIRMAS"
    val TOTAL_SOLICITUDES_PROXIMAS_CADUCAR = "TOTAL_SOLICITUDES_PROXIMAS_CADUCAR"
    val TOTAL_SOLICITUDES_PENDIENTES_VALIDAR = "TOTAL_SOLICITUDES_PENDIENTES_VALIDAR"
    val TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS = "TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS"
    val TOTAL_SOLICITUDES_FIRMAS_CANCELADAS = "TOTAL_SOLICITUDES_FIRMAS_CANCELADAS"
    val TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES = "TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES"
    val TOTAL_SOLICITUDES_FIRMAS_PENDIENTES = "TOTAL_SOLICITUDES_FIRMAS_PENDIENTES"
    val SOLICITUDES_FIRMA = "SOLICITUDES_FIRMA"
    val SOLICITUDES_DOCUMENTACION = "SOLICITUDES_DOCUMENTACION"
    val EXPEDIENTES = "EXPEDIENTES"
    /**
     * The lists start empty and are filled only by init; a missing key leaves its list empty.
     */
    var solicitudes_firma: ArrayList<ECorrespondenciaSolicitudFirmasVO> = ArrayList()
    var solicitudes_documentos: ArrayList<ECorrespondenciaSolicitudDocumentacionVO> = ArrayList()
    var expedientes: ArrayList<ECorrespondenciaExpedientesVO> = ArrayList()
    /**
     * Totals are kept as the server's strings and are never parsed into numbers.
     */
    var total_solicitudes: String? = ""
    var total_solicitudes_documentos: String? = ""
    var total_solicitudes_firmas: String? = ""
    var total_solicitudes_proximas_caducar: String? = ""
    var total_solicitudes_pendientes_validar: String? = ""
    var total_solicitudes_documentos_canceladas: String? = ""
    var total_solicitudes_firmas_canceladas: String? = ""
    var total_solicitudes_documentos_pendientes: String? = ""
    var total_solicitudes_firmas_pendientes: String? = ""


    init {

        // A null or absent value becomes "", but a value of another type throws ClassCastException
        // instead of defaulting.
        total_solicitudes = table[TOTAL_SOLICITUDES] as String? ?: ""
        total_solicitudes_documentos = table[TOTAL_SOLICITUDES_DOCUMENTOS] as String? ?: ""
        total_solicitudes_firmas = table[TOTAL_SOLICITUDES_FIRMAS] as String? ?: ""
        total_solicitudes_proximas_caducar = table[TOTAL_SOLICITUDES_PROXIMAS_CADUCAR] as String? ?: ""
        total_solicitudes_pendientes_validar = table[TOTAL_SOLICITUDES_PENDIENTES_VALIDAR] as String? ?: ""
        total_solicitudes_documentos_canceladas = table[TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS] as String? ?: ""
        total_solicitudes_firmas_canceladas = table[TOTAL_SOLICITUDES_FIRMAS_CANCELADAS] as String? ?: ""
        total_solicitudes_documentos_pendientes = table[TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES] as String? ?: ""
        total_solicitudes_firmas_pendientes = table[TOTAL_SOLICITUDES_FIRMAS_PENDIENTES] as String? ?: ""

        // A missing vector becomes an empty one, so the loop runs zero times. Every element must
        // be a Hashtable or the cast throws. For example, a Vector of two tables gives two VOs in
        // the same order.
        val solFirm = table[SOLICITUDES_FIRMA] as Vector<*>? ?: Vector<Any>()
        for (h in solFirm)  { solicitudes_firma.add(ECorrespondenciaSolicitudFirmasVO(h as Hashtable<String, Any>)) }
        val solDocu = table[SOLICITUDES_DOCUMENTACION] as Vector<*>? ?: Vector<Any>()
        for (h in solDocu)  { solicitudes_documentos.add(ECorrespondenciaSolicitudDocumentacionVO(h as Hashtable<String, Any>)) }
        val exped = table[EXPEDIENTES] as Vector<*>? ?: Vector<Any>()
        for (h in exped)    { expedientes.add(ECorrespondenciaExpedientesVO(h as Hashtable<String, Any>)) }

    }

}
