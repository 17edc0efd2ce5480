package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use ClientContractDTOJsonAdapter, which repeats these key strings as
 * literals, so changing a value below also requires changing it there.
 */
@JsonClass(generateAdapter = true)
data class ClientContractDTO(
  @Json(name = ID_CONTRACT_CLIENT) val idClientContract: String,
  @Json(name = CLIENT_NUMBER) val clientNumber: String,
  @Json(name = CONTRACT_ID) val idContract: String,
  @Json(name = CONTRACT_DENOMINATION) val contractDenomination: String,
  @Json(name = NOTIF_HASH_ID) val notifHashId: String,
  @Json(name = PENDING_SIGN_NUMBER) val numPendingSign: String,
  @Json(name = LANGUAGE) val language: String,
  @Json(name = ACCOUNT_FORMAT) val accountFormat: String,
  @Json(name = DATE_FORMAT) val dateFormat: String,
  @Json(name = AMOUNT_FORMAT) val amountFormat: String,
  @Json(name = CARD_FORMAT) val cardFormat: String
)

/**
 * These strings are the wire keys. Renaming a constant is harmless, but changing its value breaks
 * parsing of existing responses.
 */
const val ID_CONTRACT_CLIENT = "ID_CLIENTE_CONTRATO"
const val CLIENT_NUMBER = "NUMERO_DE_CLIENTE"
const val CONTRACT_ID = "ID_CONTRATO"
const val CONTRACT_DENOMINATION = "DENOMINACION_CONTRATO"
const val NOTIF_HASH_ID = "NOTIF_HASH_ID"
const val PENDING_SIGN_NUMBER = "NUM_FIRMAS_PENDIENTES"
const val LANGUAGE = "IDIOMA"
const val ACCOUNT_FORMAT = "FORMATO_CUENTA"
const val DATE_FORMAT = "FORMATO_FECHA"
const val AMOUNT_FORMAT = "FORMATO_IMPORTE"
const val CARD_FORMAT = "FORMATO_TARJETA"
