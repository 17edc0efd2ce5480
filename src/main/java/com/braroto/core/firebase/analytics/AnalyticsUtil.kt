/*
 * Sends analytics events to Firebase Analytics and sets the Crashlytics user id. The one
 * `FirebaseAnalytics` instance lives in `mFirebaseAnalytics`, which `initialize` or
 * `configFirebase` must set first. Until then every logging method skips the event without error.
 * The overrides take a table of string parameters and log the event name as given, with
 * `registerScreenHit` adding an `Scr` prefix. The String-based overloads pass the name through
 * `FC.getEquivalentFirebaseEvent` first and catch any exception. `getUserId` turns a stored value
 * into a double SHA-1 hex id, and `configFirebase` hands that id to Crashlytics.
 */
package com.braroto.core.firebase.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.braroto.core.application.Braroto
import com.braroto.core.utils.FC
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.nomasystems.util.NomaLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.MessageDigest
import java.util.Hashtable

object AnalyticsUtil : AnalyticsProvider {

    @JvmField
    var LOG_TAG: String = "ANALYTICS"
    /**
     * Shared by every logging method. While it is null, events are dropped rather than queued.
     */
    @JvmField
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Fallback returned by `getUserId` when no stored value exists or hashing throws, so
     * Crashlytics always receives a non-empty id.
     */
    @JvmField
    var UNKNOWN_USER = "UNKNOWN_USER"

