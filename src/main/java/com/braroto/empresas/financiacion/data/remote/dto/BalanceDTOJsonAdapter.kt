/*
 * Reads and writes BalanceDTO as a JSON object with Moshi. Parsing matches each key against four
 * fixed names, decodes known values with a shared nullable String or Long adapter and skips the
 * rest, while a bitmask records which fields were seen. The DTO is then built reflectively through
 * a constructor that gives unseen fields their defaults.
 */
package com.braroto.empresas.financiacion.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalanceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceDTO>() {
    /**
     * This order sets the indexes selectName returns, which the branches in fromJson rely on:
     * IMPORTE is 0 and CODIGO_MONEDA is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IMPORTE", "IMPORTE_CENTIMOS", "MONEDA", "CODIGO_MONEDA")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "amountDTO")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "centAmountDTO")

    @Volatile
    private var constructorRef: Constructor<BalanceDTO>? = null

    override fun toString(): String = buildString(32) {
          append("GeneratedJsonAdapter(").append("BalanceDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): BalanceDTO {
        var amountDTO: String? = null
        var centAmountDTO: Long? = null
        var currencyDTO: String? = null
        var currencyCodeDTO: String? = null
        // All bits start set, meaning every field takes its default; each key read clears its bit,
        // so for an object with only IMPORTE and MONEDA the mask ends as 0xfffffffa, leaving
        // centAmountDTO and currencyCodeDTO at null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amountDTO = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    centAmountDTO = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    currencyDTO = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    currencyCodeDTO = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values so parsing carries on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor = this.constructorRef
            ?: BalanceDTO::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            amountDTO,
            centAmountDTO,
            currencyDTO,
            currencyCodeDTO,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BalanceDTO?) {
        // Null is refused here; wrapping the adapter in nullSafe() makes it write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IMPORTE")
        nullableStringAdapter.toJson(writer, value.amountDTO)
        writer.name("IMPORTE_CENTIMOS")
        nullableLongAdapter.toJson(writer, value.centAmountDTO)
        writer.name("MONEDA")
        nullableStringAdapter.toJson(writer, value.currencyDTO)
        writer.name("CODIGO_MONEDA")
        nullableStringAdapter.toJson(writer, value.currencyCodeDTO)
        writer.endObject()
    }
}
