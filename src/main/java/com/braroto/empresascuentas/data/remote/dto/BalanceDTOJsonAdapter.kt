/*
 * Converts BalanceDTO to and from a JSON object with the keys IMPORTE, IMPORTE_CENTIMOS, MONEDA
 * and CODIGO_MONEDA. Strings go through one nullable String adapter and the cent amount through a
 * nullable Long adapter. Decoding makes one pass over the object and clears a mask bit for each
 * key it meets. It then calls Kotlin's default-argument constructor with that mask; the
 * constructor is found once by reflection and cached. No key is required, so an empty object
 * decodes to a BalanceDTO with every field null.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("IMPORTE", "IMPORTE_CENTIMOS", "MONEDA", "CODIGO_MONEDA")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "amount")

    /**
     * The boxed Long type lets IMPORTE_CENTIMOS be null. It has to match the Long? parameter type
     * used in the constructor lookup below.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "centsAmount")

    @Volatile
    private var constructorRef: Constructor<BalanceDTO>? = null

    override fun fromJson(reader: JsonReader): BalanceDTO {
        var amount: String? = null
        var centsAmount: Long? = null
        var currency: String? = null
        var currencyCode: String? = null
        // Cleared bits mark parameters that were present; the rest take their defaults
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for amount, and bits 1 to 3 follow the order of options.
                    // Because every default is null, a key sent as JSON null and a missing key
                    // give the same result.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    centsAmount = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    // Example: an object with only IMPORTE and MONEDA leaves mask 0xFFFFFFFA, so
                    // bits 1 and 3 stay set and centsAmount and currencyCode fall back to null.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<BalanceDTO>? = constructorRef
        // The first decode looks up the constructor, and the volatile field lets later calls on
        // any thread reuse it.
        if (localConstructor == null) {
            localConstructor = BalanceDTO::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter of the default-argument constructor.
        return localConstructor!!.newInstance(amount, centsAmount, currency, currencyCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BalanceDTO?) {
        if (value == null) {
            // Only non-null values are accepted; nullable values have to go through a nullSafe
            // wrapper.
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

    /**
     * A capacity of 32 is the exact length: 21 characters of prefix, 10 for BalanceDTO and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BalanceDTO").append(')')
    }
}
