/*
 * Converts BalanceDTO to and from JSON with Moshi. fromJson sends each known key to a shared
 * nullable String or Long adapter and records in a bit mask which keys appeared. It then builds
 * the object through a defaults constructor that is found by reflection and cached. toJson writes
 * the four keys back in a fixed order.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated Moshi adapter for [BalanceDTO]. */
internal class BalanceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceDTO>() {
  /**
   * The index of a key in this list is what selectName returns, and it matches the when branches 0
   * to 3 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "IMPORTE",
      "IMPORTE_CENTIMOS",
      "MONEDA",
      "CODIGO_MONEDA"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(),
      "amount")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(),
      "centsAmount")

  @Volatile
  private var constructorRef: Constructor<BalanceDTO>? = null

  /**
   * 32 is the exact result length: 21 prefix characters, 10 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BalanceDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): BalanceDTO {
      var amount: String? = null
      var centsAmount: Long? = null
      var currency: String? = null
      var currencyCode: String? = null
      // All bits start set, and each key read clears its own bit, from bit 0 for IMPORTE to bit 3
      // for CODIGO_MONEDA. The constructor uses the default for any parameter whose bit is still
      // set. If only IMPORTE and MONEDA arrive, the mask ends as 0xFFFFFFFA, so centsAmount and
      // currencyCode take their defaults.
      var mask1 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
            // IMPORTE
                  amount = nullableStringAdapter.fromJson(reader)
                  // A key holding JSON null still clears its bit, so null is passed explicitly
                  // instead of the default.
                  mask1 = mask1 and 0xfffffffe.toInt()
              }
              1 -> {
            // IMPORTE_CENTIMOS
                  centsAmount = nullableLongAdapter.fromJson(reader)
                  mask1 = mask1 and 0xfffffffd.toInt()
              }
              2 -> {
            // MONEDA
                  currency = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 0xfffffffb.toInt()
              }
              3 -> {
            // CODIGO_MONEDA
                  currencyCode = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 0xfffffff7.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Unknown keys are dropped, but skipValue throws if the reader has failOnUnknown
                  // set.
                  reader.skipValue()
              }
            }
          }
      reader.endObject()
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BalanceDTO> = this.constructorRef ?:
          BalanceDTO::class.java.getDeclaredConstructor(
          String::class.java,
          Long::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          amount,
          centsAmount,
          currency,
          currencyCode,
          mask1,
          null
      )
  }

  override fun toJson(writer: JsonWriter, value: BalanceDTO?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("IMPORTE")
      nullableStringAdapter.toJson(writer, value.amount)
      writer.name("IMPORTE_CENTIMOS")
      nullableLongAdapter.toJson(writer, value.centsAmount)
      writer.name("MONEDA")
      nullableStringAdapter.toJson(writer, value.currency)
      writer.name("CODIGO_MONEDA")
      nullableStringAdapter.toJson(writer, value.currencyCode)
      writer.endObject()
  }
}
