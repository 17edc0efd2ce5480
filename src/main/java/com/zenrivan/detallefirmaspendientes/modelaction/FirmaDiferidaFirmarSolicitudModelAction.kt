/*
 * Sends FirmaDiferidaFirmarSolicitud for apiID, built the same way as the detail query: API_ID
 * always, and ID_CLIENTE_CONTRATO when the integration supplies one. A success reaches the
 * listener as a ResultadoFirmaDiferidaFirmarVO; a failure reaches it as the PANTALLA popup title
 * and text. Both outcomes first log the signing event with OK or KO.
 */
package com.zenrivan.detallefirmaspendientes.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable

/**
 * Signs the signature request apiID.
 */
class FirmaDiferidaFirmarSolicitudModelAction(val apiID: String, val listener: ResultWithTitleAndObjectModelActionListener)
    : ModelAction() {

    init {
        setCommandName("FirmaDiferidaFirmarSolicitud")
    }

    private fun registrarEvento(exito: Boolean) {
        val parametros = Hashtable<String, Any>()
        parametros[BuzonFC.P_RESULTADO_OPERACION] = if (exito) BuzonFC.V_OK else BuzonFC.V_KO
        CoreUtils.registrarEvento(BuzonFC.EV_FIRMAR_DETALLE_SOLICITUD_FIRMA, parametros)
    }

    override fun onError(parameter: Hashtable<String, Any>?, acciones: ModelAction.Acciones?) {
        registrarEvento(false)
        // as? binds tighter than ?:, so a missing or mistyped PANTALLA still falls back to an
        // empty table.
        val dataPantalla = parameter?.get("PANTALLA") as? Hashtable<String, String> ?: Hashtable<String, String>()
        listener.onErrorProcessData(dataPantalla["POPUP_TITULO"] ?: "", dataPantalla["POPUP_TEXTO"] ?: "", dataPantalla, acciones)
    }

    override fun execute() {
        resetParams()
        addParam("API_ID", apiID)
        if (BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato)
        }
        send()
    }

    override fun onSuccess(data: Hashtable<String, Any>) {
        registrarEvento(true)
        listener.onSuccessProcessData(ResultadoFirmaDiferidaFirmarVO(data))
    }
}
