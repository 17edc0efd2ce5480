/*
 * Reads and writes ProvisionMigrationEnterpriseDTO by hand with Moshi's streaming reader and
 * writer. fromJson gathers the five string keys into local nullables in whatever order they
 * arrive. It builds the DTO only after the object closes, so a missing key fails at the end, while
 * an explicit JSON null fails as soon as it is read. toJson writes the same five keys back in a
 * fixed order through one shared string adapter.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptador Moshi para el DTO de ProvisionMigrationEnterpriseDTO.
 */
class ProvisionMigrationEnterpriseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProvisionMigrationEnterpriseDTO>() {
    /**
     * The order matters because selectName returns the index of the matched key, and the when
     * branches in fromJson expect 0 for RESULTADO through 4 for AVISO.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("RESULTADO", "CGID", "NLICENCIA", "NEW_SHARED", "AVISO")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "result")

    /**
     * The capacity of 53 is the exact length of
     * "GeneratedJsonAdapter(ProvisionMigrationEnterpriseDTO)": 21 characters for the prefix, 31
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ProvisionMigrationEnterpriseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ProvisionMigrationEnterpriseDTO {
        // Each local stays null until its key is read, and if a key appears twice, the later value
        // overwrites the earlier one.
        var result: String? = null
        var cgid: String? = null
        var nlicencia: String? = null
        var platform: String? = null
        var avisos: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "RESULTADO", reader)
                1 -> cgid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cgid", "CGID", reader)
                2 -> nlicencia = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nlicencia", "NLICENCIA", reader)
                3 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "NEW_SHARED", reader)
                4 -> avisos = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("warning", "AVISO", reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared in the object is reported here as a missing property, with
        // both the Kotlin field name and its JSON key.
        return ProvisionMigrationEnterpriseDTO(
            result = result ?: throw Util.missingProperty("result", "RESULTADO", reader),
            cgid = cgid ?: throw Util.missingProperty("cgid", "CGID", reader),
            nlicencia = nlicencia ?: throw Util.missingProperty("nlicencia", "NLICENCIA", reader),
            platform = platform ?: throw Util.missingProperty("platform", "NEW_SHARED", reader),
            warning = avisos ?: throw Util.missingProperty("warning", "AVISO", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProvisionMigrationEnterpriseDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RESULTADO")
        stringAdapter.toJson(writer, value.result)
        writer.name("CGID")
        stringAdapter.toJson(writer, value.cgid)
        writer.name("NLICENCIA")
        stringAdapter.toJson(writer, value.nlicencia)
        writer.name("NEW_SHARED")
        stringAdapter.toJson(writer, value.platform)
        writer.name("AVISO")
        stringAdapter.toJson(writer, value.warning)
        writer.endObject()
    }

}
