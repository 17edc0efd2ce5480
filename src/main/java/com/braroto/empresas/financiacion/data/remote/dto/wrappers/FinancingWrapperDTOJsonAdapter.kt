/*
 * Parses and writes the FinancingWrapperDTO envelope and hands the ITEMS array to a list adapter
 * that Moshi resolves for FinancingDTO elements. fromJson reads the object in one pass into
 * nullable locals. A JSON null for any of the three required fields is rejected as soon as it is
 * read, and a missing one is rejected when the constructor is called. A mask tracks whether
 * ID_PAGINACION was present, so the cached default-arguments constructor applies the null default
 * only when that key was absent. toJson always emits all four keys in declaration order.
 */
package com.braroto.empresas.financiacion.data.remote.dto.wrappers

import com.braroto.empresas.financiacion.data.remote.dto.FinancingDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "TYPE_MISMATCH_WARNING",
    "RETURN_TYPE_MISMATCH_ON_OVERRIDE",
    "NAME_SHADOWING",
)
public class FinancingWrapperDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<FinancingWrapperDTO>() {
  /**
   * Positions 0 to 3 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO", "ID_PAGINACION",
      "TOTAL", "ITEMS")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultDTO")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idPaginationDTO")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalDTO")

  /**
   * This adapter is built from the parameterized type List<FinancingDTO>, so each array element
   * goes through whatever adapter Moshi supplies for FinancingDTO.
   */
  private val listOfFinancingDTOAdapter: JsonAdapter<List<FinancingDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FinancingDTO::class.java),
      emptySet(), "itemsDTO")

  @Volatile
  private var constructorRef: Constructor<FinancingWrapperDTO>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FinancingWrapperDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): FinancingWrapperDTO {
    var resultDTO: String? = null
    var idPaginationDTO: String? = null
    var totalDTO: Int? = null
    var itemsDTO: List<FinancingDTO>? = null
    // Only bit 1 (value 2, idPaginationDTO) is ever cleared. If ID_PAGINACION is missing, that bit
    // stays set and the constructor uses its null default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            resultDTO = stringAdapter.fromJson(reader)
            if (resultDTO == null) {
                throw Util.unexpectedNull("resultDTO",
                        "RESULTADO", reader)
            }
        }
        1 -> {
            idPaginationDTO = nullableStringAdapter.fromJson(reader)
            // The bit is cleared on every read, so an explicit JSON null and a missing key both
            // end as null, but by different routes.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            // totalDTO is held as a boxed Int? so that a missing value can be detected before it
            // is unboxed into the primitive constructor parameter.
            totalDTO = intAdapter.fromJson(reader)
            if (totalDTO == null) {
                throw Util.unexpectedNull("totalDTO", "TOTAL", reader)
            }
        }
        3 -> {
            itemsDTO = listOfFinancingDTOAdapter.fromJson(reader)
            if (itemsDTO == null) {
                throw Util.unexpectedNull("itemsDTO", "ITEMS", reader)
            }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types must follow the constructor's order: the four properties, then the mask,
    // then the default-constructor marker.
    val localConstructor: Constructor<FinancingWrapperDTO> = this.constructorRef ?:
        FinancingWrapperDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required values are checked in argument order, so when several keys are missing, the error
    // names resultDTO first, then totalDTO, then itemsDTO.
    return localConstructor.newInstance(
        resultDTO ?: throw Util.missingProperty("resultDTO", "RESULTADO", reader),
        idPaginationDTO,
        totalDTO ?: throw Util.missingProperty("totalDTO", "TOTAL", reader),
        itemsDTO ?: throw Util.missingProperty("itemsDTO", "ITEMS", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FinancingWrapperDTO?) {
    if (value == null) {
      // Callers that may hold a null value must wrap this adapter with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO")
    stringAdapter.toJson(writer, value.resultDTO)
    writer.name("ID_PAGINACION")
    nullableStringAdapter.toJson(writer, value.idPaginationDTO)
    writer.name("TOTAL")
    intAdapter.toJson(writer, value.totalDTO)
    writer.name("ITEMS")
    listOfFinancingDTOAdapter.toJson(writer, value.itemsDTO)
    writer.endObject()
  }
}
