/*
 * Marks one mailbox message as read or unread on the server and keeps the shared unread counter in
 * step with the reply. The leido flag picks the command name at construction and the event name
 * when logging, so one instance serves only one direction. On success the counter is refreshed
 * before the listener is told. On failure the error screen's title and text are passed on.
 */
package com.zenrivan.e_correspondencia.modelaction;

import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.utils.BuzonFC;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaMarcarLeidoModelAction extends ModelAction {
    public Context ctx;
    public ResultWithTitleAndScreenModelActionListener mListener;
    public String api_id;
    public boolean leido;

    public ECorrespondenciaMarcarLeidoModelAction(Context ctx, boolean leido, String api_id, ResultWithTitleAndScreenModelActionListener listener) {
        super();
        this.ctx = ctx;
        this.api_id = api_id;
        mListener = listener;
        this.leido = leido;

        setCommandName(leido ? "BuzonMarcarLeido" : "BuzonMarcarNoLeido");
    }

    @Override
    public void onSuccess(Hashtable<String, Object> result) {
        // A null result skips the counter update but still logs success and notifies the listener.
        if (result != null) {
            String mNoLeidos = (String) result.get("MSG_NO_LEIDOS");
            Integer numero = 0;
            try {
                // Integer.valueOf also throws NumberFormatException for a null string, so a
                // missing or non-numeric MSG_NO_LEIDOS leaves the counter at 0.
                numero = Integer.valueOf(mNoLeidos);
            } catch (NumberFormatException e) {
            }
            BuzonIntegrator.getBuzonIntegration().setContadorBuzonSinLeer(numero);
        }

        registrarEvento(true);
        mListener.onSuccessProcessData("", "", null);
    }

    @Override
    public void execute() {
        resetParams();
        // API_ID and ID_CLIENTE_CONTRATO are sent only when they have a value.
        if (api_id != null && !api_id.equalsIgnoreCase("")) {
            addParam("API_ID", api_id);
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

        metadatos.put(BuzonFC.P_RESULTADO_OPERACION, isOK ? BuzonFC.V_OK : BuzonFC.V_KO);

        CoreUtils.registrarEvento(leido ? BuzonFC.EV_BUZON_MARCAR_LEIDO : BuzonFC.EV_BUZON_MARCAR_NO_LEIDO, metadatos);
    }
}
