/*
 * Reads display density and pixel size from the window service, and launches an alert activity.
 * Each metric method gets the WindowManager from the Context, fills a new DisplayMetrics from the
 * default display and returns one field, so every call queries the display again and no state is
 * shared. When the window service is unavailable they log a StringKey message and return -1, which
 * callers must treat as no value.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.talratia.otrf.keys.StringKey;

public final class DisplayUtils {
    public static float getXDpi(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // getSystemService returns null when this Context cannot supply the service; -1.0F serves
        // as a sentinel because a real density is never negative.
        if (null == windowManager) {
            String err_no_window_manager = StringKey.err_no_window_manager.getText();
            Logger.logVerbose(err_no_window_manager);
            return -1.0F;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.xdpi;
    }

    public static float getYDpi(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (null == windowManager) {
            String err_no_window_manager = StringKey.err_no_window_manager.getText();
            Logger.logVerbose(err_no_window_manager);
            return -1.0F;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.ydpi;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (null == windowManager) {
            String err_no_window_manager = StringKey.err_no_window_manager.getText();
            Logger.logVerbose(err_no_window_manager);
            return -1;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Starts the activity registered for the action text from StringKey.intent_custom_alert_dialog
     * and passes the message under the extra key "eventText".
     */
    public static void showEventAlert(Context context, String eventText) {
        String intent_custom_alert_dialog = StringKey.intent_custom_alert_dialog.getText();
        Intent intent = new Intent(intent_custom_alert_dialog);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity Context such as a
        // service or the application context, where Android otherwise throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("eventText", eventText);
        context.startActivity(intent);
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (null == windowManager) {
            String err_no_window_manager = StringKey.err_no_window_manager.getText();
            Logger.logVerbose(err_no_window_manager);
            return -1;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
