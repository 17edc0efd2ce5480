/*
 * Reads and writes BrokerUrlDTO as a JSON object with three string keys, all served by one shared
 * nullable String adapter. fromJson collects the values and clears a mask bit for each key it
 * sees. It then passes the values and the mask to the Kotlin defaults constructor, which is
 * fetched by reflection once and kept in constructorRef. toJson writes the keys in their declared
 * order.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated Moshi adapter for [BrokerUrlDTO]. */
internal class BrokerUrlDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BrokerUrlDTO>() {
  /**
   * The positions here become the selectName results 0, 1 and 2 that fromJson handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "URL",
      "POPUP_TITULO",
      "POPUP_TEXTO"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<BrokerUrlDTO>? = null

  /**
   * 34 equals 21 prefix characters plus 12 for the type name and a closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BrokerUrlDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): BrokerUrlDTO {
      var url: String? = null
      var popupTitle: String? = null
      var popupText: String? = null
      // Bits 0 to 2 stand for URL, POPUP_TITULO and POPUP_TEXTO, and a bit still set after the
      // loop tells the constructor to use that parameter's default. Reading only URL leaves
      // 0xFFFFFFFE, so both popup fields default to null.
      var mask1 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
            // URL
                  url = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 0xfffffffe.toInt()
              }
              1 -> {
            // POPUP_TITULO
                  popupTitle = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 0xfffffffd.toInt()
              }
              2 -> {
            // POPUP_TEXTO
                  popupText = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 0xfffffffb.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
            }
          }
      reader.endObject()
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BrokerUrlDTO> = this.constructorRef ?:
          BrokerUrlDTO::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The final null fills the constructor's marker parameter.
      return localConstructor.newInstance(
          url,
          popupTitle,
          popupText,
          mask1,
          null
      )
  }

  override fun toJson(writer: JsonWriter, value: BrokerUrlDTO?) {
      // This throws instead of writing JSON null, so callers that need null support wrap the
      // adapter with nullSafe().
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("URL")
      nullableStringAdapter.toJson(writer, value.url)
      writer.name("POPUP_TITULO")
      nullableStringAdapter.toJson(writer, value.popupTitle)
      writer.name("POPUP_TEXTO")
      nullableStringAdapter.toJson(writer, value.popupText)
      writer.endObject()
  }
}
