/*
 * Converts between InvestmentDTO and JSON objects whose keys are uppercase names such as API_ID
 * and SALDO_TOTAL, using Moshi. fromJson walks the object once and matches each name against
 * options by position. It hands each value to one of the delegate adapters built at construction,
 * then creates the instance through the defaults constructor, which is looked up reflectively on
 * first use and cached. toJson writes every field back under the same names in a fixed order.
 * Every field except ALIAS rejects both an explicit null and a missing key.
 */
package com.braroto.inversiones.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class InvestmentDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvestmentDTO>() {
  /**
   * The index in this list is what selectName returns, so the order must match the when branches
   * in fromJson: API_ID is 0 and OPERACIONES_DISPONIBLES is 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("API_ID", "TIPO",
      "CODIGO", "ALIAS", "SALDO_TOTAL", "MONEDA", "DESCRIPCION", "NUC", "ORDEN",
      "OPERACIONES_DISPONIBLES")

  /**
   * Delegate adapters are looked up once here and reused on every call; this one String adapter
   * serves all the non-null text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "alias")

  private val balanceDTOAdapter: JsonAdapter<BalanceDTO> =
      moshi.adapter(BalanceDTO::class.java, emptySet(), "totalBalance")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "nuc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "order")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableOperations")

  /**
   * Filled in by the first fromJson; Volatile makes the stored reference visible to other threads,
   * and concurrent first calls just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InvestmentDTO>? = null

  /**
   * The capacity of 35 is exactly the length of the built text.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InvestmentDTO").append(')') }

  override fun fromJson(reader: JsonReader): InvestmentDTO {
    var apiId: String? = null
    var type: String? = null
    var code: String? = null
    var alias: String? = null
    var totalBalance: BalanceDTO? = null
    var currency: String? = null
    var description: String? = null
    var nuc: Long? = null
    var order: Int? = null
    var availableOperations: List<String>? = null
    // When bit i is set, the constructor uses the Kotlin default for parameter i; starting at -1
    // sets every bit.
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
          apiId = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here, while a missing key is caught
          // only after the loop.
          if (apiId == null) {
            throw Util.unexpectedNull("apiId", "API_ID", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "TIPO", reader)
          }
        }
        2 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "CODIGO", reader)
          }
        }
        3 -> {
          alias = nullableStringAdapter.fromJson(reader)
          // Clears bit 3, the position of alias, so even an explicit null replaces the default:
          // when ALIAS is present mask0 becomes -9, and when it is absent mask0 stays -1 and the
          // default applies.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          totalBalance = balanceDTOAdapter.fromJson(reader)
          if (totalBalance == null) {
            throw Util.unexpectedNull("totalBalance", "SALDO_TOTAL", reader)
          }
        }
        5 -> {
          currency = stringAdapter.fromJson(reader)
          if (currency == null) {
            throw Util.unexpectedNull("currency", "MONEDA", reader)
          }
        }
        6 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "DESCRIPCION", reader)
          }
        }
        7 -> {
          nuc = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nuc", "NUC", reader)
        }
        8 -> {
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "ORDEN", reader)
        }
        9 -> {
          availableOperations = listOfStringAdapter.fromJson(reader)
          if (availableOperations == null) {
            throw Util.unexpectedNull("availableOperations", "OPERACIONES_DISPONIBLES", reader)
          }
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<InvestmentDTO>? = constructorRef
    // The ten field types come first, then the Int mask and the marker type, which together select
    // the synthetic defaults constructor.
    val constructor: Constructor<InvestmentDTO> = if (localConstructor == null) {
      val constructor = InvestmentDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, BalanceDTO::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor
    } else {
      localConstructor
    }
    // A required key that never appeared raises missingProperty here, checked in argument order;
    // the trailing null fills the marker slot.
    val `result` = constructor.newInstance(
          apiId ?: throw Util.missingProperty("apiId", "API_ID", reader),
          type ?: throw Util.missingProperty("type", "TIPO", reader),
          code ?: throw Util.missingProperty("code", "CODIGO", reader),
          alias,
          totalBalance ?: throw Util.missingProperty("totalBalance", "SALDO_TOTAL", reader),
          currency ?: throw Util.missingProperty("currency", "MONEDA", reader),
          description ?: throw Util.missingProperty("description", "DESCRIPCION", reader),
          nuc ?: throw Util.missingProperty("nuc", "NUC", reader),
          order ?: throw Util.missingProperty("order", "ORDEN", reader),
          availableOperations ?: throw Util.missingProperty("availableOperations",
              "OPERACIONES_DISPONIBLES", reader),
          mask0,
          null
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value: InvestmentDTO?) {
    // A null value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options; ALIAS is passed even when null, and the writer's
    // serializeNulls setting decides whether that pair appears.
    writer.beginObject()
    writer.name("API_ID")
    stringAdapter.toJson(writer, value.apiId)
    writer.name("TIPO")
    stringAdapter.toJson(writer, value.type)
    writer.name("CODIGO")
    stringAdapter.toJson(writer, value.code)
    writer.name("ALIAS")
    nullableStringAdapter.toJson(writer, value.alias)
    writer.name("SALDO_TOTAL")
    balanceDTOAdapter.toJson(writer, value.totalBalance)
    writer.name("MONEDA")
    stringAdapter.toJson(writer, value.currency)
    writer.name("DESCRIPCION")
    stringAdapter.toJson(writer, value.description)
    writer.name("NUC")
    longAdapter.toJson(writer, value.nuc)
    writer.name("ORDEN")
    intAdapter.toJson(writer, value.order)
    writer.name("OPERACIONES_DISPONIBLES")
    listOfStringAdapter.toJson(writer, value.availableOperations)
    writer.endObject()
  }
}
