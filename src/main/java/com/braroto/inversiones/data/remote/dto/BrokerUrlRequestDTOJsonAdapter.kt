/*
 * Converts between BrokerUrlRequestDTO and JSON objects with upper-case Spanish keys, using Moshi.
 * fromJson reads the object once and matches each key against a fixed options table. It collects
 * the values into locals and records in a bitmask which optional fields arrived. It then builds
 * the DTO through Kotlin's synthetic defaults constructor, which it finds by reflection once and
 * caches. toJson writes all six keys in the same fixed order.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrokerUrlRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BrokerUrlRequestDTO>() {
    /**
     * selectName returns the index of a name in this list, so the when branches below depend on
     * this order.
     */
    private val options = JsonReader.Options.of("CGID", "ID_CLIENTE", "ID_CONTRATO",
        "ID_CLIENTE_CONTRATO", "NUMERO_DE_CLIENTE", "ACCION")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cgid")

    /**
     * Reads the three optional fields; the required fields use stringAdapter and fail on an
     * explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientId")

    @Volatile
    private var constructorRef: Constructor<BrokerUrlRequestDTO>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("BrokerUrlRequestDTO").append(')') 
    }

    override fun fromJson(reader: JsonReader): BrokerUrlRequestDTO {
        var cgid: String? = null
        var clientId: String? = null
        var contractId: String? = null
        var clientContractId: String? = null
        var clientNumber: String? = null
        var action: String? = null
        // All bits start set, which tells the constructor to use that parameter's default; reading
        // an optional field clears its bit: bit 1 for clientId, bit 4 for clientNumber, bit 5 for
        // action.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cgid = stringAdapter.fromJson(reader)
                    if (cgid == null) {
                        throw Util.unexpectedNull("cgid", "CGID", reader)
                    }
                }
                1 -> {
                    clientId = nullableStringAdapter.fromJson(reader)
                    // With the bit cleared, an explicit JSON null is passed on as null instead of
                    // being replaced by the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    contractId = stringAdapter.fromJson(reader)
                    if (contractId == null) {
                        throw Util.unexpectedNull("contractId", "ID_CONTRATO", reader)
                    }
                }
                3 -> {
                    clientContractId = stringAdapter.fromJson(reader)
                    if (clientContractId == null) {
                        throw Util.unexpectedNull("clientContractId", "ID_CLIENTE_CONTRATO",
                                reader)
                    }
                }
                4 -> {
                    clientNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<BrokerUrlRequestDTO> =
            this.constructorRef ?:
                BrokerUrlRequestDTO::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // A required field that never appeared throws here, after the whole object has been read.
        // For example, if ACCION is the only optional key present, mask0 is -1 and 0xffffffdf, so
        // bits 1 and 4 stay set and clientId and clientNumber take their defaults.
        return localConstructor.newInstance(
            cgid ?: throw Util.missingProperty("cgid", "CGID", reader),
            clientId, // clientId
            contractId ?: throw Util.missingProperty("contractId", "ID_CONTRATO", reader),
            clientContractId ?: throw Util.missingProperty("clientContractId",
                    "ID_CLIENTE_CONTRATO", reader),
            clientNumber, // clientNumber
            action, // action
            mask0,  // mask0
            null// DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrokerUrlRequestDTO?) {
        if (value_ == null) {
            // Null is not written as JSON null here; the adapter must be wrapped with nullSafe for
            // that.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CGID")
        stringAdapter.toJson(writer, value_.cgid)
        writer.name("ID_CLIENTE")
        // A null clientId is written as an explicit JSON null rather than left out.
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.name("ID_CONTRATO")
        stringAdapter.toJson(writer, value_.contractId)
        writer.name("ID_CLIENTE_CONTRATO")
        stringAdapter.toJson(writer, value_.clientContractId)
        writer.name("NUMERO_DE_CLIENTE")
        nullableStringAdapter.toJson(writer, value_.clientNumber)
        writer.name("ACCION")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
