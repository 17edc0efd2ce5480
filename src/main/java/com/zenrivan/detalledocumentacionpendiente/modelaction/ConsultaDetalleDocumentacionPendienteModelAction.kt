/*
 * Fetches the detail of a pending documentation request for a given API id. execute sends only the
 * API id and, when present, the client-contract id. onSuccess and onError each record an OK or KO
 * consultation event tagged with tipo. onSuccess then passes a DetalleDocumentacionPendienteVO to
 * the listener, and onError passes the popup title and text.
 */
package com.zenrivan.detalledocumentacionpendiente.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.elroro.CoreIntegrator
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable

class ConsultaDetalleDocumentacionPendienteModelAction(val apiID: String, val tipo: String,
                                                       val listener: ResultWithTitleAndObjectModelActionListener)
    : ModelAction() {

    init {
        setCommandName("FirmaDiferidaConsultaSolicitudDocumentacion")
    }

    /**
     * Unlike the association action, this logs through the core integration instance rather than
     * CoreUtils, under the consultation event.
     */
    private fun registrarEvento(exito: Boolean){
        val parametros = Hashtable<String, Any>()

        parametros.put(BuzonFC.P_RESULTADO_OPERACION, if (exito) {
            BuzonFC.V_OK
        } else {
            BuzonFC.V_KO
        })
        parametros.put(BuzonFC.P_TIPO, tipo)
        CoreIntegrator.getCoreIntegration().registrarEvento(BuzonFC.EV_CONSULTA_DETALLE_SOLICITUD_DOCUMENTACION, parametros)
    }


    override fun onError(parameter: Hashtable<String, Any>?, acciones: ModelAction.Acciones?) {
        registrarEvento(false)
        // Example: a null parameter gives an empty table, so titulo and cuerpo are both empty
        // strings and the listener receives that empty table.
        val dataPantalla = parameter?.get("PANTALLA") as? Hashtable<*, *> ?: Hashtable<String, String>()
        val titulo = dataPantalla["POPUP_TITULO"] as String? ?: ""
        val cuerpo = dataPantalla["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(titulo, cuerpo, dataPantalla as Hashtable<String, String>, acciones)
    }

    override fun execute() {
        resetParams()
        addParam("API_ID", apiID)
        // tipo is never sent to the service; it is used only to tag the logged events.
        if(BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato != null){
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato)
        }
        send()
    }

    override fun onSuccess(data: Hashtable<String, Any>) {
        registrarEvento(true)
        // The raw reply is cast to a table whose values may be null before it is wrapped in the
        // value object.
        val vo = DetalleDocumentacionPendienteVO(data as Hashtable<String, Any?>)
        this.listener.onSuccessProcessData(vo)
    }
}
