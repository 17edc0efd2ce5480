/*
 * Holds one signer's name and date as required strings, read from the NOMBRE_APELLIDOS and FECHA
 * keys.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignerDTO(
    @param:Json(name = "NOMBRE_APELLIDOS") val nameSurname: String,
    @param:Json(name = "FECHA") val date: String
)
