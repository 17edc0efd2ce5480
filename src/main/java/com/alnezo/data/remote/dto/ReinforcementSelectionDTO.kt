/*
 * Request body for a selection, holding the action result, permission and terminal id under the
 * uppercase JSON names shown.
 */
package com.alnezo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class ReinforcementSelectionDTO(@Json(name = "RESULTADO_ACCION") val result: String,
                                     @Json(name = "PERMISO") val permission: String,
                                     @Json(name = "TERMINAL_ID") val deviceId: String)
