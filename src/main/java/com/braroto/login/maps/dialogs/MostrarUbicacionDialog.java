/*
 * Shows a full-screen, untitled dialog built from the activar_posicion layout, asking the user to
 * turn on location. Both buttons log EV_MAPA_AVISO_POSICION_PARAMETROS with "ir_config" set to
 * TRUE or FALSE. The first button then opens the system location settings and finishes the host
 * activity, while the second only closes the dialog. The dialog is built in the constructor but
 * appears only when execute is called.
 */
package com.braroto.login.maps.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braroto.login.R;
import com.braroto.login.maps.OficinasFC;
import com.elroro.CoreUtils;

public class MostrarUbicacionDialog {

    public AlertDialog alert;

    public Activity context;

    public Dialog dialog;

    /**
     * Crea el dialog con el mensaje.
     *
     * @param activity Contexto.
     */
    public MostrarUbicacionDialog(Activity activity) {
        this.context = activity;

        dialog = new Dialog(context, R.style.Theme_AppCompat);
        // Must run before setContentView, since Android requires window features to be requested
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activar_posicion);
        final TextView btnAbrirConfiguracion = (TextView)dialog.findViewById(R.id.btnActivarPosicion);
        btnAbrirConfiguracion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "TRUE");

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                dialog.dismiss();
                context.startActivity(intent);
                // Finishing the activity after launching settings means returning from settings
                // does not land back on this screen.
                context.finish();
            }
        });
        final TextView btnNoConfigurar = (TextView)dialog.findViewById(R.id.btnOtroMomento);
        btnNoConfigurar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "FALSE");

                dialog.dismiss();
            }
        });
    }

    /**
     * Muestra el díálogo.
     */
    public void execute() {
        dialog.show();
    }

}
