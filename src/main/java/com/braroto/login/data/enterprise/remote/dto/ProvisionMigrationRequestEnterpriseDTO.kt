/*
 * Carries the user, device and app details sent in a provisioning migration request, with each
 * property bound to the upper-case JSON key the server expects.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json

/**
 * PLATFORM and VARIANTE default to "ANDROID", so callers may omit both, but every other field must
 * be supplied.
 */
data class ProvisionMigrationRequestEnterpriseDTO(
    @Json(name ="USUARIO")
    val user: String,
    @Json(name ="PIN")
    val pin: String,
    @Json(name ="DEVICE_ID")
    val deviceId: String,
    @Json(name ="RND")
    val rnd: String,
    @Json(name ="VERSION")
    val version: String,
    @Json(name ="BUILD_VERSION")
    val builVersion: String,
    @Json(name ="TERMINAL_ID")
    val terminalId: String,
    @Json(name ="PLATFORM")
    val platform: String = "ANDROID",
    @Json(name ="DEVNAME")
    val devName: String,
    @Json(name ="VENDOR")
    val vendor: String,
    @Json(name ="VARIANTE")
    val variant: String = "ANDROID",
    @Json(name ="SW_VERSION")
    val swVersion: String,
    @Json(name ="IDIOMA")
    val language: String,
    @Json(name ="TOKEN")
    val token: String
)
