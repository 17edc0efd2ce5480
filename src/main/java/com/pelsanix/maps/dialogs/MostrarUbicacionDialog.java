/*
 * Shows an untitled dialog styled with the AppCompat theme, inviting the user to turn on device
 * location, with two buttons that each log the choice to analytics. Accepting opens the system
 * location settings and finishes the calling activity, while declining only dismisses the dialog;
 * execute() must be called to display it.
 */
package com.pelsanix.maps.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elroro.CoreUtils;
import com.pelsanix.R;
import com.pelsanix.utils.OficinasFC;

public class MostrarUbicacionDialog {
    public AlertDialog alert;
    public Dialog dialog;
    public Activity context;

    /**
     * Dialogo que invita a activar la ubicacion del dispositivo.
     *
     * @param _context
     */
    public MostrarUbicacionDialog(Activity _context) {
        context = _context;

        dialog = new Dialog(context, R.style.Theme_AppCompat);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activar_posicion);

        // Both buttons are looked up in the activar_posicion layout and must exist there, or
        // setting their listeners throws NullPointerException.
        TextView btnActivarPosicion = (TextView) dialog.findViewById(R.id.btnActivarPosicion);
        btnActivarPosicion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "TRUE");

                Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                dialog.dismiss();
                context.startActivity(viewIntent);
                // Finishing the calling activity means returning from settings does not land back
                // on it; it has to be started again.
                context.finish();
            }
        });

        TextView btnOtroMomento = (TextView) dialog.findViewById(R.id.btnOtroMomento);
        btnOtroMomento.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "FALSE");
                dialog.dismiss();
            }
        });
    }

    /**
     * Muestra el dialogo.
     */
    public void execute() {
        dialog.show();
    }

}
