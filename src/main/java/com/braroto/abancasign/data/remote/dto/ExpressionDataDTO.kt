/*
 * Decodes an operation name, description, a list of expression text lines and nested SignerDTO
 * records; all four keys are required and non-null.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpressionDataDTO(
    @Json(name = "NOMBRE_OPERACION") val operationName: String,
    @Json(name = "DESCRIPCION") val description: String,
    @Json(name = "TEXTO_EXPRESION") val expressionText: List<String>,
    @Json(name = "LISTA_REGISTROS_FIRMANTES") val signerList: List<SignerDTO>
)
