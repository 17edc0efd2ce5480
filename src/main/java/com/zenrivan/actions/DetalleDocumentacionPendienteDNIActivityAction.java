/*
 * Launches DetalleDocumentacionPendienteDNIActivity for one pending document, passing the tipo and
 * apiID given at construction as the TIPO and API_ID extras. execute logs the call, bundles both
 * strings and starts the activity from the action's context.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.detalledocumentacionpendiente.DetalleDocumentacionPendienteDNIActivity;
import com.elroro.actions.ActivityAction;

/**
 * Clase para el lanzamiento de la activity de detalle de la documentacion pendiente de aportar DNI
 */

public class DetalleDocumentacionPendienteDNIActivityAction extends ActivityAction {

    public String apiID;
    public String tipo;
    /**
     * Holds the same context that is passed to the superclass constructor, but execute reads the
     * context through getContext instead.
     */
    public Context context;


    public DetalleDocumentacionPendienteDNIActivityAction(Context context, String tipo, String apiID) {
        super(context);
        this.context = context;
        this.apiID = apiID;
        this.tipo = tipo;
    }

    @Override
    public void execute() {
        loguearExecute("DetalleDocumentacionPendienteDNIActivityAction");
        Bundle bundle = new Bundle();

        bundle.putString("API_ID", apiID);
        bundle.putString("TIPO", tipo);

        Intent i = new Intent(this.getContext(), DetalleDocumentacionPendienteDNIActivity.class);
        i.putExtras(bundle);
        getContext().startActivity(i);
    }
}
