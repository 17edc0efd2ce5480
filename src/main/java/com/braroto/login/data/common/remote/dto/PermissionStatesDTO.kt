/*
 * Holds the camera, contacts, notifications, microphone, location and gallery permission states
 * under Moshi JSON names, each defaulting to DESCONOCIDO when no value is supplied.
 */
package com.braroto.login.data.common.remote.dto

import com.squareup.moshi.Json

@Json(name = "ESTADOS_PERMISOS")
data class PermissionStatesDTO(
    @Json(name = "CAMARA") var camera: String = "DESCONOCIDO",
    @Json(name = "AGENDA") var contacts: String = "DESCONOCIDO",
    @Json(name = "NOTIFICACIONES") var notifications: String = "DESCONOCIDO",
    @Json(name = "MICROFONO") var microphone: String = "DESCONOCIDO",
    @Json(name = "LOCALIZACION") var location: String = "DESCONOCIDO",
    @Json(name = "GALERIA") var gallery: String = "DESCONOCIDO",
)
