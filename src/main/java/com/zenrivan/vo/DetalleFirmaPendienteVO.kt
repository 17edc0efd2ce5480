/*
 * Builds a signature request's detail from the server's key-value table. Text keys are cast to
 * String, and the header table is wrapped in CabeceraFirmaDiferidaVO. The four lists are filled in
 * init, with each Vector row becoming its own VO. A value of another type under any key makes its
 * cast throw ClassCastException.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

/**
 * The detail of a signature request (FirmaDiferidaConsultaSolicitudFirma). A missing key gives ""
 * or an empty list; avisoContratacion stays null when absent.
 */
class DetalleFirmaPendienteVO(data: Hashtable<String, Any>) : Serializable {

    var fechaFin: String = data["FECHA_FIN"] as String? ?: ""
    var cabeceraFirma = CabeceraFirmaDiferidaVO(data["CABECERA"] as Hashtable<String, Any>? ?: Hashtable())
    var parametros = ArrayList<ParametroFirmaDiferidaVO>()
    var grupos = ArrayList<GrupoParametrosFirmaDiferidaVO>()
    var urlLanding: String = data["URL_LANDING"] as String? ?: ""
    var avisoContratacion: String? = data["AVISO_CONTRATACION"] as String?
    var listadoIntervinientes = ArrayList<ECorrespondenciaSolicitudFirmasIntervinientesVO>()
    var listadoDocumentos = ArrayList<DetalleFirmaPendienteDocumentosVO>()

    /**
     * Kotlin runs the property initializers above first, in declaration order, so the four lists
     * already exist when these loops append to them. Rows keep the server's order.
     */
    init {
        for (item in data["PARAMETROS"] as Vector<Hashtable<String, Any>>? ?: Vector()) parametros.add(ParametroFirmaDiferidaVO(item))
        for (item in data["GRUPOS"] as Vector<Hashtable<String, Any>>? ?: Vector()) grupos.add(GrupoParametrosFirmaDiferidaVO(item))
        for (item in data["INTERVINIENTES"] as Vector<Hashtable<String, Any>>? ?: Vector()) listadoIntervinientes.add(ECorrespondenciaSolicitudFirmasIntervinientesVO(item))
        for (item in data["DOCUMENTOS"] as Vector<Hashtable<String, Any>>? ?: Vector()) listadoDocumentos.add(DetalleFirmaPendienteDocumentosVO(item))
    }
}
