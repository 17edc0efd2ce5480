/*
 * Converts between JSON objects with uppercase keys and FinancingDTO instances for Moshi. Reading
 * matches each key against a fixed options table and decodes its value with one of several
 * delegate adapters obtained from Moshi at construction. Results are collected in local variables:
 * required keys must be present and non-null, while optional ones record that they were seen in a
 * bit mask. The object is then built through FinancingDTO's reflective default-arguments
 * constructor, which is cached after first use. Writing emits all seventeen keys in the same order
 * as the options table.
 */
package com.braroto.empresas.financiacion.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FinancingDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinancingDTO>() {
  /**
   * Key order here fixes the index selectName returns, so branch n in fromJson handles the n-th
   * name; inserting a key shifts every later branch and every later mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("API_ID", "TIPO", "NUMERO",
      "ALIAS", "SALDO_PRINCIPAL", "SALDO_DISPUESTO", "SALDO_DISPONIBLE", "SALDO_CONCEDIDO",
      "SALDO_PENDIENTE", "MONEDA", "AVALADO_ANTE", "DESCRIPCION", "NUMERO_DISPOSICIONES", "NUC",
      "ORDEN", "OPERACIONES_DISPONIBLES", "DESTINO_TRASPASO")

  /**
   * This one non-null String adapter is shared by every required string field, while the nullable
   * one below serves only ALIAS and AVALADO_ANTE.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiIdDTO")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "aliasDTO")

  private val nullableBalanceDTOAdapter: JsonAdapter<BalanceDTO?> =
      moshi.adapter(BalanceDTO::class.java, emptySet(), "mainBalanceDTO")

  /**
   * Boxed Integer for the optional dispositions count, while NUC and ORDEN use primitive types;
   * each must match the parameter type in the constructor lookup in fromJson.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dispositionsNumberDTO")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "nucDTO")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "orderDTO")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableOperationsDTO")

  @Volatile
  private var constructorRef: Constructor<FinancingDTO>? = null

  /**
   * Capacity 34 is exactly the length of the built text "GeneratedJsonAdapter(FinancingDTO)".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FinancingDTO").append(')') }

  /**
   * A required field throws as soon as a JSON null is read for it, or after the object ends if its
   * key never appeared; a repeated key simply overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): FinancingDTO {
    reader.beginObject()
    // Bit set = parameter absent, so the constructor applies its default value.
    var mask0 = -1
    // Locals start null so that a required key that never appeared can be detected after the loop.
    var apiIdDTO: String? = null
    var typeDTO: String? = null
    var numberDTO: String? = null
    var aliasDTO: String? = null
    var mainBalanceDTO: BalanceDTO? = null
    var willingBalanceDTO: BalanceDTO? = null
    var availableBalanceDTO: BalanceDTO? = null
    var grantedBalanceDTO: BalanceDTO? = null
    var pendingBalanceDTO: BalanceDTO? = null
    var currencyDTO: String? = null
    var endorsedBeforeDTO: String? = null
    var descriptionDTO: String? = null
    var dispositionsNumberDTO: Int? = null
    var nucDTO: Long? = null
    var orderDTO: Int? = null
    var availableOperationsDTO: List<String>? = null
    var transferDestinationDTO: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apiIdDTO = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiIdDTO",
            "API_ID", reader)
        1 -> typeDTO = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeDTO",
            "TIPO", reader)
        2 -> numberDTO = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberDTO",
            "NUMERO", reader)
        3 -> {
          aliasDTO = nullableStringAdapter.fromJson(reader)
          // Each optional field clears the bit at its constructor position: ALIAS is parameter 3,
          // so and-ing with 0xfffffff7 clears bit 3. If only ALIAS arrives, mask0 ends as
          // 0xfffffff7, and the balances, AVALADO_ANTE and the count keep their bits set.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          mainBalanceDTO = nullableBalanceDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          willingBalanceDTO = nullableBalanceDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          availableBalanceDTO = nullableBalanceDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          grantedBalanceDTO = nullableBalanceDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          pendingBalanceDTO = nullableBalanceDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> currencyDTO = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyDTO",
            "MONEDA", reader)
        10 -> {
          endorsedBeforeDTO = nullableStringAdapter.fromJson(reader)
          // AVALADO_ANTE is parameter 10, so this clears bit 10 (0x400); the required fields in
          // between never touch mask0.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> descriptionDTO = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("descriptionDTO", "DESCRIPCION", reader)
        12 -> {
          dispositionsNumberDTO = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> nucDTO = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nucDTO", "NUC",
            reader)
        14 -> orderDTO = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderDTO",
            "ORDEN", reader)
        15 -> availableOperationsDTO = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("availableOperationsDTO", "OPERACIONES_DISPONIBLES", reader)
        16 -> transferDestinationDTO = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transferDestinationDTO", "DESTINO_TRASPASO", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a missing required field is reported only after the whole
    // object has been read.
    reader.endObject()
    // Looks up the synthetic constructor Kotlin emits for default arguments: the seventeen
    // properties, then an Int mask and a marker parameter. Primitive versus boxed types must match
    // the declared properties exactly, or the lookup fails.
    val localConstructor: Constructor<FinancingDTO> = this.constructorRef
        ?: FinancingDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, BalanceDTO::class.java, BalanceDTO::class.java,
        BalanceDTO::class.java, BalanceDTO::class.java, BalanceDTO::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType,
        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Arguments are evaluated left to right, so when several required keys are missing, the first
    // one in this list is the one reported. mask0 is passed as the mask and null as the marker.
    return localConstructor.newInstance(
        apiIdDTO ?: throw Util.missingProperty("apiIdDTO", "API_ID", reader),
        typeDTO ?: throw Util.missingProperty("typeDTO", "TIPO", reader),
        numberDTO ?: throw Util.missingProperty("numberDTO", "NUMERO", reader),
        aliasDTO,
        mainBalanceDTO,
        willingBalanceDTO,
        availableBalanceDTO,
        grantedBalanceDTO,
        pendingBalanceDTO,
        currencyDTO ?: throw Util.missingProperty("currencyDTO", "MONEDA", reader),
        endorsedBeforeDTO,
        descriptionDTO ?: throw Util.missingProperty("descriptionDTO", "DESCRIPCION", reader),
        dispositionsNumberDTO,
        nucDTO ?: throw Util.missingProperty("nucDTO", "NUC", reader),
        orderDTO ?: throw Util.missingProperty("orderDTO", "ORDEN", reader),
        availableOperationsDTO ?: throw Util.missingProperty("availableOperationsDTO",
            "OPERACIONES_DISPONIBLES", reader),
        transferDestinationDTO ?: throw Util.missingProperty("transferDestinationDTO",
            "DESTINO_TRASPASO", reader),
        mask0,
        null
    )
  }

  /**
   * Emits every key, optional ones included, in options order, using for each field the same
   * adapter that fromJson reads it with.
   */
  public override fun toJson(writer: JsonWriter, value: FinancingDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("API_ID")
    stringAdapter.toJson(writer, value.apiIdDTO)
    writer.name("TIPO")
    stringAdapter.toJson(writer, value.typeDTO)
    writer.name("NUMERO")
    stringAdapter.toJson(writer, value.numberDTO)
    writer.name("ALIAS")
    nullableStringAdapter.toJson(writer, value.aliasDTO)
    writer.name("SALDO_PRINCIPAL")
    nullableBalanceDTOAdapter.toJson(writer, value.mainBalanceDTO)
    writer.name("SALDO_DISPUESTO")
    nullableBalanceDTOAdapter.toJson(writer, value.willingBalanceDTO)
    writer.name("SALDO_DISPONIBLE")
    nullableBalanceDTOAdapter.toJson(writer, value.availableBalanceDTO)
    writer.name("SALDO_CONCEDIDO")
    nullableBalanceDTOAdapter.toJson(writer, value.grantedBalanceDTO)
    writer.name("SALDO_PENDIENTE")
    nullableBalanceDTOAdapter.toJson(writer, value.pendingBalanceDTO)
    writer.name("MONEDA")
    stringAdapter.toJson(writer, value.currencyDTO)
    writer.name("AVALADO_ANTE")
    nullableStringAdapter.toJson(writer, value.endorsedBeforeDTO)
    writer.name("DESCRIPCION")
    stringAdapter.toJson(writer, value.descriptionDTO)
    writer.name("NUMERO_DISPOSICIONES")
    nullableIntAdapter.toJson(writer, value.dispositionsNumberDTO)
    writer.name("NUC")
    longAdapter.toJson(writer, value.nucDTO)
    writer.name("ORDEN")
    intAdapter.toJson(writer, value.orderDTO)
    writer.name("OPERACIONES_DISPONIBLES")
    listOfStringAdapter.toJson(writer, value.availableOperationsDTO)
    writer.name("DESTINO_TRASPASO")
    stringAdapter.toJson(writer, value.transferDestinationDTO)
    writer.endObject()
  }
}
