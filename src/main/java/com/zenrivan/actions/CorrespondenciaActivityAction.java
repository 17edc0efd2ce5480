/*
 * Launches ECorrespondenciaActivity, optionally passing a message hash and a flag for opening the
 * search, both chosen by which constructor is used.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrivan.e_correspondencia.ECorrespondenciaActivity;
import com.elroro.actions.ActivityAction;

/**
 * Clase para el lanzamiento de la activity correspondiente al apartado de Buzon - E-Correspondencia
 */

public class CorrespondenciaActivityAction extends ActivityAction {

    /**
     * Set only by the String constructor; when it is null the HASH_MENSAJE extra is left out of
     * the bundle entirely.
     */
    public String hash;
    /**
     * Defaults to false, so the context-only and hash constructors send IR_A_BUSQUEDA as false.
     */
    public boolean irABusqueda = false;

    public CorrespondenciaActivityAction(Context context) {
        super(context);
    }

    public CorrespondenciaActivityAction(Context context, String hash) {
        this(context);
        this.hash = hash;
    }

    public CorrespondenciaActivityAction(Context context, boolean irABusqueda) {
        this(context);
        this.irABusqueda = irABusqueda;

    }


    @Override
    public void execute() {
        loguearExecute("ECorrespondenciaActivityAction");
        Intent i = new Intent(getContext().getApplicationContext(), ECorrespondenciaActivity.class);
        Bundle bundle = new Bundle();
        if (hash != null) {
            bundle.putString("HASH_MENSAJE", hash);
        }
        // Unlike the hash, this extra is written on every launch.
        bundle.putBoolean("IR_A_BUSQUEDA", irABusqueda);
        i.putExtras(bundle);
        getContext().startActivity(i);
    }

}
