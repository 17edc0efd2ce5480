/*
 * Reads and writes the JSON object for FinancingRequestDTO, mapping the keys ID_CLIENTE_CONTRATO,
 * ID_PAGINACION and NUM_RESPUESTAS to its three string properties. fromJson reads the object in
 * one pass, keeps each recognised value in a local and records in a bit mask which optional keys
 * were seen. It then builds the object through the Kotlin default-arguments constructor, which it
 * finds by reflection and caches in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.braroto.empresas.financiacion.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "TYPE_MISMATCH_WARNING",
    "RETURN_TYPE_MISMATCH_ON_OVERRIDE",
    "NAME_SHADOWING",
)
public class FinancingRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FinancingRequestDTO>() {
  /**
   * selectName returns the index in this list, so the when branches 0, 1 and 2 depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID_CLIENTE_CONTRATO",
      "ID_PAGINACION", "NUM_RESPUESTAS")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idClientContract")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idPagination")

  /**
   * The reflective lookup runs on the first fromJson call and is reused after that; if two threads
   * make the first call together, each may do the lookup and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<FinancingRequestDTO>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FinancingRequestDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): FinancingRequestDTO {
    var idClientContract: String? = null
    var idPagination: String? = null
    var numResponse: String? = null
    // With all bits set, every parameter that has a default uses it; a bit is cleared only when
    // its key is read. Bit 1 (value 2) is idPagination and bit 2 (value 4) is numResponse, so JSON
    // with only ID_CLIENTE_CONTRATO and ID_PAGINACION gives 0xfffffffd, and numResponse takes its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            idClientContract = stringAdapter.fromJson(reader)
            if (idClientContract == null) {
                throw Util.unexpectedNull("idClientContract", "ID_CLIENTE_CONTRATO", reader)
            }
        }
        1 -> {
            idPagination = nullableStringAdapter.fromJson(reader)
            // The bit is cleared even when the JSON value is null, so an explicit null is passed
            // on instead of the default.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            numResponse = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Keys that are not in options are dropped together with their values, including nested
          // structures.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<FinancingRequestDTO> = this.constructorRef ?:
        FinancingRequestDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing ID_CLIENTE_CONTRATO fails here as a missing property, while a JSON null for it has
    // already failed inside the loop; if a key appears twice, its last value is kept.
    return localConstructor.newInstance(
        idClientContract ?: throw Util.missingProperty("idClientContract",
            "ID_CLIENTE_CONTRATO", reader),
        idPagination,
        numResponse,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FinancingRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID_CLIENTE_CONTRATO")
    stringAdapter.toJson(writer, value.idClientContract)
    writer.name("ID_PAGINACION")
    // Null values are passed to the writer; whether the key is emitted with null or left out
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.idPagination)
    writer.name("NUM_RESPUESTAS")
    nullableStringAdapter.toJson(writer, value.numResponse)
    writer.endObject()
  }
}
