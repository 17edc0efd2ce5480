/*
 * Converts between JSON objects and CardMovementDTO in both directions. fromJson walks the
 * object's keys once, matches each key against a fixed name table, and stores the decoded value in
 * a local variable. It then builds the instance through Kotlin's default-arguments constructor,
 * passing a bit mask that says which defaulted parameters were actually seen. toJson writes all
 * eleven keys back in declaration order. Moshi supplies the string and BalanceDTO adapters used by
 * both directions.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardMovementDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CardMovementDTO>() {
  /**
   * The order of these names must match the property order, because selectName returns the matched
   * position, 0 through 10, which the when in fromJson maps to a field; unmatched keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TITULARIDAD", "FECHA_PROCESO",
      "TIPO_OPERACION", "SITUACION", "CONCEPTO", "IMPORTE_MOVIMIENTO", "MONEDA", "DESCRIPCION",
      "NUM_TARJETA_ORIGEN", "ESTAMPADO_TARJETA_ORIGEN", "ESTADO")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ownership")

  /**
   * Used only for SITUACION and ESTADO, the two properties declared as String?, so an explicit
   * JSON null is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "situation")

  private val balanceDTOAdapter: JsonAdapter<BalanceDTO> = moshi.adapter(BalanceDTO::class.java,
      emptySet(), "movementAmount")

  /**
   * Filled in lazily on the first fromJson call and reused afterwards; concurrent first calls may
   * each look the constructor up, but they store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<CardMovementDTO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CardMovementDTO").append(')')
  }

  /**
   * Throws when a required key is missing or holds null; if a key repeats, its last value wins.
   */
  override fun fromJson(reader: JsonReader): CardMovementDTO {
    var ownership: String? = null
    var processDate: String? = null
    var operationType: String? = null
    var situation: String? = null
    var concept: String? = null
    var movementAmount: BalanceDTO? = null
    var currency: String? = null
    var descrition: String? = null
    var numberSourceCard: String? = null
    var stampSourceCard: String? = null
    var state: String? = null
    // Starts with every bit set, meaning "use the default" for each parameter that has one; only
    // bit 3 (situation) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of storing null, so a null value and a missing key are
        // reported differently.
        0 -> ownership = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ownership", "TITULARIDAD", reader)
        1 -> processDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("processDate", "FECHA_PROCESO", reader)
        2 -> operationType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("operationType", "TIPO_OPERACION", reader)
        3 -> {
          situation = nullableStringAdapter.fromJson(reader)
          // -8 - 1 is -9, which clears only bit 3: -1 and -9 gives -9, telling the constructor
          // that situation was supplied, even if it was supplied as null.
          mask0 = mask0 and (-8 - 1)
        }
        4 -> concept = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("concept", "CONCEPTO", reader)
        5 -> movementAmount = balanceDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("movementAmount", "IMPORTE_MOVIMIENTO", reader)
        6 -> currency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currency", "MONEDA", reader)
        7 -> descrition = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("descrition", "DESCRIPCION", reader)
        8 -> numberSourceCard = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberSourceCard", "NUM_TARJETA_ORIGEN", reader)
        9 -> stampSourceCard = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stampSourceCard", "ESTAMPADO_TARJETA_ORIGEN", reader)
        // ESTADO has no default value, so it needs no mask bit; if the key is missing, it is
        // passed as null.
        10 -> state = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looks up the constructor that takes the eleven properties plus an Int mask and the marker
    // parameter, which Kotlin emits so that parameters can fall back to their defaults.
    val localConstructor: Constructor<CardMovementDTO> = this.constructorRef ?:
        CardMovementDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, BalanceDTO::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Each required value that was never set throws here, naming both the Kotlin property and the
    // JSON key; the final null fills the marker slot.
    return localConstructor.newInstance(
        ownership ?: throw Util.missingProperty("ownership", "TITULARIDAD", reader),
        processDate ?: throw Util.missingProperty("processDate", "FECHA_PROCESO", reader),
        operationType ?: throw Util.missingProperty("operationType", "TIPO_OPERACION", reader),
        situation,
        concept ?: throw Util.missingProperty("concept", "CONCEPTO", reader),
        movementAmount ?: throw Util.missingProperty("movementAmount", "IMPORTE_MOVIMIENTO",
            reader),
        currency ?: throw Util.missingProperty("currency", "MONEDA", reader),
        descrition ?: throw Util.missingProperty("descrition", "DESCRIPCION", reader),
        numberSourceCard ?: throw Util.missingProperty("numberSourceCard", "NUM_TARJETA_ORIGEN",
            reader),
        stampSourceCard ?: throw Util.missingProperty("stampSourceCard",
            "ESTAMPADO_TARJETA_ORIGEN", reader),
        state,
        mask0,
        null
    )
  }

  /**
   * Writes all keys, including the two nullable ones, whose null values go through
   * nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, value: CardMovementDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TITULARIDAD")
    stringAdapter.toJson(writer, value.ownership)
    writer.name("FECHA_PROCESO")
    stringAdapter.toJson(writer, value.processDate)
    writer.name("TIPO_OPERACION")
    stringAdapter.toJson(writer, value.operationType)
    writer.name("SITUACION")
    nullableStringAdapter.toJson(writer, value.situation)
    writer.name("CONCEPTO")
    stringAdapter.toJson(writer, value.concept)
    writer.name("IMPORTE_MOVIMIENTO")
    balanceDTOAdapter.toJson(writer, value.movementAmount)
    writer.name("MONEDA")
    stringAdapter.toJson(writer, value.currency)
    writer.name("DESCRIPCION")
    stringAdapter.toJson(writer, value.descrition)
    writer.name("NUM_TARJETA_ORIGEN")
    stringAdapter.toJson(writer, value.numberSourceCard)
    writer.name("ESTAMPADO_TARJETA_ORIGEN")
    stringAdapter.toJson(writer, value.stampSourceCard)
    writer.name("ESTADO")
    nullableStringAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}
