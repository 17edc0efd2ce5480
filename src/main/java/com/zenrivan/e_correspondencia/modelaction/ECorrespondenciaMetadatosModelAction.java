/*
 * Requests the metadata of one mailbox communication and hands it to the listener wrapped in an
 * ECorrespondenciaMetadatosVO. execute adds the communication id and the contract client id when
 * they are present, then sends BuzonConsultaMetadatos. onSuccess logs OK and wraps the whole
 * result table. onError logs KO and forwards the error screen's title, text and table.
 */
package com.zenrivan.e_correspondencia.modelaction;

import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaMetadatosModelAction extends ModelAction {

    public Context ctx;
    public ResultWithTitleAndObjectModelActionListener mListener;
    public String api_id;

    public ECorrespondenciaMetadatosModelAction(Context ctx, String api_id, ResultWithTitleAndObjectModelActionListener listener) {
        super();

        this.ctx = ctx;
        this.api_id = api_id;
        mListener = listener;

        setCommandName("BuzonConsultaMetadatos");
    }

    @Override
    public void onSuccess(Hashtable<String, Object> result) {
        registrarEvento(true);

        ECorrespondenciaMetadatosVO metadatos = new ECorrespondenciaMetadatosVO(result);

        mListener.onSuccessProcessData(metadatos);
    }

    @Override
    public void execute() {
        resetParams();
        if (api_id != null && !api_id.equalsIgnoreCase("")) {
            // The id held in api_id is sent under the COMUNICACION_ID key and is left out when
            // null or empty.
            addParam("COMUNICACION_ID", api_id);
        }
        if (BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato() != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato());
        }
        send();
    }

    @Override
    public void onError(Hashtable<String, Object> error, Acciones acciones) {
        registrarEvento(false);

        Hashtable mPantalla = (Hashtable) error.get("PANTALLA");
        String mTitulo = (String) mPantalla.get("00_TITULO");
        String mTexto = (String) mPantalla.get("00_LIN_PAN_Error");
        mListener.onErrorProcessData(mTitulo, mTexto, mPantalla, acciones);
    }

    private void registrarEvento(boolean isOK) {
        Hashtable metadatos = new Hashtable();

        // Only the operation result is recorded for this event; no server result string is
        // attached.
        metadatos.put("resultado_operacion", isOK ? "OK" : "KO");

        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_METADATOS, metadatos);
    }
}
