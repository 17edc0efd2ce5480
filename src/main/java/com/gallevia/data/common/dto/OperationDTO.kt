/*
 * Moshi's generated adapter maps the JSON keys CODIGO, INVALIDAR_POSICION and INVALIDAR_BUZON to
 * three required string fields.
 */
package com.gallevia.data.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationDTO(@Json(name="CODIGO") val code: String,
                        @Json(name="INVALIDAR_POSICION") val invalidatePosition: String,
                        @Json(name="INVALIDAR_BUZON") val invalidateMailBox: String)
