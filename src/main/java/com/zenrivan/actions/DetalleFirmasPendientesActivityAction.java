/*
 * Opens DetalleFirmasPendientesActivity for a single item, passing only the constructor's apiID as
 * the API_ID extra after logging the call.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.detallefirmaspendientes.DetalleFirmasPendientesActivity;
import com.elroro.actions.ActivityAction;

/**
 * Clase para el lanzamiento de la activity de detalle de firmas pendientes
 */

public class DetalleFirmasPendientesActivityAction extends ActivityAction {

    /**
     * Public and mutable, so a caller may change it between construction and execute; the value
     * read at execute time is the one sent.
     */
    public String apiID;

    public DetalleFirmasPendientesActivityAction(Context context, String apiID) {
        super(context);
        this.apiID = apiID;
    }

    @Override
    public void execute() {
        loguearExecute("DetalleFirmasPendientesActivityAction");
        Bundle bundle = new Bundle();

        bundle.putString("API_ID", apiID);

        Intent i = new Intent(this.getContext(), DetalleFirmasPendientesActivity.class);
        i.putExtras(bundle);
        getContext().startActivity(i);
    }
}
