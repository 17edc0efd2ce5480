/*
 * Converts between JSON objects keyed by upper-case Spanish field names and
 * IdentificationParticularDTO instances, using Moshi. fromJson walks the object once. For each
 * name it finds in the options table, it decodes the value with one of the shared child adapters
 * and clears that parameter's bit in a mask. It then passes every value plus the mask to a
 * reflectively looked-up constructor, which fills in defaults for absent fields. toJson writes all
 * seventeen keys back in the same order through the same child adapters, and the child adapters
 * and cached constructor are the only state, built per adapter instance.
 */
package com.braroto.login.data.particular.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only at construction time, to resolve the child adapters below, so
 * adapters registered on that Moshi also govern the nested values.
 */
public class IdentificationParticularDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdentificationParticularDTO>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches and mask
   * bits in fromJson depend on this order; inserting a name in the middle shifts every later
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO", "ID_CLIENTE",
      "NOMBRE_USUARIO", "FAVORITOS", "CUENTAS", "TARJETAS", "PRESTAMOS", "VALORES", "PUBLICIDAD",
      "URL_CAMPANA_INTERNA", "PARAMETROS", "NOMBRE_CLIENTE", "FECHA_ULTIMO_ACCESO",
      "CAMBIO_PIN_OBLIGATORIO", "PIN_TOKEN", "TIENE_GESTOR", "READ_ONLY_MODE")

  /**
   * Shared by every required text field; Moshi's String adapter yields null for a JSON null, which
   * fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * One adapter serves all five list fields, FAVORITOS through VALORES; each element is a map
   * whose keys and values may be of any type, so nested content stays untyped.
   */
  private val listOfMapOfNullableAnyNullableAnyAdapter: JsonAdapter<List<Map<*, *>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
      Types.subtypeOf(Any::class.java))), emptySet(), "favoritesMap")

  private val mutableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "advertisingMap")

  /**
   * Same String type as stringAdapter, but fromJson keeps its null results, which is what lets
   * URL_CAMPANA_INTERNA be null while the other text fields cannot.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "urlInternalCampaign")

  private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
      Types.subtypeOf(Any::class.java)), emptySet(), "params")

  /**
   * Used for CAMBIO_PIN_OBLIGATORIO and READ_ONLY_MODE; a JSON null for either is rejected in
   * fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "forcePinChange")

  @Volatile
  private var constructorRef: Constructor<IdentificationParticularDTO>? = null

  /**
   * 49 is only the initial capacity given to the builder.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("IdentificationParticularDTO").append(')') }

  override fun fromJson(reader: JsonReader): IdentificationParticularDTO {
    var result: String? = null
    var clientId: String? = null
    var userName: String? = null
    var favoritesMap: List<Map<*, *>>? = null
    var accountsMap: List<Map<*, *>>? = null
    var cardsMap: List<Map<*, *>>? = null
    var loansMap: List<Map<*, *>>? = null
    var stocksMap: List<Map<*, *>>? = null
    var advertisingMap: Map<String, String>? = null
    var urlInternalCampaign: String? = null
    var params: Map<*, *>? = null
    var clientName: String? = null
    var lastAccessDate: String? = null
    // Primitive placeholders: if the key never appears, false is still passed to the constructor
    // but ignored, because its mask bit stays set.
    var forcePinChange: Boolean = false
    var pinToken: String? = null
    var hasManager: String? = null
    var readMode: Boolean = false
    // Bit i is cleared once parameter i has been read; set bits use the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present key with a JSON null value fails here rather than falling back to a default;
          // only a missing key gets the default.
          result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
              "RESULTADO", reader)
          // Example: an object holding only RESULTADO and ID_CLIENTE leaves mask0 as -1 and
          // 0xfffffffe and 0xfffffffd, which is 0xfffffffc, so bits 0 and 1 are clear and bits 2
          // through 16 still request defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "ID_CLIENTE", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
              "NOMBRE_USUARIO", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          favoritesMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoritesMap", "FAVORITOS",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          accountsMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountsMap",
              "CUENTAS", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cardsMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardsMap",
              "TARJETAS", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          loansMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loansMap",
              "PRESTAMOS", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // The VALORES value is stored in stocksMap but reported under investmentsMap, the
          // property name toJson reads it back from.
          stocksMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("investmentsMap",
              "VALORES", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          advertisingMap = mutableMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advertisingMap",
              "PUBLICIDAD", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // No null check here: a JSON null clears the bit and passes null to the constructor
          // instead of its default.
          urlInternalCampaign = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          params = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "PARAMETROS",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          clientName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientName",
              "NOMBRE_CLIENTE", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          lastAccessDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastAccessDate", "FECHA_ULTIMO_ACCESO", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          forcePinChange = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forcePinChange", "CAMBIO_PIN_OBLIGATORIO", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          pinToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinToken", "PIN_TOKEN", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          hasManager = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasManager", "TIENE_GESTOR", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          readMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readMode", "READ_ONLY_MODE", reader)
          // Bit 16 is the highest one used, so all seventeen parameters fit in the single Int
          // mask.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
      }
    }
    reader.endObject()
    // Looks up the constructor that takes the seventeen values followed by an Int mask and a
    // marker argument; Kotlin uses this form to apply each parameter's default wherever the
    // matching mask bit is set.
    val localConstructor: Constructor<IdentificationParticularDTO> =
        this.constructorRef ?:
            IdentificationParticularDTO::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, Map::class.java,
            String::class.java, Map::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
    // Arguments must follow the parameter types listed in the lookup above. The trailing null
    // fills the marker slot, and the primitive booleans are boxed for the reflective call.
    return localConstructor.newInstance(
        result,
        clientId,
        userName,
        favoritesMap,
        accountsMap,
        cardsMap,
        loansMap,
        stocksMap,
        advertisingMap,
        urlInternalCampaign,
        params,
        clientName,
        lastAccessDate,
        forcePinChange,
        pinToken,
        hasManager,
        readMode,
        mask0,
        null
    )
  }

  /**
   * Writes one key per property in the same order as options, so a value read by fromJson and
   * written back carries every field.
   */
  override fun toJson(writer: JsonWriter, value: IdentificationParticularDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO")
    stringAdapter.toJson(writer, value.result)
    writer.name("ID_CLIENTE")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("NOMBRE_USUARIO")
    stringAdapter.toJson(writer, value.userName)
    writer.name("FAVORITOS")
    listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.favoritesMap)
    writer.name("CUENTAS")
    listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.accountsMap)
    writer.name("TARJETAS")
    listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.cardsMap)
    writer.name("PRESTAMOS")
    listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.loansMap)
    writer.name("VALORES")
    // investmentsMap is the property that fromJson filled from VALORES through stocksMap.
    listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.investmentsMap)
    writer.name("PUBLICIDAD")
    mutableMapOfStringStringAdapter.toJson(writer, value.advertisingMap)
    writer.name("URL_CAMPANA_INTERNA")
    nullableStringAdapter.toJson(writer, value.urlInternalCampaign)
    writer.name("PARAMETROS")
    mapOfNullableAnyNullableAnyAdapter.toJson(writer, value.params)
    writer.name("NOMBRE_CLIENTE")
    stringAdapter.toJson(writer, value.clientName)
    writer.name("FECHA_ULTIMO_ACCESO")
    stringAdapter.toJson(writer, value.lastAccessDate)
    writer.name("CAMBIO_PIN_OBLIGATORIO")
    booleanAdapter.toJson(writer, value.forcePinChange)
    writer.name("PIN_TOKEN")
    stringAdapter.toJson(writer, value.pinToken)
    writer.name("TIENE_GESTOR")
    stringAdapter.toJson(writer, value.hasManager)
    writer.name("READ_ONLY_MODE")
    booleanAdapter.toJson(writer, value.readMode)
    writer.endObject()
  }
}
