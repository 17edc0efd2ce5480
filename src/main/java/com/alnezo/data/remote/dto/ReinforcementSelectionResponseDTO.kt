/*
 * Response body carrying the single RESULTADO string.
 */
package com.alnezo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class ReinforcementSelectionResponseDTO(@Json(name = "RESULTADO") val result: String)
