/*
 * Reads and writes OperationsLimitDTO as a JSON object of six keys, each holding a BalanceDTO
 * decoded by one shared adapter. fromJson collects values into nullable locals while the keys
 * arrive in any order, then calls the constructor directly and throws if any key was missing. No
 * default-value mask or reflection is needed because no property has a default. toJson writes the
 * six keys in one fixed order.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OperationsLimitDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OperationsLimitDTO>() {

    /**
     * Positions 0 to 5 here match the when branches in fromJson, so reordering this list means
     * reordering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("LIMITE_INTERNET", "LIMITE_COMERCIOS", "LIMITE_CAJEROS", "MAX_INTERNET",
            "MAX_COMERCIOS", "MAX_CAJEROS")

    /**
     * One adapter serves all six properties, since they share the type.
     */
    private val balanceDTOAdapter: JsonAdapter<BalanceDTO> =
        moshi.adapter(BalanceDTO::class.java, emptySet(), "netLimit")

    override fun toString(): String {
        // 40 fits the result exactly: 21 characters for the prefix, 18 for the class name and 1
        // for the bracket.
        val res = StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("OperationsLimitDTO").append(')')
        }
        return res.toString()
    }

    override fun fromJson(
        reader: JsonReader
    ): OperationsLimitDTO {
        // A null local means its key has not been read yet.
        var netLimit: BalanceDTO? = null
        var commerceLimit: BalanceDTO? = null
        var atmLimit: BalanceDTO? = null
        var netMax: BalanceDTO? = null
        var commerceMax: BalanceDTO? = null
        var atmMax: BalanceDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws at once; a repeated key simply overwrites the
                    // earlier value.
                    netLimit = balanceDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netLimit", "LIMITE_INTERNET",
                        reader)
                }
                1 -> {
                    commerceLimit = balanceDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commerceLimit",
                        "LIMITE_COMERCIOS", reader)
                }
                2 -> {
                    atmLimit = balanceDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atmLimit", "LIMITE_CAJEROS",
                        reader)
                }
                3 -> {
                    netMax = balanceDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netMax", "MAX_INTERNET",
                        reader)
                }
                4 -> {
                    commerceMax = balanceDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commerceMax", "MAX_COMERCIOS",
                        reader)
                }
                5 -> {
                    atmMax = balanceDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atmMax", "MAX_CAJEROS",
                        reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are absent the error names the
        // first one, for example LIMITE_INTERNET before MAX_CAJEROS.
        return OperationsLimitDTO(netLimit = netLimit ?: throw Util.missingProperty("netLimit", "LIMITE_INTERNET", reader),
            commerceLimit = commerceLimit ?: throw Util.missingProperty("commerceLimit", "LIMITE_COMERCIOS", reader),
            atmLimit = atmLimit ?: throw Util.missingProperty("atmLimit", "LIMITE_CAJEROS", reader),
            netMax = netMax ?: throw Util.missingProperty("netMax", "MAX_INTERNET", reader),
            commerceMax = commerceMax ?: throw Util.missingProperty("commerceMax", "MAX_COMERCIOS", reader),
            atmMax = atmMax ?: throw Util.missingProperty("atmMax", "MAX_CAJEROS", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: OperationsLimitDTO?
    ) {
        // Only a non-null value can be written; a null has to be handled by a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LIMITE_INTERNET")
        balanceDTOAdapter.toJson(writer, value.netLimit)
        writer.name("LIMITE_COMERCIOS")
        balanceDTOAdapter.toJson(writer, value.commerceLimit)
        writer.name("LIMITE_CAJEROS")
        balanceDTOAdapter.toJson(writer, value.atmLimit)
        writer.name("MAX_INTERNET")
        balanceDTOAdapter.toJson(writer, value.netMax)
        writer.name("MAX_COMERCIOS")
        balanceDTOAdapter.toJson(writer, value.commerceMax)
        writer.name("MAX_CAJEROS")
        balanceDTOAdapter.toJson(writer, value.atmMax)
        writer.endObject()
    }
}
