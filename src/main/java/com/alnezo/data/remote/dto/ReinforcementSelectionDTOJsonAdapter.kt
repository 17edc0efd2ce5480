/*
 * Converts ReinforcementSelectionDTO to and from a JSON object with three string keys:
 * RESULTADO_ACCION, PERMISO and TERMINAL_ID. Moshi supplies one String adapter at construction,
 * and both directions share it. fromJson accepts keys in any order by matching them against a
 * prebuilt options table, while toJson writes them in a fixed order. Null values are rejected both
 * ways.
 */
package com.alnezo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Generated `JsonAdapter` for [ReinforcementSelectionDTO].
 */
class ReinforcementSelectionDTOJsonAdapter : JsonAdapter<ReinforcementSelectionDTO> {
  /**
   * Option indexes 0, 1 and 2 follow this order and must line up with the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO_ACCION",
      "PERMISO", "TERMINAL_ID")

  private val stringAdapter: JsonAdapter<String>

  constructor(moshi: Moshi) {
    val emptySet = emptySet<Annotation>()
    // A single String adapter is fetched once and reused for all three fields.
    stringAdapter = moshi.adapter(String::class.java, emptySet, "result")
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ReinforcementSelectionDTO").append(')') }

  override fun fromJson(reader: JsonReader): ReinforcementSelectionDTO {
    var result: String? = null
    var permission: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched option index, or -1 for any other key; if a key appears
      // twice, the later value overwrites the earlier.
      when (reader.selectName(options)) {
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "RESULTADO_ACCION", reader)
        1 -> permission = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission",
            "PERMISO", reader)
        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "TERMINAL_ID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so extra
          // fields in the input are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty instead of
    // building a partial object; e.g. {"PERMISO":"x","TERMINAL_ID":"y"} fails on result.
    return ReinforcementSelectionDTO(
        result = result ?: throw Util.missingProperty("result", "RESULTADO_ACCION", reader),
        permission = permission ?: throw Util.missingProperty("permission", "PERMISO", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "TERMINAL_ID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReinforcementSelectionDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is fixed here, whatever order the keys were read in.
    writer.beginObject()
    writer.name("RESULTADO_ACCION")
    stringAdapter.toJson(writer, value.result)
    writer.name("PERMISO")
    stringAdapter.toJson(writer, value.permission)
    writer.name("TERMINAL_ID")
    stringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
