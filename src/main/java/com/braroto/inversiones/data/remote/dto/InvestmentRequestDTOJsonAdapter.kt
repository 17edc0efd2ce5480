/*
 * Reads and writes InvestmentRequestDTO as a JSON object with the keys ID_CLIENTE_CONTRATO,
 * ID_PAGINACION and NUM_RESPUESTAS, using Moshi. fromJson matches names by their position in
 * options and requires the contract id. It records which optional keys appeared in a bit mask,
 * which goes to the defaults constructor, cached after its first reflective lookup. toJson writes
 * all three keys every time, in the same order.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class InvestmentRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvestmentRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ID_CLIENTE_CONTRATO",
      "ID_PAGINACION", "NUM_RESPUESTAS")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientContractId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paginationId")

  @Volatile
  private var constructorRef: Constructor<InvestmentRequestDTO>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InvestmentRequestDTO").append(')') }

  override fun fromJson(reader: JsonReader): InvestmentRequestDTO {
    var clientContractId: String? = null
    var paginationId: String? = null
    var numberResponse: String? = null
    // Bits 1 and 2 stand for paginationId and numberResponse; a set bit means the constructor uses
    // that parameter's default of null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clientContractId = stringAdapter.fromJson(reader)
          if (clientContractId == null) {
            throw Util.unexpectedNull("clientContractId", "ID_CLIENTE_CONTRATO", reader)
          }
        }
        1 -> {
          paginationId = nullableStringAdapter.fromJson(reader)
          // Example: when both optional keys are present, mask0 goes from -1 to -3 to -7, so
          // neither default is used; an explicit null and an absent key both end up as null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          numberResponse = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<InvestmentRequestDTO>? = constructorRef
    val constructor: Constructor<InvestmentRequestDTO> = if (localConstructor == null) {
      // Three String parameters come first, then the mask and the marker, matching the arguments
      // passed below.
      val constructor = InvestmentRequestDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor
    } else {
      localConstructor
    }
    val `result` = constructor.newInstance(
          clientContractId ?: throw Util.missingProperty("clientContractId",
              "ID_CLIENTE_CONTRATO", reader),
          paginationId,
          numberResponse,
          mask0,
          null
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value: InvestmentRequestDTO?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID_CLIENTE_CONTRATO")
    stringAdapter.toJson(writer, value.clientContractId)
    writer.name("ID_PAGINACION")
    // Null optional values are handed to the writer, which emits or drops them according to its
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.paginationId)
    writer.name("NUM_RESPUESTAS")
    nullableStringAdapter.toJson(writer, value.numberResponse)
    writer.endObject()
  }
}
