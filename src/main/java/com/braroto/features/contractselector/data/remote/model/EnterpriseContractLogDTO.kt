/*
 * Carries a decoded contract access log reply; counts, dates and flags arrive as strings and are
 * not parsed here.
 */
package com.braroto.features.contractselector.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Advertising and internal campaign URL may be absent or null, but Moshi's generated adapter
 * rejects replies missing any other field.
 */
@JsonClass(generateAdapter = true)
data class EnterpriseContractLogDTO(
    @Json(name = "RESULTADO") val result: String,
    @Json(name = "FECHA_ULTIMO_ACCESO") val dateLastAccess: String,
    @Json(name = "HORA_ULTIMO_ACCESO") val datetimeLastAccess: String,
    @Json(name = "NUM_MENSAJES_SIN_LEER") val unreadMessages: String,
    @Json(name = "MOSTRAR_NUM_MENSAJES_SIN_LEER") val showUnreadMessages: String,
    @Json(name = "PUBLICIDAD") val advertising: AdvertisingDTO?,
    @Json(name = "URL_CAMPANA_INTERNA") val internalCampaignUrl: String?
)
