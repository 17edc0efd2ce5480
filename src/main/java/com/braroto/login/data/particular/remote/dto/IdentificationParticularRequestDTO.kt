package com.braroto.login.data.particular.remote.dto

import com.braroto.login.data.common.remote.dto.PermissionStatesDTO
import com.squareup.moshi.Json

/**
 * Request of the particular identification, with the fields its mapper fills; keys shared with
 * IdentificationRequestEnterpriseDTO are sent under the same names.
 */
data class IdentificationParticularRequestDTO(
    @Json(name = "PIN") val pin: String,
    @Json(name = "APP_VERSION") val appVersion: String,
    val applicationVersion: String,
    val applicationBuild: String,
    val connectionType: String,
    val brandDevice: String,
    val brandTerminal: String,
    @Json(name = "PLATFORM") val platform: String,
    @Json(name = "SW_VERSION") val platformVersion: String,
    @Json(name = "DEVICE_ID") val uuid: String,
    val deviceVersion: String,
    val notificationsAvailable: String,
    val favoritePrivilegeVersion: String,
    @Json(name = "NOTIFICATION_TOKEN") val notificationToken: String,
    @Json(name = "NOTIFICATION_APP_ID") val notificationsAppId: String,
    @Json(name = "SUPPORTED_NOTIFICATIONS") val supportedNotifications: List<String>?,
    @Json(name = "AUTH_MODE") val authMode: String,
    val accessibilityMode: String?,
    val tocType: String,
    @Json(name = "TALRATIA_PINPOINT_EVENT_SEND") val talratiaPinpointEventSend: String?,
    @Json(name = "TALRATIA_PINPOINT_EVENT_ID") val talratiaPinpointServerId: String?,
    @Json(name = "DEVICE_INFO") val talratiaDeviceId: Map<String, Any>?,
    @Json(name = "SUSPICIOUS_LIBRARIES") val libraries: List<String>?,
    @Json(name = "ESTADOS_PERMISOS") val permissionStates: PermissionStatesDTO?
)
