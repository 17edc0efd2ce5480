/*
 * Posts a single local notification on a fixed channel and id, so each new call replaces the one
 * already shown. The two short overloads take plain strings or string resources and fall back to
 * the configured application context. Both delegate to the four-argument form, which registers the
 * channel on Android O and later before it builds and posts the notification.
 */
package com.elroro.coreutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elroro.R

object NotificationUtils {

    /**
     * Because context comes first and has a default, callers must pass title and text by name to
     * use the default context.
     */
    fun launchSimpleLocalNotfications(
            context: Context = CoreUtils.configuration().applicationContext,
            title: String,
            text: String) {
        launchSimpleLocalNotfications(context, title, text, null)
    }

    fun launchSimpleLocalNotfications(
            context: Context = CoreUtils.configuration().applicationContext,
            @StringRes title: Int,
            @StringRes text: Int) {
        // Resource ids are resolved with the same context that later posts the notification.
        launchSimpleLocalNotfications(context, context.getString(title), context.getString(text), null)
    }

    fun launchSimpleLocalNotfications(
            context: Context,
            title: String,
            text: String,
            pendingIntent: PendingIntent?) {
        // Registering a channel that already exists does not duplicate it, so running this on
        // every call is harmless. On O and later the channel's importance governs, and
        // PRIORITY_MAX only matters on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("666666",
                    "ERROR", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "ERROR SERVICIO"
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val mBuilder = NotificationCompat.Builder(context, "666666")
                .setSmallIcon(R.drawable.icono_notificacion)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)


        if (pendingIntent != null) {
            mBuilder.setContentIntent(pendingIntent)
        }

        NotificationManagerCompat.from(context).notify(666666, mBuilder.build())
    }
}
