/*
 * Reads and writes EnterpriseContractLogRequestDTO as a JSON object with two keys. fromJson maps
 * each key by its index in options, skips unknown keys and requires only ID_CLIENTE_CONTRATO.
 * toJson always writes both keys, with the contract key first.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnterpriseContractLogRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnterpriseContractLogRequestDTO>() {

    /**
     * Indices 0 and 1 here must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "ID_CLIENTE_CONTRATO",
        "ID_USUARIO_ONLINE"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "contractID")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "onlineID")

    override fun fromJson(reader: JsonReader): EnterpriseContractLogRequestDTO {
        var contractID: String? = null
        var onlineID: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contractID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contractID", "ID_CLIENTE_CONTRATO", reader)
                // onlineID may be JSON null or absent; either way it stays null without an error.
                1 -> onlineID = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (contractID == null) {
            throw Util.missingProperty("contractID", "ID_CLIENTE_CONTRATO", reader)
        }

        return EnterpriseContractLogRequestDTO(
            contractID = contractID,
            onlineID = onlineID
        )
    }

    /**
     * Throws on a null DTO; onlineID is passed to the nullable adapter whether or not it holds a
     * value.
     */
    override fun toJson(writer: JsonWriter, value: EnterpriseContractLogRequestDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("ID_CLIENTE_CONTRATO")
            stringAdapter.toJson(this, value.contractID)
            name("ID_USUARIO_ONLINE")
            nullableStringAdapter.toJson(this, value.onlineID)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnterpriseContractLogRequestDTO)"
}
