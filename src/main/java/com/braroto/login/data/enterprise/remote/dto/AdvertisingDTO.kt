/*
 * Moshi-mapped advertisement payload: a required URL plus an optional version and a JavaScript
 * flag kept as text.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisingDTO(

    @Json(name = "VERSION_PUBLICIDAD")
    val version: String?,

    @Json(name ="URL_PUBLICIDAD")
    val url: String,

    @Json(name = "JAVASCRIPT_ENABLED")
    val enableJavascript: String?
)
