/*
 * Holds a login identification response decoded by Moshi, whose uppercase JSON keys map onto
 * Kotlin properties. Every property has a default, so an absent key gives an empty string, list or
 * map, false, or null. The favourites, account, card, loan and investment entries stay untyped
 * maps, so readers must cast each value themselves.
 */
package com.braroto.login.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time and uses the constructor defaults for missing
 * keys.
 */
@JsonClass(generateAdapter = true)
data class IdentificationParticularDTO(
    @Json(name = "RESULTADO")
    val result: String = "",

    @Json(name = "ID_CLIENTE")
    val clientId: String = "",

    @Json(name = "NOMBRE_USUARIO")
    val userName: String = "",

    @Json(name = "FAVORITOS")
    val favoritesMap: List<Map<*, *>> = emptyList(),

    @Json(name = "CUENTAS")
    val accountsMap: List<Map<*, *>> = emptyList(),

    @Json(name = "TARJETAS")
    val cardsMap: List<Map<*, *>> = emptyList(),

    @Json(name = "PRESTAMOS")
    val loansMap: List<Map<*, *>> = emptyList(),

    @Json(name = "VALORES")
    val investmentsMap: List<Map<*, *>> = emptyList(),

    @Json(name = "PUBLICIDAD")
    val advertisingMap: Map<String, String> = mutableMapOf(),

    @Json(name = "URL_CAMPANA_INTERNA")
    val urlInternalCampaign: String? = null,

    @Json(name = "PARAMETROS")
    val params: Map<*, *> = emptyMap<Any?, Any?>(),

    @Json(name = "NOMBRE_CLIENTE")
    val clientName: String = "",

    @Json(name = "FECHA_ULTIMO_ACCESO")
    val lastAccessDate: String = "",

    @Json(name = "CAMBIO_PIN_OBLIGATORIO")
    val forcePinChange: Boolean = false,

    @Json(name = "PIN_TOKEN")
    val pinToken: String = "",

    @Json(name = "TIENE_GESTOR")
    val hasManager: String = "",

    @Json(name = "READ_ONLY_MODE")
    val readMode: Boolean = false
)
