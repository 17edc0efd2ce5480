/*
 * Contract for recording screen views and named events, each with optional string-to-string
 * parameters.
 */
package com.elroro.core.providers

import java.util.Hashtable

interface AnalyticsProvider {
    fun registerScreenHit(screenName: String, params: Hashtable<String, String>? = null)
    fun registerEvent(event: String, params: Hashtable<String, String>? = null)
}
