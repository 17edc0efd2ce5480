package com.braroto.core.application

import java.util.Locale

/** Amounts and dates are shown in the Spanish format, whatever the language chosen. */
val LOCALE_FORMAT: Locale = Locale("es", "ES")

/** Numbers and dates sent to the bank server. */
val LOCALE_MODELACTION_FORMAT: Locale = Locale("es", "ES")

/** Languages offered in Personalize; the first is the default. */
val brarotoLanguages: ArrayList<String> = arrayListOf("es_ES", "en_GB")

/** Push notification types NotificationActivity opens, sent at identification. */
val SUPPORTED_NOTIFICATIONS: ArrayList<String> = arrayListOf(
    "urn:bm:app:upgrade", "urn:bm:browser:arm", "urn:bm:browser:embedded", "urn:bm:browser:system",
    "urn:bm:dl:secure", "urn:bm:mailbox", "urn:bm:mailbox:msg", "urn:bm:message", "urn:bm:tj:multibolsillo",
    "urn:bm:token", "urn:bm:token:direct"
)
