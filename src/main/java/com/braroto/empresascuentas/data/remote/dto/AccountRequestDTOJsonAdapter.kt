/*
 * Converts AccountRequestDTO to and from a JSON object keyed ID_CLIENTE_CONTRATO, ID_PAGINACION
 * and NUM_RESPUESTAS, with every value going through a Moshi String adapter. Decoding reads the
 * object in one pass and notes in a bit mask which optional keys appeared. It then builds the
 * object through Kotlin's default-argument constructor, which fills in the parameters whose bits
 * are still set. That constructor is found by reflection on the first decode and kept in a shared
 * field. Encoding writes the three keys in a fixed order.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AccountRequestDTO>() {

    /**
     * selectName returns a key's index in this list, so this order fixes the branch numbers in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID_CLIENTE_CONTRATO", "ID_PAGINACION", "NUM_RESPUESTAS")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "clientContractId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "paginationId")

    @Volatile
    private var constructorRef: Constructor<AccountRequestDTO>? = null

    override fun fromJson(reader: JsonReader): AccountRequestDTO {
        var clientContractId: String? = null
        var paginationId: String? = null
        var numberResponse: String? = null
        // Cleared bits mark optional parameters that were present; the rest take their defaults
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here fails at once, while an absent key is caught only after the
                    // loop. If a key repeats, the later value overwrites the earlier one.
                    clientContractId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientContractId", "ID_CLIENTE_CONTRATO", reader)
                }
                1 -> {
                    paginationId = nullableStringAdapter.fromJson(reader)
                    // Bit 1 stands for paginationId. Example: an object with only
                    // ID_CLIENTE_CONTRATO and ID_PAGINACION ends with mask 0xFFFFFFFD, so only
                    // numberResponse (bit 2) takes its default.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    numberResponse = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<AccountRequestDTO>? = constructorRef
        if (localConstructor == null) {
            // The parameters are the three values, then the int mask, then a trailing marker
            // parameter that is passed as null.
            localConstructor = AccountRequestDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // clientContractId has no mask bit because it has no default, so an absent
        // ID_CLIENTE_CONTRATO key raises a missing-property error here.
        return localConstructor!!.newInstance(clientContractId ?: throw Util.missingProperty("clientContractId", "ID_CLIENTE_CONTRATO", reader), paginationId, numberResponse, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AccountRequestDTO?) {
        if (value == null) {
            // Only non-null values are accepted; nullable values have to go through a nullSafe
            // wrapper.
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

    /**
     * A capacity of 39 is the exact length: 21 characters of prefix, 17 for AccountRequestDTO and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AccountRequestDTO").append(')')
    }
}
