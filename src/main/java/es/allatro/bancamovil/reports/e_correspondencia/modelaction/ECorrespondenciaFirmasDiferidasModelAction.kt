/*
 * Asks the server for the deferred-signature requests and returns the result to the caller
 * listener. init sets the command name. execute() clears the parameters, optionally adds the
 * client contract id, and sends. The reply arrives in onSuccess, which passes a parsed
 * ECorrespondenciaFirmasDiferidasVO to the listener, or in onError, which passes the popup title
 * and text.
 */
package es.allatro.bancamovil.reports.e_correspondencia.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO

import java.util.Hashtable

class ECorrespondenciaFirmasDiferidasModelAction(private val caller: ResultWithTitleAndObjectModelActionListener) : ModelAction() {

    init { setCommandName("FirmaDiferidaConsultaSolicitudes") }

    override fun onError(ht: Hashtable<String, Any>?, fin: ModelAction.Acciones?) {
        registrarEvento(false)
        // If PANTALLA is missing or is not a Hashtable, an empty table is used, so the listener
        // gets "" for both title and text.
        val errorHashtable = ht?.get("PANTALLA") as? Hashtable<*, *> ?: Hashtable<String, String>()
        val errorTitle = errorHashtable["POPUP_TITULO"] as String? ?: ""
        val errorDesc = errorHashtable["POPUP_TEXTO"] as String? ?: ""
        caller.onErrorProcessData(errorTitle, errorDesc, errorHashtable as Hashtable<String, String>, fin)
    }

    override fun execute() {
        resetParams()

        val buzon = BuzonIntegrator.getBuzonIntegration()
        // The parameter is added only when a contract id exists; otherwise the request goes out
        // with no parameters, because resetParams has already cleared them.
        if(buzon.empresasIdClienteContrato != null) { addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato) }

        send()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {

        registrarEvento(true)
        val info = ECorrespondenciaFirmasDiferidasVO(ht)

        caller.onSuccessProcessData(info)
    }

    private fun registrarEvento(resultado: Boolean) {
    }
}
