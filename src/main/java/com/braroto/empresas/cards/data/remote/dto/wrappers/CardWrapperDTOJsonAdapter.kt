/*
 * Converts CardWrapperDTO to and from JSON for Moshi without reflection over its fields. fromJson
 * reads the object once, matches each key by its position in options, and hands each value to a
 * per-type adapter built in the constructor. It skips unknown keys. A required value that arrives
 * as null fails at once, and a required key that never arrives fails after the object ends. The
 * optional pagination id is tracked in a bit mask that goes to Kotlin's default-argument
 * constructor, which is looked up once and cached. toJson writes the four keys back in a fixed
 * order.
 */
package com.braroto.empresas.cards.data.remote.dto.wrappers

import com.braroto.empresas.cards.data.remote.dto.CardDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardWrapperDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardWrapperDTO>() {
  /**
   * selectName returns an index into this list, so the branch numbers in fromJson must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO", "ITEMS",
      "ID_PAGINACION", "TOTAL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  private val listOfCardDTOAdapter: JsonAdapter<List<CardDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardDTO::class.java), emptySet(),
      "cardList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paginationId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "total")

  @Volatile
  private var constructorRef: Constructor<CardWrapperDTO>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CardWrapperDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): CardWrapperDTO {
    reader.beginObject()
    var result: String? = null
    var cardList: List<CardDTO>? = null
    var paginationId: String? = null
    var total: Int? = null
    // When every bit is set, every defaultable parameter takes its default. If ID_PAGINACION never
    // appears, mask0 stays -1 and paginationId becomes null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                "RESULTADO", reader)
        }
        1 -> {
            cardList = listOfCardDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardList",
                "ITEMS", reader)
        }
        2 -> {
            // Unlike the other three keys, a JSON null is accepted here.
            paginationId = nullableStringAdapter.fromJson(reader)
            // Clear bit 2 so the constructor uses the read value instead of the default
            mask0 = mask0 and 4294967291L.toInt()
        }
        3 -> {
            total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "TOTAL",
                reader)
        }
        -1 -> {
            // An unknown key is consumed together with its value so that the loop can reach the
            // next name.
            reader.skipName()
            reader.skipValue()
        }
        else -> { }
      }
    }
    reader.endObject()
    // The parameters are the four fields, then the int mask, then the marker, in the same order as
    // the newInstance call below.
    val localConstructor = this.constructorRef
      ?: CardWrapperDTO::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // These checks run only after endObject, so a missing key is reported once the whole object
    // has been read.
    val arg0 = result ?: throw Util.missingProperty("result", "RESULTADO", reader)
    val arg1 = cardList ?: throw Util.missingProperty("cardList", "ITEMS", reader)
    val arg3 = total ?: throw Util.missingProperty("total", "TOTAL", reader)
    return localConstructor.newInstance(arg0, arg1, paginationId, arg3, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CardWrapperDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO")
    stringAdapter.toJson(writer, value.result)
    writer.name("ITEMS")
    listOfCardDTOAdapter.toJson(writer, value.cardList)
    writer.name("ID_PAGINACION")
    nullableStringAdapter.toJson(writer, value.paginationId)
    writer.name("TOTAL")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
