/*
 * Sends the request that links a list of documents to a pending documentation request, identified
 * by API id, type, subtype and document version. execute builds the parameters and sends them.
 * Results come back through onSuccess and onError. Each of these records an OK or KO event tagged
 * with the type, then reports to the listener.
 */
package com.zenrivan.detalledocumentacionpendiente.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.AsociarDocumentacionVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable
import java.util.Vector

class AsociarDocumentacionModelAction(val apiID: String, val tipo: String,val subTipo: String, val version_documentos: String,
                                      val documentos: Vector<Any>,
                                      val listener: ResultWithTitleAndObjectModelActionListener)
    : ModelAction() {

    init {
        setCommandName("FirmaDiferidaAsociarDocumentacion")
    }

    /**
     * Records the outcome under the documentation-association event. exito picks V_OK or V_KO, and
     * tipo is added as a second parameter.
     */
    private fun registrarEvento(exito: Boolean){
        val parametros = Hashtable<String, Any>()
        parametros.put(BuzonFC.P_RESULTADO_OPERACION, if (exito) {
            BuzonFC.V_OK
        } else {
            BuzonFC.V_KO

        })
        parametros.put(BuzonFC.P_TIPO, tipo)
        CoreUtils.registrarEvento(BuzonFC.EV_ASOCIAR_DOCUMENTACION_SOLICITUD_DOCUMENTACION, parametros)
    }

    override fun onError(parameter: Hashtable<String, Any>?, acciones: ModelAction.Acciones?) {
        registrarEvento(false)
        // If parameter is null, or PANTALLA is missing or not a Hashtable, an empty table is used
        // instead. In that case titulo and cuerpo both become empty strings, and the listener is
        // still called with that empty table.
        val dataPantalla = parameter?.get("PANTALLA") as? Hashtable<*, *> ?: Hashtable<String, String>()
        val titulo = dataPantalla["POPUP_TITULO"] as String? ?: ""
        val cuerpo = dataPantalla["POPUP_TEXTO"] as String? ?: ""
        listener.onErrorProcessData(titulo, cuerpo, dataPantalla as Hashtable<String, String>, acciones)
    }

    override fun execute() {
        resetParams()
        addParam("API_ID", this.apiID)
        addParam("TIPO", this.tipo)
        addParam("SUBTIPO", this.subTipo)
        addParam("VERSION_DOCUMENTOS", this.version_documentos)
        addParam("DOCUMENTOS", this.documentos)

        // The client-contract id is sent only when the integration holds one; a null value leaves
        // the parameter out entirely.
        if(BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato != null){
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato)
        }

        send()
    }

    override fun onSuccess(data: Hashtable<String, Any>) {
        registrarEvento(true)
        val vo = AsociarDocumentacionVO(data)
        // The integration's stored ecorrespondencia is cleared before the listener is notified, so
        // it is already null when the listener runs.
        BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(null)
        this.listener.onSuccessProcessData(vo)
    }
}
