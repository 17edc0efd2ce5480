/*
 * String keys for cached entries, such as the unread mail counter and the last activity time.
 */
package com.braroto.core.application

object CacheTags {
    const val CACHE_UNREAD_MAIL_COUNTER = "CACHE_UNREAD_MAIL_COUNTER"
    const val CACHE_ECORRESPONDENCIA = "CACHE_ECORRESPONDENCIA"
    const val CACHE_NOTIFICATION_CONFIG = "CACHE_NOTIFICATION_CONFIG"
    const val CACHE_LAST_ACTIVITY_TIME = "CACHE_LAST_ACTIVITY_TIME"
}
