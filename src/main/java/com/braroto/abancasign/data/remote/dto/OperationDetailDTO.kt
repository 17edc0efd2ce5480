/*
 * Holds the decoded details of one operation, read from a JSON response whose upper-case keys each
 * @Json annotation maps onto a Kotlin property. Moshi builds the adapter at compile time because
 * generateAdapter is true, so the adapter must be regenerated whenever a property changes. The
 * nested amount, expression data and signer entries decode through their own DTO types.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If result, balance, expressionDataList or signerList is missing or null in the JSON, Moshi
 * rejects it and decoding fails. Every property from fileType onward is nullable with a null
 * default, so an absent key just leaves it null.
 */
@JsonClass(generateAdapter = true)
data class OperationDetailDTO (
    @Json(name = "RESULTADO") val result : String,
    @Json(name = "CUENTA_ORIGEN") val sourceAccount : String?,
    @Json(name = "FORMATO_CUENTA_ORIGEN") val formatSourceAccount : String?,
    @Json(name = "IMPORTE_OPERACION") val balance: BalanceDTO,
    @Json(name = "LISTA_DATOS_EXPRESION") val expressionDataList: List<ExpressionDataDTO>,
    @Json(name = "LISTA_REGISTROS_FIRMANTES") val signerList: List<SignerDTO>,
    @Json(name = "TIPO_FICHERO") val fileType: String? = null,
    @Json(name = "CUENTA_DESTINO") val destinationAccount : String? = null,
    @Json(name = "FORMATO_CUENTA_DESTINO") val formatDestinationAccount : String? = null,
    @Json(name = "CONCEPTO_OPERACION") val operationConcept : String? = null,
    @Json(name = "NOMBRE_BENEFICIARIO") val beneficiaryName : String? = null,
    @Json(name = "NOMBRE_ORDENANTE") val payerName : String? = null,
    @Json(name = "TIPO_TRANSFERENCIA") val transferType : String? = null,
    @Json(name = "TIPO_PERIODICIDAD") val regularityType : String? = null,
    @Json(name = "DESC_TIPO_TRANSFERENCIA") val transferDescriptionType : String? = null,
    @Json(name = "DESC_TIPO_PERIODICIDAD") val transferPeriodicityType : String? = null,
    @Json(name = "FECHA_INICIO") val startDate : String? = null,
    @Json(name = "FECHA_FIN") val endDate : String? = null
)
