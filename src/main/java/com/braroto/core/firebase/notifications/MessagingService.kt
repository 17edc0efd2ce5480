/*
 * Receives Firebase Cloud Messaging callbacks, copies each data payload into a Bundle, turns it
 * into a NotificationVO and shows it as a system notification on the channel named by
 * R.string.firebase_channel_id. A notification is posted only when three conditions hold. The
 * persistence manager must hold an NLICENCIA form, the message must not have expired by its tmstmp
 * and ttl fields, and urn:bm:token messages also need a stored PIN_TOKEN form. Tapping the
 * notification opens NotificationActivity with the NotificationVO as a serializable extra. New
 * registration tokens are saved through the preference provider.
 */
package com.braroto.core.firebase.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.braroto.R
import com.braroto.abancanetwork.utils.http.NotificadorCiego
import com.elroro.CoreIntegrator
import com.elroro.CoreUtils
import com.elroro.nomasystems.activamovil.vo.NotificationVO
import com.elroro.screen.activity.NotificationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Date

class MessagingService : FirebaseMessagingService() {
    /**
     * Only the data map reaches the notification; the notification payload's body is logged and
     * otherwise unused, so senders must put title, txt and the other keys in data.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("MESSAGING", "Message bundle payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d("MESSAGING", "Message Notification Body: " + remoteMessage.notification?.body)
        }

        // Every data value is a String, so each key maps one-to-one onto a Bundle string entry; an
        // empty data map yields an empty Bundle and getNotificationVO then reads null for every
        // key.
        val bundle = Bundle()

        // transform data in bundle
        for (entry: Map.Entry<String,String> in remoteMessage.data ) {
            bundle.putString(entry.key,entry.value)
        }

        // The service itself is the Context, and the notification is built and posted on the
        // thread that delivered the message.
        sendNotification(this, bundle)
    }

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    override fun onNewToken(token: String) {
        // An empty token is dropped without saving, so whatever token was stored before stays in
        // place.
        if (token.isNotEmpty()) {
            Log.w("Firebase", "New Firebase token received")
            val coreIntegrator = CoreIntegrator.getPreferenceProvider()
            coreIntegrator.saveFirebaseToken(token)
        }
    }

    companion object {
        @JvmField
        var LOG_TAG = "MessagingService"

        @RequiresApi(api = Build.VERSION_CODES.O)
        private fun createBrarotoChannel(context: Context, channelId: String): NotificationChannel {
            val name = context.resources.getString(R.string.firebase_channel_name)
            val notificationChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "Canal notificaciones Banca Movil"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // pause, and runs for 2800 ms in total.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationChannel.setShowBadge(false)
            return notificationChannel
        }

        /**
         * The value object is built before any check, so getNotificationVO's logging and its
         * url_impacto1 call happen even when no notification is shown; each failed check below
         * returns silently.
         */
        private fun sendNotification(context: Context, bundle: Bundle, tag: String = "sendNotification") {
            val notificationVO = getNotificationVO(context, bundle)
            val coreIntegrator = CoreUtils.getPersistenceManager()

            // Only the presence of the NLICENCIA form is checked; its content is never read.
            val nif = coreIntegrator.getForm("NLICENCIA")
            if (nif != null) {
                val notifManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val id = context.resources.getString(R.string.firebase_channel_id)
                    // The channel is created only once, so changes to createBrarotoChannel do not
                    // reach installs where the channel already exists.
                    if (notifManager.getNotificationChannel(id) == null) {
                        notifManager.createNotificationChannel(createBrarotoChannel(context, id))
                    }
                }

                //Mensaje del ticker
                val option = notificationVO.title

                //Titulo de la notificación
                val title = option

                //Texto de la notificación
                val message = notificationVO.txt
                val timestamp =
                    System.currentTimeMillis() // Verificamos caducidad de la notificación ...
                // `when` holds the sender's tmstmp; if tmstmp is null or not a number, toLong
                // throws and the current time in milliseconds is kept.
                var `when` = Date().time
                try {
                    `when` = notificationVO.timeStamp.toLong()
                } catch (e: Exception) {
                }
                // A missing or unparsable ttl leaves Long.MAX_VALUE, which the expiration step
                // treats as never expiring.
                var ttl = Long.MAX_VALUE // infinite expiration
                try {
                    ttl = notificationVO.ttl.toLong()
                } catch (e: Exception) {
                }
                // The sum of tmstmp and ttl is scaled by 1000 and compared with the millisecond
                // clock, so both are read as seconds; for tmstmp 1000 and ttl 60 the expiration is
                // (1000 + 60) * 1000 = 1,060,000 ms.
                val expiration = if (ttl == Long.MAX_VALUE) Long.MAX_VALUE else (`when` + ttl) * 1000
                Log.d(tag, " timestamp >> $timestamp")
                Log.d(tag, " expiration >> $expiration")
                // An expired message is dropped with no notification and no log beyond the two
                // values above.
                if (timestamp < expiration) {
                    // token notifications are only shown when a PIN token is stored
                    val isNotificable = if (notificationVO.type == "urn:bm:token") {
                        coreIntegrator.getForm("PIN_TOKEN") != null
                    } else true
                    if (isNotificable) {
                        // option and title both hold the VO's title, so the ticker and the content
                        // title show the same text; setWhen uses the local receipt time rather
                        // than tmstmp, and BigTextStyle shows the full txt when expanded.
                        val notifBuilder = NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.ic_stat_notification)
                            .setContentTitle(option)
                            .setContentText(message)
                            .setTicker(title)
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setWhen(timestamp)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(message))


                        // On Android O and later the channel id must match the channel ensured at
                        // the start of this method, or the notification does not appear.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val id = context.resources.getString(R.string.firebase_channel_id)
                            notifBuilder.setChannelId(id)
                        }
                        //Como actuar ante un toque en la notificación
                        notifBuilder.setContentIntent(
                            PendingIntent.getActivity(
                                context,
                                0,
                                getIntent(context, notificationVO),
                                0
                            )
                        )
                        // Both token types share id 1, so each new token notification replaces the
                        // previous one; other types use tmstmp, or the current time if it cannot
                        // be parsed, so two messages with the same tmstmp also replace each other.
                        var id: Long = 1
                        // El mismo identificador para PUSH y TOKEN y TOKEN directo
                        if (!(notificationVO.type == "urn:bm:token" || notificationVO.type == "urn:bm:token:direct")) {
                            id = Date().time
                            try {
                                id = notificationVO.timeStamp.toLong()
                            } catch (e: Exception) {
                            }
                        }
                        // toInt keeps only the low 32 bits of the Long id, so a millisecond time
                        // maps to an int that may be negative.
                        try {
                            // notificationId allows you to update the notification later on.
                            notifManager.notify(id.toInt(), notifBuilder.build())
                        } catch (e: Exception) {
                            android.util.Log.w(tag, "Error notificando ", e)
                            // The exception is logged and rethrown, so a failure to post
                            // propagates out of onMessageReceived.
                            throw e
                        }
                    }
                }
            }
        }

        /**
         * The whole NotificationVO travels as a Serializable extra under the key notification, so
         * NotificationActivity receives every field parsed from the message.
         */
        fun getIntent(context: Context, notificationVO: NotificationVO): Intent {
            // Envio a la actividad de notificaciones
            val intent = Intent(context, NotificationActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("notification", notificationVO)
            intent.putExtras(bundle)

            // unique action so every pending intent is distinct
            intent.action = "notification" + System.currentTimeMillis()
            return intent
        }

        /**
         * Each expected key is read as a String, so an absent key becomes a null field; the
         * Context is needed only for the NotificadorCiego call on url_impacto1.
         */
        fun getNotificationVO(context: Context, bundle: Bundle): NotificationVO {
            val title = bundle.getString("title")
            val body = bundle.getString("txt")
            val token = bundle.getString("token")
            val type = bundle.getString("type")
            val urlIn = bundle.getString("url")
            val tmstmp = bundle.getString("tmstmp")
            val ttl = bundle.getString("ttl")
            val txtAccion = bundle.getString("txt_accion")
            val urlImpacto1 = bundle.getString("url_impacto1")
            val urlImpacto2 = bundle.getString("url_impacto2")
            val urlImpacto3 = bundle.getString("url_impacto3")
            val tarjeta = bundle.getString("tarjeta")
            val clave_movimiento = bundle.getString("clave_movimiento")
            val urlIcon = bundle.getString("url_icono")           // URL del icono en la notificación
            val urlLottie = bundle.getString("url_lottie")        // URL de la animacion
            val loopLottie = bundle.getString("loop_lottie")      // true o false -> Lo repito o no
            val msgIndexId = bundle.getString("msg_index_id")
            Log.i(LOG_TAG, "Mensaje recibido ")
            if (type != null) {
                Log.d(LOG_TAG, "type: $type")
            }
            if (token != null) {
                Log.d(LOG_TAG, "token: $token")
            }
            if (urlIn != null) {
                Log.d(LOG_TAG, "url: $urlIn")
            }
            if (tmstmp != null) {
                Log.d(LOG_TAG, "tmstmp: $tmstmp")
            }
            if (ttl != null) {
                Log.d(LOG_TAG, "ttl: $ttl")
            }
            if (tarjeta != null) {
                Log.d(LOG_TAG, "tarjeta: $tarjeta")
            }
            if (clave_movimiento != null) {
                Log.d(LOG_TAG, "clave_movimiento: $clave_movimiento")
            }
            if (txtAccion != null) {
                Log.d(LOG_TAG, "txt_accion: $txtAccion")
            }
            if (urlImpacto1 != null) {
                Log.d(LOG_TAG, "url_impacto1: $urlImpacto1")
                // Only url_impacto1 triggers NotificadorCiego; url_impacto2 and url_impacto3 are
                // logged and stored but not acted on here.
                NotificadorCiego.lanzarNotificacion(context, urlImpacto1)
            }
            if (urlImpacto2 != null) {
                Log.d(LOG_TAG, "url_impacto2: $urlImpacto2")
            }
            if (urlImpacto3 != null) {
                Log.d(LOG_TAG, "url_impacto3: $urlImpacto3")
            }
            if (urlIcon != null) {
                Log.d(LOG_TAG, "iconUrl: $urlIcon")
            }
            if (urlLottie != null) {
                Log.d(LOG_TAG, "lottieUrl: $urlLottie")
            }
            if (loopLottie != null) {
                Log.d(LOG_TAG, "lottieLoop: $loopLottie")
            }
            // The constructor takes the core fields in this positional order, and the remaining
            // ones are set as properties afterwards.
            val notificationVO = NotificationVO(type, title, body, urlIn, token, tmstmp, ttl, msgIndexId)
            notificationVO.numeroTarjeta = tarjeta
            notificationVO.claveMovimiento = clave_movimiento
            notificationVO.urlImpacto1 = urlImpacto1
            notificationVO.urlImpacto2 = urlImpacto2
            notificationVO.urlImpacto3 = urlImpacto3
            notificationVO.textoBoton = txtAccion
            notificationVO.iconUrl = urlIcon
            notificationVO.lottieUrl = urlLottie
            // Any value other than true, ignoring case, including a missing key, turns looping
            // off.
            notificationVO.setLoopLottie("true".equals(loopLottie, ignoreCase = true))
            return notificationVO
        }
    }
}
