/*
 * Moshi-mapped contract record for a client. Every field is a required non-null string, counts and
 * format settings included, so a missing or null key fails parsing.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientContractDTO(

    @Json(name = "ID_CLIENTE_CONTRATO")
    val idClientContract: String,

    @Json(name = "NUMERO_DE_CLIENTE")
    val clientNumber: String,

    @Json(name = "ID_CONTRATO")
    val idContract: String,

    @Json(name ="DENOMINACION_CONTRATO")
    val contractDenomination: String,

    @Json(name = "NOTIF_HASH_ID")
    val notifHashId: String,

    @Json(name = "NUM_FIRMAS_PENDIENTES")
    val numPendingSign: String,

    @Json(name = "IDIOMA")
    val language: String,

    @Json(name = "FORMATO_CUENTA")
    val accountFormat: String,

    @Json(name = "FORMATO_FECHA")
    val dateFormat: String,

    @Json(name = "FORMATO_IMPORTE")
    val amountFormat: String,

    @Json(name = "FORMATO_TARJETA")
    val cardFormat: String
)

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
