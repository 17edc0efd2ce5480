/*
 * Maps one account movement from a JSON payload with uppercase Spanish keys into Kotlin
 * properties, with each key bound by its @Json name. The previous, posterior and outstanding
 * balances and the movement amount are nested BalanceDTO objects. All other values, including
 * dates and the PDF flag, stay raw strings.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi code generation builds the adapter at compile time. Every
 * property is non-null and has no default, so a missing or null key makes parsing fail with a
 * JsonDataException instead of leaving a gap.
 */
@JsonClass(generateAdapter = true)
data class AccountMovementDTO(

    // Información del movimiento.
    @Json(name = "IBAN")
    val IBANNumber: String,
    @Json(name = "SALDO_ANTERIOR")
    val previousBalanceList: BalanceDTO,
    @Json(name = "FECHA_MOVIMIENTO")
    val dateMovement: String,
    @Json(name = "FECHA_VALOR")
    val valueDate: String,
    @Json(name = "DESCRIPCION")
    val description: String,
    @Json(name = "IMPORTE_MOVIMIENTO")
    val amountMovement: BalanceDTO,
    @Json(name = "MONEDA")
    val coin: String,
    @Json(name = "SALDO_POSTERIOR")
    val posteriorBalance: BalanceDTO,
    @Json(name = "SALDO_ARRASTRADO")
    val outstandingBalance: BalanceDTO,
    @Json(name = "ULTIMO_MOVIMIENTO")
    val lastMovement: String,

    @Json(name = "COD_TIPO_MOVIMIENTO")
    val codeTypeMovement: String,
    @Json(name = "DESCRIPCION_TIPO_MOVIMIENTO")
    val descriptionTypeMovement: String,
    @Json(name = "FECHA_CONTABLE")
    val accountingDate: String,
    @Json(name = "NUM_MOVIMIENTO_UNICO")
    val uniqueNumberMovement: String,
    @Json(name = "ID_CLIENTE")
    val clientId: String,
    @Json(name = "MONEDA_ORIGEN")
    val originCoin: String,
    @Json(name = "TIENE_PDF")
    val hasPDF: String,
    @Json(name = "CONCEPTO_AMPLIADO")
    val extendedConcept: String,
    @Json(name = "ETIQUETA_CONCEPTO_AMPLIADO_1")
    val extendedConceptTagOne: String,
    @Json(name = "CONCEPTO_AMPLIADO_1")
    val extendedConceptOne: String,
    @Json(name = "ETIQUETA_CONCEPTO_AMPLIADO_2")
    val extendedConceptTagTwo: String,
    @Json(name = "CONCEPTO_AMPLIADO_2")
    val extendedConceptTwo: String

)