    /**
     * Sets only the analytics instance and does not touch the Crashlytics user id.
     */
    fun initialize(app: Application) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)
    }

    /**
     * `version` is only written to the debug log. Calling this after `initialize` replaces the
     * instance with one obtained from `context`.
     */
    fun configFirebase(context: Context, version: String) {
        NomaLog.debug(LOG_TAG, "configFirebase [ $version ]")
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The id is computed before being set, so Crashlytics gets either the 40-character hex
        // digest or `UNKNOWN_USER`.
        val userId = getUserId()
        FirebaseCrashlytics.getInstance().setUserId(userId)
        NomaLog.info(LOG_TAG, "Configurando FIREBASE con userID $userId")
    }

    /**
     * For example, `screenName` `Login` is logged as `ScrLogin`. The name skips the `FC` mapping
     * that the String-only overloads apply.
     */
    override fun registerScreenHit(screenName: String, params: Hashtable<String, String>?) {
        registerEvent("Scr$screenName", params)
    }

    /**
     * A null `params` results in an empty bundle, not a null one. Each entry becomes a string
     * extra under its own key. Unlike the overloads below, this method has no try/catch, so a
     * failure in `logEvent` reaches the caller.
     */
    override fun registerEvent(event: String, params: Hashtable<String, String>?) {
        val bundle = Bundle()
        if (params != null) {
            for (entry in params) {
                bundle.putString(entry.key, entry.value)
            }
        }
        // With no instance the event is dropped silently.
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics!!.logEvent(event, bundle)
        }
    }

    /**
     * Registra un evento concreto
     *
     * @param evento Evento
     */
    fun registerEvent(evento: String) {
        NomaLog.debug(LOG_TAG, "registrarEvento [ $evento ]")
        if (mFirebaseAnalytics != null) {
            if (mFirebaseAnalytics != null) {
                try {
                    // A null bundle logs the event with no parameters. Any exception from the name
                    // mapping or from logging is only written as a warning, so callers never see a
                    // failure.
                    mFirebaseAnalytics!!.logEvent(FC.getEquivalentFirebaseEvent(evento), null)
                } catch (e: Exception) {
                    NomaLog.warning(LOG_TAG, "Error registrando evento [ $evento ]", e)
                }
            }
        }
    }

    /**
     * Registra un evento concreto
     *
     * @param evento Evento
     * @param timed  Solo se refleja en el log
     */
    fun registerEvent(evento: String, timed: Boolean) {
        // `timed` appears only in this debug line. The event logged is the same as with the
        // single-argument overload.
        NomaLog.debug(LOG_TAG, "registrarEvento [ $evento ] timed [ $timed ]")
        if (mFirebaseAnalytics != null) {
            if (mFirebaseAnalytics != null) {
                try {
                    mFirebaseAnalytics!!.logEvent(FC.getEquivalentFirebaseEvent(evento), null)
                } catch (e: Exception) {
                    NomaLog.warning(LOG_TAG, "Error registrando evento [ $evento ]", e)
                }
            }
        }
    }

    /**
     * Registra un evento con parámetro
     *
     * @param evento     Evento
     * @param paramName  Nombre del parámetro
     * @param paramValue Valor del parámetro
     */
    fun registerEvent(evento: String, paramName: String?, paramValue: String) {
        // When `paramName` is null the value is discarded and the event is logged without
        // parameters. For example, `("X", null, "1")` logs just `X`.
        if (paramName != null) {
            NomaLog.debug(LOG_TAG, "registrarEvento [ $evento ] con params [ $paramName = $paramValue ]")
            if (mFirebaseAnalytics != null) {
                try {
                    val bundle = Bundle()
                    bundle.putString(paramName, paramValue)
                    if (mFirebaseAnalytics != null) {
                        mFirebaseAnalytics!!.logEvent(
                            FC.getEquivalentFirebaseEvent(evento),
                            bundle
                        )
                    }
                } catch (e: Exception) {
                    NomaLog.warning(LOG_TAG, "Error registrando evento [ $evento ]", e)
                }
            }
        } else {
            registerEvent(evento)
        }
    }

    /**
     * Produces the same tables as the helpers of the same name in `AnalyticsEvents`.
     */
    fun getOnlyOneParam(paramTitle: String, paramValue: String): Hashtable<String, String> {
        val param = Hashtable<String, String>()
        param.put(paramTitle, paramValue)
        return param
    }

    fun getParamResultadoOperacionOk(resultOk: Boolean): Hashtable<String, String> {
        val param = Hashtable<String, String>()
        if (resultOk) {
            param.put("resultado_operacion", "OK")
        } else {
            param.put("resultado_operacion", "KO")
        }
        return param
    }

    fun getUserId(): String {
        var userIdSHA = ""
        try {
            // Any null along the chain (application, persistence manager or stored form) leaves
            // `userId` null and leads to the `UNKNOWN_USER` branch.
            val userId = Braroto.application?.getPersistenceManager()?.getForm("NACTIVA")
            if (userId != null) {
                NomaLog.info(LOG_TAG, "Hay numero de activa")
                // Throws for an unsupported algorithm, which the outer catch turns into
                // `UNKNOWN_USER`.
                val md = MessageDigest.getInstance("SHA-1")
                val textBytes: ByteArray = userId.toByteArray(charset("UTF-8"))
                //Doble hash SHA-1 del numero de activa
                val digest1 = md.digest(textBytes)
                // `digest` resets the `MessageDigest` after each call, so the second call hashes
                // only the 20-byte first digest, not the concatenation of both inputs.
                val digest2 = md.digest(digest1)
                val sb = StringBuilder()
                for (b in digest2) {
                    // Formatting a `Byte` with `%X` treats negative values as unsigned, so `-1`
                    // becomes `FF` and `10` becomes `0A`. The 20 bytes therefore yield 40
                    // uppercase hex characters.
                    sb.append(String.format("%02X", b))
                }
                userIdSHA = sb.toString()
                NomaLog.info(LOG_TAG, "UserId [ $userIdSHA ]")
            } else {
                userIdSHA = UNKNOWN_USER
                NomaLog.error(LOG_TAG, "No hay numero activa")
            }
        } catch (e: Exception) {
            // Any exception on the way, including one from reading the stored form, ends with the
            // fallback id instead of propagating.
            NomaLog.error(LOG_TAG, "Exception when hashing user " + e.message)
            userIdSHA = UNKNOWN_USER
        }
        return userIdSHA
    }
}
