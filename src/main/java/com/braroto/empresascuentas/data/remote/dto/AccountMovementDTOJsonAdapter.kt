/*
 * Converts between a JSON object with 22 fixed upper-case keys and an AccountMovementDTO, using
 * Moshi's streaming reader and writer. fromJson walks the object once, matching each key by its
 * index in options and handing the value to one of two delegate adapters. Each parsed value goes
 * into a local variable, and the DTO is built only after the object closes. Both a JSON null and
 * an absent key fail the read. toJson writes every property back under the same keys and in the
 * same order.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Holds no mutable state; its only fields are the key table and two delegate adapters fetched from
 * the Moshi instance once, at construction.
 */
class AccountMovementDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AccountMovementDTO>() {

    /**
     * The position of each name here is the number its when branch in fromJson matches, so
     * "MONEDA" at index 6 lands in coin. Reordering or inserting names without renumbering the
     * branches sends values to the wrong properties; a new key has to be appended and given its
     * own branch and toJson line.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "IBAN", "SALDO_ANTERIOR", "FECHA_MOVIMIENTO",
        "FECHA_VALOR", "DESCRIPCION", "IMPORTE_MOVIMIENTO", "MONEDA", "SALDO_POSTERIOR",
        "SALDO_ARRASTRADO", "ULTIMO_MOVIMIENTO",
        "COD_TIPO_MOVIMIENTO", "DESCRIPCION_TIPO_MOVIMIENTO", "FECHA_CONTABLE",
        "NUM_MOVIMIENTO_UNICO", "ID_CLIENTE", "MONEDA_ORIGEN", "TIENE_PDF",
        "CONCEPTO_AMPLIADO", "ETIQUETA_CONCEPTO_AMPLIADO_1", "CONCEPTO_AMPLIADO_1",
        "ETIQUETA_CONCEPTO_AMPLIADO_2", "CONCEPTO_AMPLIADO_2"
    )

    /**
     * Reads and writes 18 of the 22 keys; every key except the four balance keys is a plain JSON
     * string.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "IBANNumber")
    /**
     * Serves exactly four keys, SALDO_ANTERIOR, IMPORTE_MOVIMIENTO, SALDO_POSTERIOR and
     * SALDO_ARRASTRADO, each of which holds a nested object that this adapter reads or writes
     * whole.
     */
    val balanceDTOAdapter: JsonAdapter<BalanceDTO> = moshi.adapter(BalanceDTO::class.java, emptySet(), "previousBalanceList")


    /**
     * Returns the fixed label "GeneratedJsonAdapter(AccountMovementDTO)": 21 + 18 + 1 = 40
     * characters, which exactly fills the builder's initial capacity.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("AccountMovementDTO").append(')')
        }
    }

    /**
     * Keeps one nullable local per property, fills the locals during a single pass over the
     * object's members, and passes them to the constructor only after endObject. Reading stops at
     * the first failure, so no partial DTO is returned.
     */
    override fun fromJson(reader: JsonReader): AccountMovementDTO {
        // Null here means "key not seen yet". JSON nulls are rejected as they are read, so a local
        // that is still null after the loop can only mean the key was absent.
        var IBANNumber: String? = null
        var previousBalanceList: BalanceDTO? = null
        var dateMovement: String? = null
        var valueDate: String? = null
        var description: String? = null
        var amountMovement: BalanceDTO? = null
        var coin: String? = null
        var posteriorBalance: BalanceDTO? = null
        var outstandingBalance: BalanceDTO? = null
        var lastMovement: String? = null
        var codeTypeMovement: String? = null
        var descriptionTypeMovement: String? = null
        var accountingDate: String? = null
        var uniqueNumberMovement: String? = null
        var clientId: String? = null
        var originCoin: String? = null
        var hasPDF: String? = null
        var extendedConcept: String? = null
        var extendedConceptTagOne: String? = null
        var extendedConceptOne: String? = null
        var extendedConceptTagTwo: String? = null
        var extendedConceptTwo: String? = null
        // The next token has to be an object; an array, string or null at this point fails before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matched name in options, or -1 for a name not in the table.
            // Each branch consumes exactly one value, which keeps the reader positioned at the
            // next name.
            when (reader.selectName(options)) {
                // A key that appears twice is read twice, and the later value replaces the earlier
                // one.
                0 -> {
                    IBANNumber = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, at once, with both the property name and
                    // the JSON key in the error, instead of being treated as absent.
                    IBANNumber ?: throw unexpectedNull(
                        "IBANNumber",
                        "IBAN", reader
                    )
                }

                1 -> {
                    // The nested object is consumed entirely by balanceDTOAdapter, so the loop
                    // resumes at the next member of this object; failures inside the nested object
                    // come from that adapter.
                    previousBalanceList = balanceDTOAdapter.fromJson(reader)
                    previousBalanceList ?: throw unexpectedNull(
                        "previousBalanceList",
                        "SALDO_ANTERIOR", reader
                    )
                }

                // The expression form assigns and checks for null in one step; it behaves the same
                // as the block form used for the balance keys.
                2 -> dateMovement = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "dateMovement",
                        "FECHA_MOVIMIENTO", reader
                    )

                3 -> valueDate = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("valueDate", "FECHA_VALOR", reader)

                4 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description", "DESCRIPCION", reader)

                // Same nested-object handling as SALDO_ANTERIOR, stored in amountMovement.
                5 -> {
                    amountMovement = balanceDTOAdapter.fromJson(reader)
                    amountMovement ?: throw unexpectedNull(
                        "amountMovement",
                        "IMPORTE_MOVIMIENTO", reader
                    )
                }

                6 -> coin = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "coin",
                        "MONEDA", reader
                    )

