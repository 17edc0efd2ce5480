/*
 * Notification targets with an optional mobile value and an optional list of mail entries, both
 * null by default.
 */
package com.gallevia.data.transfer.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticesDTO(
    @Json(name = "MOVIL")
    val mobile: String? = null,

    @Json(name = "MAILS")
    val mails: List<MailsDTO>? = null
)
