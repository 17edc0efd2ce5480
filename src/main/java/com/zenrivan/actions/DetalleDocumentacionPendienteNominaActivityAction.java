/*
 * Opens DetalleDocumentacionPendienteNominaActivity with the constructor's apiID and tipo as the
 * API_ID and TIPO extras, after logging the call. It has the same shape as the DNI action and
 * differs only in its target activity and log label.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.detalledocumentacionpendiente.DetalleDocumentacionPendienteNominaActivity;
import com.elroro.actions.ActivityAction;

/**
 * Clase para el lanzamiento de la activity de detalle de la documentacion pendiente de aportar nomina
 */

public class DetalleDocumentacionPendienteNominaActivityAction extends ActivityAction {

    public String apiID;
    public String tipo;
    public Context context;


    public DetalleDocumentacionPendienteNominaActivityAction(Context context, String tipo, String apiID) {
        super(context);
        this.context = context;
        this.apiID = apiID;
        this.tipo = tipo;
    }

    @Override
    public void execute() {
        loguearExecute("DetalleDocumentacionPendienteNominaActivityAction");
        Bundle bundle = new Bundle();

        // Null arguments are still stored, so both keys exist in the extras even when a value was
        // null.
        bundle.putString("API_ID", apiID);
        bundle.putString("TIPO", tipo);

        Intent i = new Intent(this.getContext(), DetalleDocumentacionPendienteNominaActivity.class);
        i.putExtras(bundle);
        getContext().startActivity(i);
    }
}
