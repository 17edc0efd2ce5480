/*
 * Fires a background GET at a URL and only logs the outcome; the caller gets no result, and a null
 * URL sends nothing.
 */
package com.braroto.abancanetwork.utils.http;

import android.content.Context;

import com.braroto.abancanetwork.utils.NetworkLog;

public abstract class NotificadorCiego {

    public static final String LOG_TAG = "NotificadorCiego";

    public static void lanzarNotificacion(Context ctx, final String url) {
        try {
            if (url != null) {
                HttpGETClient client = new HttpGETClient(new HttpClientListener() {
                    @Override
                    public void finished(int result, byte[] data, String hexIV) {
                        NetworkLog.info(LOG_TAG, "Resultado de la notificacion de impacto "+result+" "+url);
                    }
                }, url);
                client.start();
            }
        } catch (final Exception e) {
            NetworkLog.warning(LOG_TAG, "Error notificando a url [ " + url + " ]", e);
        }
    }
}
