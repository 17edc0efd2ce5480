/*
 * Reads and writes ReinforcementSelectionResponseDTO as a JSON object with one string key,
 * RESULTADO. fromJson walks every key, keeps RESULTADO and skips the rest. It fails if RESULTADO
 * never appeared or was null. toJson emits only that key and refuses a null DTO.
 */
package com.alnezo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Generated `JsonAdapter` for [ReinforcementSelectionResponseDTO].
 */
class ReinforcementSelectionResponseDTOJsonAdapter : JsonAdapter<ReinforcementSelectionResponseDTO>
    {
  /**
   * Index 0 is the only branch fromJson matches; every other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO")

  private val stringAdapter: JsonAdapter<String>

  constructor(moshi: Moshi) {
    val emptySet = emptySet<Annotation>()
    stringAdapter = moshi.adapter(String::class.java, emptySet, "result")
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ReinforcementSelectionResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): ReinforcementSelectionResponseDTO {
    var result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for RESULTADO throws immediately rather than counting as absent.
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "RESULTADO", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their values so the loop can continue past them.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // e.g. {"OTRO":1} skips OTRO, leaves result null, and throws missingProperty here.
    return ReinforcementSelectionResponseDTO(
        result = result ?: throw Util.missingProperty("result", "RESULTADO", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReinforcementSelectionResponseDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO")
    stringAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
