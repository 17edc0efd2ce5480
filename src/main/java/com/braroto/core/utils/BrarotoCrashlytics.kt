/*
 * Forwards custom boolean keys, handled exceptions and log lines to the shared FirebaseCrashlytics
 * instance.
 */
package com.braroto.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object BrarotoCrashlytics {
    fun setBool(key: String, value: Boolean) = FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    fun logException(ex: Throwable) = FirebaseCrashlytics.getInstance().recordException(ex)
    fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)
}