                // Same nested-object handling, stored in posteriorBalance.
                7 -> {
                    posteriorBalance = balanceDTOAdapter.fromJson(reader)
                    posteriorBalance ?: throw unexpectedNull(
                        "posteriorBalance",
                        "SALDO_POSTERIOR", reader
                    )
                }

                // Same nested-object handling, stored in outstandingBalance.
                8 -> {
                    outstandingBalance = balanceDTOAdapter.fromJson(reader)
                    outstandingBalance ?: throw unexpectedNull(
                        "outstandingBalance",
                        "SALDO_ARRASTRADO", reader
                    )
                }

                9 -> lastMovement = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "lastMovement",
                        "ULTIMO_MOVIMIENTO", reader
                    )

                10 -> codeTypeMovement = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "codeTypeMovement",
                        "COD_TIPO_MOVIMIENTO", reader
                    )

                11 -> descriptionTypeMovement = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "descriptionTypeMovement",
                        "DESCRIPCION_TIPO_MOVIMIENTO", reader
                    )

                12 -> accountingDate = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "accountingDate",
                        "FECHA_CONTABLE", reader
                    )

                13 -> uniqueNumberMovement = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "uniqueNumberMovement",
                        "NUM_MOVIMIENTO_UNICO", reader
                    )

                14 -> clientId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "clientId",
                        "ID_CLIENTE", reader
                    )

                15 -> originCoin = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "originCoin",
                        "MONEDA_ORIGEN", reader
                    )

                // Read as a string like the other text keys; the adapter does not interpret its
                // content.
                16 -> hasPDF = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "hasPDF",
                        "TIENE_PDF", reader
                    )

                17 -> extendedConcept = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "extendedConcept",
                        "CONCEPTO_AMPLIADO", reader
                    )

                18 -> extendedConceptTagOne = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "extendedConceptTagOne",
                        "ETIQUETA_CONCEPTO_AMPLIADO_1", reader
                    )

                19 -> extendedConceptOne = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "extendedConceptOne",
                        "CONCEPTO_AMPLIADO_1", reader
                    )

                20 -> extendedConceptTagTwo = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "extendedConceptTagTwo",
                        "ETIQUETA_CONCEPTO_AMPLIADO_2", reader
                    )

                21 -> extendedConceptTwo = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "extendedConceptTwo",
                        "CONCEPTO_AMPLIADO_2", reader
                    )

                -1 -> {
                    // An unrecognised key is dropped. skipValue consumes a whole nested object or
                    // array, so {"IBAN":"x","EXTRA":{"a":[1,2]}} continues cleanly to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object; this must happen before the constructor call, so that a missing key
        // is only reported once the whole object has been read.
        reader.endObject()
        // Absent keys are checked in constructor-argument order, and only the first one found is
        // reported. For an empty object {}, the error names IBANNumber and IBAN even though all 22
        // are missing; with only FECHA_VALOR and MONEDA absent, valueDate is reported.
        return AccountMovementDTO(
            IBANNumber = IBANNumber ?: throw missingProperty("IBANNumber", "IBAN", reader),
            previousBalanceList = previousBalanceList
                ?: throw missingProperty(
                    "previousBalanceList",
                    "SALDO_ANTERIOR", reader
                ),
            dateMovement = dateMovement
                ?: throw missingProperty("dateMovement", "FECHA_MOVIMIENTO", reader),
            valueDate = valueDate ?: throw missingProperty("valueDate", "FECHA_VALOR", reader),
            description = description ?: throw missingProperty("description", "DESCRIPCION", reader),
            amountMovement = amountMovement
                ?: throw missingProperty(
                    "amountMovement",
                    "IMPORTE_MOVIMIENTO", reader
                ),
            coin = coin ?: throw missingProperty("coin", "MONEDA", reader),
            posteriorBalance = posteriorBalance
                ?: throw missingProperty(
                    "posteriorBalance",
                    "SALDO_POSTERIOR", reader
                ),
            outstandingBalance = outstandingBalance
                ?: throw missingProperty(
                    "outstandingBalance",
                    "SALDO_ARRASTRADO", reader
                ),
            lastMovement = lastMovement
                ?: throw missingProperty("lastMovement", "ULTIMO_MOVIMIENTO", reader),
            codeTypeMovement = codeTypeMovement
                ?: throw missingProperty(
                    "codeTypeMovement",
                    "COD_TIPO_MOVIMIENTO", reader
                ),
            descriptionTypeMovement = descriptionTypeMovement
                ?: throw missingProperty(
                    "descriptionTypeMovement", "DESCRIPCION_TIPO_MOVIMIENTO", reader
                ),
            accountingDate = accountingDate
                ?: throw missingProperty("accountingDate", "FECHA_CONTABLE", reader),
            uniqueNumberMovement = uniqueNumberMovement
                ?: throw missingProperty(
                    "uniqueNumberMovement",
                    "NUM_MOVIMIENTO_UNICO", reader
                ),
            clientId = clientId ?: throw missingProperty("clientId", "ID_CLIENTE", reader),
            originCoin = originCoin ?: throw missingProperty("originCoin", "MONEDA_ORIGEN", reader),
            hasPDF = hasPDF ?: throw missingProperty("hasPDF", "TIENE_PDF", reader),
            extendedConcept = extendedConcept
                ?: throw missingProperty(
                    "extendedConcept",
                    "CONCEPTO_AMPLIADO", reader
                ),
            extendedConceptTagOne = extendedConceptTagOne
                ?: throw missingProperty(
                    "extendedConceptTagOne",
                    "ETIQUETA_CONCEPTO_AMPLIADO_1", reader
                ),
            extendedConceptOne = extendedConceptOne
                ?: throw missingProperty(
                    "extendedConceptOne",
                    "CONCEPTO_AMPLIADO_1", reader
                ),
            extendedConceptTagTwo = extendedConceptTagTwo
                ?: throw missingProperty(
                    "extendedConceptTagTwo",
                    "ETIQUETA_CONCEPTO_AMPLIADO_2", reader
                ),
            extendedConceptTwo = extendedConceptTwo
                ?: throw missingProperty(
                    "extendedConceptTwo",
                    "CONCEPTO_AMPLIADO_2", reader
                )
        )
    }

    /**
     * Writes all 22 keys every time, in the same order as options, with no key omitted. Output
     * from this method therefore has the shape fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value: AccountMovementDTO?) {
        // A null root value is refused here; the message points to nullSafe(), the wrapper that
        // writes JSON null instead of throwing.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name() call is immediately followed by exactly one value write; the writer requires
        // that pairing inside an object.
        writer.beginObject()
        writer.name("IBAN")
        stringAdapter.toJson(writer, value.IBANNumber)
        writer.name("SALDO_ANTERIOR")
        // The nested balance is written by balanceDTOAdapter, so its inner shape is whatever that
        // adapter produces.
        balanceDTOAdapter.toJson(writer, value.previousBalanceList)
        writer.name("FECHA_MOVIMIENTO")
        stringAdapter.toJson(writer, value.dateMovement)
        writer.name("FECHA_VALOR")
        stringAdapter.toJson(writer, value.valueDate)
        writer.name("DESCRIPCION")
        stringAdapter.toJson(writer, value.description)
        writer.name("IMPORTE_MOVIMIENTO")
        // Second of the four nested balance objects; the other two follow under SALDO_POSTERIOR
        // and SALDO_ARRASTRADO.
        balanceDTOAdapter.toJson(writer, value.amountMovement)
        writer.name("MONEDA")
        stringAdapter.toJson(writer, value.coin)
        writer.name("SALDO_POSTERIOR")
        balanceDTOAdapter.toJson(writer, value.posteriorBalance)
        writer.name("SALDO_ARRASTRADO")
        balanceDTOAdapter.toJson(writer, value.outstandingBalance)
        writer.name("ULTIMO_MOVIMIENTO")
        stringAdapter.toJson(writer, value.lastMovement)
        writer.name("COD_TIPO_MOVIMIENTO")
        stringAdapter.toJson(writer, value.codeTypeMovement)
        writer.name("DESCRIPCION_TIPO_MOVIMIENTO")
        stringAdapter.toJson(writer, value.descriptionTypeMovement)
        writer.name("FECHA_CONTABLE")
        stringAdapter.toJson(writer, value.accountingDate)
        writer.name("NUM_MOVIMIENTO_UNICO")
        stringAdapter.toJson(writer, value.uniqueNumberMovement)
        writer.name("ID_CLIENTE")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("MONEDA_ORIGEN")
        stringAdapter.toJson(writer, value.originCoin)
        writer.name("TIENE_PDF")
        // Written back as the same string that was read, with no conversion.
        stringAdapter.toJson(writer, value.hasPDF)
        writer.name("CONCEPTO_AMPLIADO")
        stringAdapter.toJson(writer, value.extendedConcept)
        writer.name("ETIQUETA_CONCEPTO_AMPLIADO_1")
        stringAdapter.toJson(writer, value.extendedConceptTagOne)
        writer.name("CONCEPTO_AMPLIADO_1")
        stringAdapter.toJson(writer, value.extendedConceptOne)
        writer.name("ETIQUETA_CONCEPTO_AMPLIADO_2")
        stringAdapter.toJson(writer, value.extendedConceptTagTwo)
        writer.name("CONCEPTO_AMPLIADO_2")
        stringAdapter.toJson(writer, value.extendedConceptTwo)
        // Closes the object opened at beginObject; the whole record is then complete in the
        // writer.
        writer.endObject()
    }
}
