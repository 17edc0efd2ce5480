/*
 * Asks the server for the total number of unread mailbox messages and passes that number to the
 * listener. Unlike the marking actions, it neither logs an event nor updates the shared counter,
 * leaving the caller to use the value.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.elroro.listeners.ResultWithObjectModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaPendientesLeerModelAction extends ModelAction {

    public ResultWithObjectModelActionListener mListener;

    public ECorrespondenciaPendientesLeerModelAction(ResultWithObjectModelActionListener listener) {
        super();
        mListener = listener;

        setCommandName("BuzonConsultaTotalSinLeer");
    }

    @Override
    public void onSuccess(Hashtable<String, Object> result) {

        String mNoLeidos = (String) result.get("MSG_NO_LEIDOS");
        // -1 is returned when MSG_NO_LEIDOS is missing or not numeric, so callers can tell a
        // failed read from a real count of 0.
        Integer mNumeroNoLeidos = -1;
        try {
            mNumeroNoLeidos = Integer.valueOf(mNoLeidos);
        } catch (NumberFormatException e) {
        }
        mListener.onSuccessProcessData(mNumeroNoLeidos);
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
        Hashtable mPantalla = (Hashtable) error.get("PANTALLA");
        mListener.onErrorProcessData(mPantalla, acciones);
    }
}
