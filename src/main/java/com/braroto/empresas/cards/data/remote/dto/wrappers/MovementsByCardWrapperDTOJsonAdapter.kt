/*
 * Converts MovementsByCardWrapperDTO to and from JSON for Moshi. It works the same way as the card
 * wrapper adapter: a single pass over the keys, with per-type adapters created up front and
 * unknown keys skipped. A null in a required field fails immediately, and a missing required key
 * fails after the object closes. The optional pagination id is tracked through a bit mask given to
 * the cached default-argument constructor. toJson writes RESULTADO, ID_PAGINACION and ITEMS in
 * that order.
 */
package com.braroto.empresas.cards.data.remote.dto.wrappers

import com.braroto.empresas.cards.data.remote.dto.CardMovementDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MovementsByCardWrapperDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MovementsByCardWrapperDTO>() {
  /**
   * ID_PAGINACION has index 1 here, and paginationId is the second constructor parameter, which is
   * why its branch clears bit 1 rather than bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO", "ID_PAGINACION",
      "ITEMS")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paginationId")

  private val listOfCardMovementDTOAdapter: JsonAdapter<List<CardMovementDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardMovementDTO::class.java),
      emptySet(), "cardMovementList")

  /**
   * This cache is filled lazily on the first fromJson call and then shared across threads.
   */
  @Volatile
  private var constructorRef: Constructor<MovementsByCardWrapperDTO>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MovementsByCardWrapperDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): MovementsByCardWrapperDTO {
    reader.beginObject()
    var result: String? = null
    var paginationId: String? = null
    var cardMovementList: List<CardMovementDTO>? = null
    // If ID_PAGINACION is absent, mask0 stays -1 and the constructor sets paginationId to its
    // default of null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                "RESULTADO", reader)
        }
        1 -> {
            paginationId = nullableStringAdapter.fromJson(reader)
            // Clear bit 1 so the constructor uses the read value instead of the default
            mask0 = mask0 and 4294967293L.toInt()
        }
        2 -> {
            cardMovementList = listOfCardMovementDTOAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("cardMovementList", "ITEMS", reader)
        }
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        else -> { }
      }
    }
    reader.endObject()
    // The parameters are the three fields, then the int mask, then the marker, matching the
    // arguments passed to newInstance below.
    val localConstructor = this.constructorRef
      ?: MovementsByCardWrapperDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A key that was never seen is reported only after the whole object has been consumed.
    val arg0 = result ?: throw Util.missingProperty("result", "RESULTADO", reader)
    val arg2 = cardMovementList ?: throw Util.missingProperty("cardMovementList", "ITEMS", reader)
    return localConstructor.newInstance(arg0, paginationId, arg2, mask0, null)
  }

  /**
   * A null value is rejected here, and callers that need nulls must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: MovementsByCardWrapperDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO")
    stringAdapter.toJson(writer, value.result)
    writer.name("ID_PAGINACION")
    nullableStringAdapter.toJson(writer, value.paginationId)
    writer.name("ITEMS")
    listOfCardMovementDTOAdapter.toJson(writer, value.cardMovementList)
    writer.endObject()
  }
}
