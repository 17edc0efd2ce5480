/*
 * Converts BalanceDTO to and from a JSON object keyed by the four uppercase names. fromJson reads
 * each matched value through one shared nullable string adapter, skips unknown keys and records in
 * a bit mask which fields were present. It then builds the object through a constructor found by
 * reflection that takes the mask, caching that constructor for later calls. toJson writes all four
 * keys in a fixed order, writing null fields as JSON null.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BalanceDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BalanceDTO>() {
    /**
     * The position of each name in this list is the index selectName returns below, so the order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IMPORTE", "IMPORTE_CENTIMOS", "MONEDA", "CODIGO_MONEDA")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<BalanceDTO>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("BalanceDTO").append(')') }

    override fun fromJson(reader: JsonReader): BalanceDTO {
        reader.beginObject()
        // Every bit starts set, and each key that is read clears its own bit. For example, reading
        // only MONEDA clears bit 2 and leaves -5, so the constructor uses the defaults for the
        // other three fields.
        var mask = -1
        var amount: String? = null
        var centsAmount: String? = null
        var currency: String? = null
        var currencyCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = nullableStringAdapter.fromJson(reader).also { mask = mask and -2 }
                1 -> centsAmount = nullableStringAdapter.fromJson(reader).also { mask = mask and -3 }
                2 -> currency = nullableStringAdapter.fromJson(reader).also { mask = mask and -5 }
                3 -> currencyCode = nullableStringAdapter.fromJson(reader).also { mask = mask and -9 }
                -1 -> {
                    // An unmatched key is dropped together with its value, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor fills in every field whose mask bit is still set
        val localConstructor: Constructor<BalanceDTO> = constructorRef ?: BalanceDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(amount, centsAmount, currency, currencyCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BalanceDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IMPORTE")
        nullableStringAdapter.toJson(writer, value.amount)

        writer.name("IMPORTE_CENTIMOS")
        nullableStringAdapter.toJson(writer, value.centsAmount)

        writer.name("MONEDA")
        nullableStringAdapter.toJson(writer, value.currency)

        writer.name("CODIGO_MONEDA")
        nullableStringAdapter.toJson(writer, value.currencyCode)

        writer.endObject()
    }
}
