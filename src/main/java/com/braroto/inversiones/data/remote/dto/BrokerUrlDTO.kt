/*
 * Maps a URL plus popup title and text from uppercase JSON keys, all defaulting to null.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrokerUrlDTO(
  @Json(name = "URL") val url: String? = null,
  @Json(name = "POPUP_TITULO") val popupTitle: String? = null,
  @Json(name = "POPUP_TEXTO") val popupText: String? = null
)
