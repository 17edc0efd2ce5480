/*
 * Marks every mailbox message as read on the server. execute sends only the contract client id,
 * and only when one is set. onSuccess logs the event, zeroes the shared unread counter and
 * notifies the listener with an empty title and text. onError logs a failure and passes on the
 * error screen's title, text and table.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.utils.BuzonFC;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaMarcarTodosLeidosModelAction extends ModelAction {
    public ResultWithTitleAndScreenModelActionListener mListener;

    public ECorrespondenciaMarcarTodosLeidosModelAction(ResultWithTitleAndScreenModelActionListener listener) {
        super();
        mListener = listener;

        setCommandName("BuzonMarcarTodosLeidos");
    }

    @Override
    public void onSuccess(Hashtable<String, Object> result) {
        registrarEvento(true);

        // The reply is not read: the counter is zeroed outright because every message has just
        // been marked read.
        BuzonIntegrator.getBuzonIntegration().setContadorBuzonSinLeer(0);

        mListener.onSuccessProcessData("", "", null);
    }

    @Override
    public void execute() {
        resetParams();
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

        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_MARCAR_TODOS_LEIDO, metadatos);
    }
}
