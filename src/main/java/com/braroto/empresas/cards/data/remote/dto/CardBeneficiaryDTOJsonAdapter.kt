/*
 * Converts `CardBeneficiaryDTO` to and from a JSON object whose keys are the upper-case names in
 * `options`. Delegate adapters for `String`, `BalanceDTO`, `Long` and `List<String>` are fetched
 * from Moshi once, at construction. `fromJson` reads each key into a local, rejects explicit nulls
 * for required fields, and records in a bitmask which of the three nullable fields were present.
 * It then builds the object through a cached reflective constructor. `toJson` writes all nineteen
 * keys back in one fixed order.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardBeneficiaryDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardBeneficiaryDTO>() {
  /**
   * `selectName` returns a key's position in this list, or -1 for an unknown key, so the order
   * here must match the branch numbers in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("API_ID", "PAN", "ALIAS",
      "FECHA_CADUCIDAD", "LIMITE_CREDITO", "SALDO_DISPUESTO", "SALDO_DISPONIBLE", "SALDO_VENCIDO",
      "MONEDA", "TIPO", "ESTADO", "SITUACION", "DESCRIPCION", "DESCRIPCION_TIPO",
      "DESCRIPCION_ESTADO", "ACTIVAR", "ENCENDER", "NUC", "OPERACIONES_DISPONIBLES")

  /**
   * Shared by every non-nullable string field; a JSON null read through it comes back as null and
   * is turned into an error in `fromJson`.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiId")

  /**
   * Used only for ALIAS and SITUACION, the two string keys where a JSON null is accepted as a
   * value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "alias")

  /**
   * `LIMITE_CREDITO` goes through this nullable adapter, while the three other balance keys use
   * the non-nullable one below.
   */
  private val nullableBalanceDTOAdapter: JsonAdapter<BalanceDTO?> =
      moshi.adapter(BalanceDTO::class.java, emptySet(), "creditLimit")

  private val balanceDTOAdapter: JsonAdapter<BalanceDTO> =
      moshi.adapter(BalanceDTO::class.java, emptySet(), "drawnBalance")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "nuc")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableOperations")

  @Volatile
  private var constructorRef: Constructor<CardBeneficiaryDTO>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CardBeneficiaryDTO").append(')') }

  override fun fromJson(reader: JsonReader): CardBeneficiaryDTO = reader.run {
    var apiId: String? = null
    var pan: String? = null
    var alias: String? = null
    var expiryDate: String? = null
    var creditLimit: BalanceDTO? = null
    var drawnBalance: BalanceDTO? = null
    var availableBalance: BalanceDTO? = null
    var dueBalance: BalanceDTO? = null
    var currency: String? = null
    var type: String? = null
    var state: String? = null
    var situation: String? = null
    var description: String? = null
    var descriptionType: String? = null
    var descriptionState: String? = null
    var canBeActivated: String? = null
    var canBeSwitchedOn: String? = null
    var nuc: Long? = null
    var availableOperations: List<String>? = null
    // Bit i stands for constructor parameter i. All bits start set, and a set bit tells Kotlin's
    // synthetic constructor to use that parameter's declared default.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (selectName(options)) {
        // An explicit JSON null for a required key fails here with `unexpectedNull`, while a key
        // that is absent fails later with `missingProperty`.
        0 -> apiId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("apiId", "API_ID",
            reader)
        1 -> pan = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("pan", "PAN", reader)
        2 -> {
          alias = nullableStringAdapter.fromJson(this)
          // Clears bit 2, the `alias` position. Example: if only ALIAS is present, the mask is -1
          // and 0xfffffffb = 0xfffffffb, so `alias` takes the read value, even null, instead of
          // its default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> expiryDate = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("expiryDate",
            "FECHA_CADUCIDAD", reader)
        4 -> {
          creditLimit = nullableBalanceDTOAdapter.fromJson(this)
          // Clears bit 4, the position of `creditLimit` in the constructor.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> drawnBalance = balanceDTOAdapter.fromJson(this) ?: throw Util.unexpectedNull("drawnBalance",
            "SALDO_DISPUESTO", reader)
        6 -> availableBalance = balanceDTOAdapter.fromJson(this) ?: throw Util.unexpectedNull("availableBalance",
            "SALDO_DISPONIBLE", reader)
        7 -> dueBalance = balanceDTOAdapter.fromJson(this) ?: throw Util.unexpectedNull("dueBalance",
            "SALDO_VENCIDO", reader)
        8 -> currency = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("currency",
            "MONEDA", reader)
        9 -> type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "TIPO",
            reader)
        10 -> state = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("state", "ESTADO",
            reader)
        11 -> {
          situation = nullableStringAdapter.fromJson(this)
          // Clears bit 11, the position of `situation`. The same pattern is not applied to
          // required fields, because a missing required key throws before construction.
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> description = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("description",
            "DESCRIPCION", reader)
        13 -> descriptionType = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("descriptionType",
            "DESCRIPCION_TIPO", reader)
        14 -> descriptionState = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("descriptionState",
            "DESCRIPCION_ESTADO", reader)
        15 -> canBeActivated = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("canBeActivated",
            "ACTIVAR", reader)
        16 -> canBeSwitchedOn = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("canBeSwitchedOn",
            "ENCENDER", reader)
        17 -> nuc = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("nuc", "NUC", reader)
        18 -> availableOperations = listOfStringAdapter.fromJson(this) ?: throw Util.unexpectedNull("availableOperations",
            "OPERACIONES_DISPONIBLES", reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // `skipValue` also consumes a nested object or array, so extra keys of any shape do not
          // stop the parse.
          skipValue()
        }
      }
    }
    endObject()
    // Looks up the synthetic constructor, whose parameters are the nineteen properties followed by
    // the `Int` mask and the default-constructor marker. The `getDeclaredConstructor` arguments
    // must match that signature exactly.
    val localConstructor: Constructor<CardBeneficiaryDTO> = this@CardBeneficiaryDTOJsonAdapter.constructorRef ?:
        CardBeneficiaryDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, BalanceDTO::class.java, BalanceDTO::class.java,
        BalanceDTO::class.java, BalanceDTO::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Long::class.java,
        List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@CardBeneficiaryDTOJsonAdapter.constructorRef = it }
    // The arguments must follow the constructor's parameter order. Required values that are still
    // null throw `missingProperty`; `alias`, `situation` and `creditLimit` pass through as they
    // are, and the bits in `mask0` decide whether their defaults apply. The trailing null fills
    // the marker parameter.
    val result = localConstructor.newInstance(
        apiId ?: throw Util.missingProperty("apiId", "API_ID", reader),
        pan ?: throw Util.missingProperty("pan", "PAN", reader),
        alias,
        expiryDate ?: throw Util.missingProperty("expiryDate", "FECHA_CADUCIDAD", reader),
        creditLimit,
        drawnBalance ?: throw Util.missingProperty("drawnBalance", "SALDO_DISPUESTO", reader),
        availableBalance ?: throw Util.missingProperty("availableBalance", "SALDO_DISPONIBLE", reader),
        dueBalance ?: throw Util.missingProperty("dueBalance", "SALDO_VENCIDO", reader),
        currency ?: throw Util.missingProperty("currency", "MONEDA", reader),
        type ?: throw Util.missingProperty("type", "TIPO", reader),
        state ?: throw Util.missingProperty("state", "ESTADO", reader),
        situation,
        description ?: throw Util.missingProperty("description", "DESCRIPCION", reader),
        descriptionType ?: throw Util.missingProperty("descriptionType", "DESCRIPCION_TIPO", reader),
        descriptionState ?: throw Util.missingProperty("descriptionState", "DESCRIPCION_ESTADO", reader),
        canBeActivated ?: throw Util.missingProperty("canBeActivated", "ACTIVAR", reader),
        canBeSwitchedOn ?: throw Util.missingProperty("canBeSwitchedOn", "ENCENDER", reader),
        nuc ?: throw Util.missingProperty("nuc", "NUC", reader),
        availableOperations ?: throw Util.missingProperty("availableOperations",
        "OPERACIONES_DISPONIBLES", reader),
        mask0,
        null
    )
    return result
  }

  /**
   * Rejects a null value outright; callers that need to write nulls must wrap this adapter with
   * `nullSafe()`.
   */
  override fun toJson(writer: JsonWriter, value: CardBeneficiaryDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key in `options` order. A null `alias`, `situation` or `creditLimit` is written
    // as JSON null, and whether that pair actually appears depends on the writer's
    // `serializeNulls` setting.
    writer.beginObject()
    writer.name("API_ID")
    stringAdapter.toJson(writer, value.apiId)
    writer.name("PAN")
    stringAdapter.toJson(writer, value.pan)
    writer.name("ALIAS")
    nullableStringAdapter.toJson(writer, value.alias)
    writer.name("FECHA_CADUCIDAD")
    stringAdapter.toJson(writer, value.expiryDate)
    writer.name("LIMITE_CREDITO")
    nullableBalanceDTOAdapter.toJson(writer, value.creditLimit)
    writer.name("SALDO_DISPUESTO")
    balanceDTOAdapter.toJson(writer, value.drawnBalance)
    writer.name("SALDO_DISPONIBLE")
    balanceDTOAdapter.toJson(writer, value.availableBalance)
    writer.name("SALDO_VENCIDO")
    balanceDTOAdapter.toJson(writer, value.dueBalance)
    writer.name("MONEDA")
    stringAdapter.toJson(writer, value.currency)
    writer.name("TIPO")
    stringAdapter.toJson(writer, value.type)
    writer.name("ESTADO")
    stringAdapter.toJson(writer, value.state)
    writer.name("SITUACION")
    nullableStringAdapter.toJson(writer, value.situation)
    writer.name("DESCRIPCION")
    stringAdapter.toJson(writer, value.description)
    writer.name("DESCRIPCION_TIPO")
    stringAdapter.toJson(writer, value.descriptionType)
    writer.name("DESCRIPCION_ESTADO")
    stringAdapter.toJson(writer, value.descriptionState)
    writer.name("ACTIVAR")
    stringAdapter.toJson(writer, value.canBeActivated)
    writer.name("ENCENDER")
    stringAdapter.toJson(writer, value.canBeSwitchedOn)
    writer.name("NUC")
    // NUC is written as a JSON number through the `Long` adapter, which matches how `fromJson`
    // reads it.
    longAdapter.toJson(writer, value.nuc)
    writer.name("OPERACIONES_DISPONIBLES")
    listOfStringAdapter.toJson(writer, value.availableOperations)
    writer.endObject()
  }
}
