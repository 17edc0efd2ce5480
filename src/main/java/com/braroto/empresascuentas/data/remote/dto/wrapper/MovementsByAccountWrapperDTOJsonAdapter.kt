/*
 * Reads and writes MovementsByAccountWrapperDTO as a JSON object keyed RESULTADO, ID_PAGINACION
 * and ITEMS, each value handled by a Moshi adapter created in the constructor. fromJson collects
 * values into locals, rejects a null or missing RESULTADO or ITEMS, and builds the object through
 * Kotlin's default-arguments constructor, looked up once by reflection and kept in constructorRef.
 * paginationId is the only property that can fall back to its default.
 */
package com.braroto.empresascuentas.data.remote.dto.wrapper

import com.braroto.empresascuentas.data.remote.dto.AccountMovementDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovementsByAccountWrapperDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MovementsByAccountWrapperDTO>() {
  /**
   * The 0, 1 and 2 branches of fromJson match this order, since selectName returns the index of
   * the key it recognises, or -1 for any other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO", "ID_PAGINACION",
      "ITEMS")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paginationId")

  private val listOfAccountMovementDTOAdapter: JsonAdapter<List<AccountMovementDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountMovementDTO::class.java),
      emptySet(), "accountMovementList")

  @Volatile
  private var constructorRef: Constructor<MovementsByAccountWrapperDTO>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MovementsByAccountWrapperDTO").append(')') }

  override fun fromJson(reader: JsonReader): MovementsByAccountWrapperDTO {
    var result: String? = null
    var paginationId: String? = null
    var accountMovementList: List<AccountMovementDTO>? = null
    // Starts with every bit set, meaning use defaults; reading ID_PAGINACION clears bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails immediately; an absent key fails only when the constructor arguments
        // are built.
        0 -> result = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("result", "RESULTADO", reader)
        1 -> {
          paginationId = nullableStringAdapter.fromJson(reader)
          // paginationId is the second parameter, so bit 1 is cleared: -1 becomes -3. Bit 0 stays
          // set but has no effect, as result has no default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> accountMovementList = listOfAccountMovementDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("accountMovementList", "ITEMS", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the three declared parameters followed by the int mask and the marker type,
    // matching the arguments passed below.
    val localConstructor: Constructor<MovementsByAccountWrapperDTO> = this.constructorRef ?:
        MovementsByAccountWrapperDTO::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        result ?: throw Util.missingProperty("result", "RESULTADO", reader),
        paginationId,
        accountMovementList ?: throw Util.missingProperty("accountMovementList", "ITEMS",
            reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: MovementsByAccountWrapperDTO?) {
    // Only a non-null value can be written; every key is then written in the same fixed order.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO")
    stringAdapter.toJson(writer, value.result)
    writer.name("ID_PAGINACION")
    nullableStringAdapter.toJson(writer, value.paginationId)
    writer.name("ITEMS")
    listOfAccountMovementDTOAdapter.toJson(writer, value.accountMovementList)
    writer.endObject()
  }
}
