/*
 * Holds the parsed reply to a sign operation: a result, an NRC, a sign result, and modal and
 * non-modal notice indicators with their lists of notice strings.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No field is nullable, so the generated adapter throws when any of these keys is missing or null
 * in the JSON.
 */
@JsonClass(generateAdapter = true)
data class SignOperationResponseDTO(
    @param:Json(name = "RESULTADO") val result: String,
    @param:Json(name = "NRC") val nrc: String,
    @param:Json(name = "INDICADOR_AVISOS_MODALES") val modalNoticeIndicator: String,
    @param:Json(name = "INDICADOR_AVISOS_NO_MODALES") val noModalNoticeIndicator: String,
    @param:Json(name = "LISTA_AVISOS_MODALES") val modalNoticeList: List<String>,
    @param:Json(name = "LISTA_AVISOS_NO_MODALES") val noModalNoticeList: List<String>,
    @param:Json(name = "RESULTADO_FIRMA") val signResult: String
)
