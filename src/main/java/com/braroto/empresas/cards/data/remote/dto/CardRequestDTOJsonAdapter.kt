/*
 * Converts CardRequestDTO to and from a JSON object keyed ID_CLIENTE_CONTRATO, ID_PAGINACION and
 * NUM_RESPUESTAS. Reading matches each key against a prebuilt options table and records in a bit
 * mask which optional keys appeared. It then builds the object through the class's synthetic
 * default-arguments constructor, which is found by reflection on first use and cached. Writing
 * emits all three keys in a fixed order.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardRequestDTO>() {

    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order, so the when branches in
     * fromJson must change along with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID_CLIENTE_CONTRATO",
        "ID_PAGINACION",
        "NUM_RESPUESTAS")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientContractId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paginationId")

    @Volatile
    private var constructorRef: Constructor<CardRequestDTO>? = null

    override fun toString(): String {
        // 36 is the exact length of the result: 21 characters for the prefix, 14 for the name and
        // 1 for the bracket.
        val res = StringBuilder(36).apply {
            append("GeneratedJsonAdapter(").append("CardRequestDTO").append(')')
        }
        return res.toString()
    }

    override fun fromJson(
        reader: JsonReader
    ): CardRequestDTO {
        // Set bits tell the synthetic constructor which optional parameters keep their default values
        var result = -1
        var clientContractId: String? = null
        var paginationId: String? = null
        var numberResponse: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here at once; an absent key is caught only
                    // later, when the constructor call demands a value.
                    clientContractId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientContractId",
                        "ID_CLIENTE_CONTRATO", reader)
                }
                1 -> {
                    paginationId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 passes the value that was read, even null, instead of the
                    // default; with both optional keys present the mask goes from -1 to -3 to -7.
                    result = result and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    numberResponse = nullableStringAdapter.fromJson(reader)
                    result = result and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        val localResult = result
        val localConstructorRef = constructorRef
        return (localConstructorRef ?: CardRequestDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(clientContractId ?:
        throw Util.missingProperty("clientContractId", "ID_CLIENTE_CONTRATO", reader), paginationId,
            numberResponse,
            localResult,
            null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: CardRequestDTO?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID_CLIENTE_CONTRATO")
        stringAdapter.toJson(writer, value.clientContractId)
        writer.name("ID_PAGINACION")
        nullableStringAdapter.toJson(writer, value.paginationId)
        writer.name("NUM_RESPUESTAS")
        nullableStringAdapter.toJson(writer, value.numberResponse)
        writer.endObject()
    }
}
