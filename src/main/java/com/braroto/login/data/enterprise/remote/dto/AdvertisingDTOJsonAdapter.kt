/*
 * Converts AdvertisingDTO to and from a JSON object keyed in upper case. fromJson matches each key
 * by index against the options table, reads values through string adapters fetched once from
 * Moshi, and builds the DTO after the object closes. Only the URL is required. toJson writes all
 * three keys in a fixed order, nulls included, and rejects a null DTO.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class AdvertisingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertisingDTO>() {

    /**
     * Positions here are the indices selectName returns, so they must stay aligned with the 0, 1,
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("VERSION_PUBLICIDAD",
                "URL_PUBLICIDAD", "JAVASCRIPT_ENABLED")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
                emptySet(), "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
                emptySet(), "url")

    override fun toString(): String = buildString(36) {
                append("GeneratedJsonAdapter(").append("AdvertisingDTO").append(')') } 

    override fun fromJson(reader: JsonReader): AdvertisingDTO {
        var version: String? = null
        var url: String? = null
        var enableJavascript: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> version = nullableStringAdapter.fromJson(reader)
                // A JSON null for the URL fails at once, naming both the property and the key.
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "URL_PUBLICIDAD", reader)
                2 -> enableJavascript = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent URL is caught only here, after the whole object is read; an absent version or
        // flag stays null.
        return AdvertisingDTO(
            version = version,
            url = url ?: throw Util.missingProperty("url", "URL_PUBLICIDAD", reader),
            enableJavascript = enableJavascript
        )
    }

    override fun toJson(writer: JsonWriter, `value`: AdvertisingDTO?) {
        if (`value` == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("VERSION_PUBLICIDAD")
        nullableStringAdapter.toJson(writer, `value`.version)
        writer.name("URL_PUBLICIDAD")
        stringAdapter.toJson(writer, `value`.url)
        writer.name("JAVASCRIPT_ENABLED")
        nullableStringAdapter.toJson(writer, `value`.enableJavascript)
        writer.endObject()
    }
}
