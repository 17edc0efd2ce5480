/*
 * Opens the notification settings screen by logging the call and starting
 * ConfiguracionNotificacionesActivity with an intent that carries no extras.
 */
package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;

import com.zenrivan.configuracionnotificaciones.ConfiguracionNotificacionesActivity;
import com.elroro.actions.ActivityAction;

public class ConfiguracionNotificacionesActivityAction extends ActivityAction {

    public ConfiguracionNotificacionesActivityAction(Context context) {
        super(context);
    }

    @Override
    public void execute() {
    	loguearExecute("ConfiguracionNotificacionesActivityAction");

    	// The intent names its target through the application context, while startActivity runs on
    	// the context given to the constructor.
    	Intent i = new Intent(getContext().getApplicationContext(), ConfiguracionNotificacionesActivity.class);
        getContext().startActivity(i);
    }
}
