/*
 * Single mail entry inside the MAILS list of NoticesDTO.
 */
package com.gallevia.data.transfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MailsDTO(
    @Json(name = "MAIL")
    val mail: String
)
