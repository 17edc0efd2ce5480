package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing the response from the contract log.
 */
@JsonClass(generateAdapter = true)
data class EnterpriseContractLogDTO(
  @Json(name = "RESULTADO")
  val result: String,

  @Json(name = "FECHA_ULTIMO_ACCESO")
  val dateLastAccess: String,

  @Json(name = "HORA_ULTIMO_ACCESO")
  val datetimeLastAccess: String,

  @Json(name = "NUM_MENSAJES_SIN_LEER")
  val unreadMessages: String,

  @Json(name = "MOSTRAR_NUM_MENSAJES_SIN_LEER")
  val showUnreadMessages: String,

  @Json(name = "PUBLICIDAD")
  val advertising: AdvertisingDTO?,

  @Json(name = "URL_CAMPANA_INTERNA")
  val internalCampaignUrl: String?
)
