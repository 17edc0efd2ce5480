/*
 * Moshi maps an advertisement's JSON keys to these fields; only url is required, and the
 * JavaScript flag stays a raw string.
 */
package com.braroto.features.contractselector.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisingDTO(
    @Json(name = "VERSION_PUBLICIDAD") val version: String?,
    @Json(name = "URL_PUBLICIDAD") val url: String,
    @Json(name = "JAVASCRIPT_ENABLED") val enableJavascript: String?
)
