/*
 * Declares the decoded response of the enterprise provisioning migration call and maps each
 * upper-case JSON key onto a Kotlin property.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvisionMigrationEnterpriseDTO(
    @Json(name = "RESULTADO")
    val result: String,
    @Json(name = "CGID")
    val cgid: String,
    @Json(name = "NLICENCIA")
    val nlicencia: String,
    @Json(name = "NEW_SHARED")
    val platform: String,
    @Json(name = "AVISO")
    val warning: String
)
