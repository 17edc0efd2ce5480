/*
 * Converts AccountMovementsRequestDTO to and from JSON using the same eleven upper-case keys the
 * data class declares. fromJson reads keys in any order into locals, skips unknown ones and
 * records in a bitmask which optional keys appeared. It then checks the three required strings and
 * builds the object through Kotlin's default-arguments constructor, which is found once by
 * reflection and cached. toJson writes every key in a fixed order.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Clase generada por Moshi para gestionar el parseo de Json.
 */
class AccountMovementsRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountMovementsRequestDTO>() {

    @Volatile
    private var constructorRef: Constructor<AccountMovementsRequestDTO>? = null

    /**
     * The order of these keys sets the indices selectName returns: 0 is ID_CLIENTE_CONTRATO and 10
     * is IMPORTE_HASTA. Reordering the keys requires reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "ID_CLIENTE_CONTRATO",
        "ID_PAGINACION", "NUM_ELEMENTOS_PAGINA", "ID_PRODUCTO", "TIPO_BUSQUEDA",
        "FECHA_INICIO", "FECHA_FIN", "TIPO_ORDENACION", "CONCEPTO",
        "IMPORTE_DESDE", "IMPORTE_HASTA")

    /**
     * Used for the three required keys; a null it returns is rejected after reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "contratcId")

    /**
     * Used for the eight optional keys, where a JSON null is accepted and stored.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paginationId")


    override fun toString(): String = StringBuilder(48).append("GeneratedJsonAdapter(")
        .append("AccountMovementsRequestDTO").append(')').toString()

    override fun fromJson(reader: JsonReader): AccountMovementsRequestDTO {
        var contratcId: String? = null
        var paginationId: String? = null
        var elementsPerPage: String? = null
        var productId: String? = null
        var searchType: String? = null
        var initDateSearch: String? = null
        var endDateSearch: String? = null
        var sortType: String? = null
        var concept: String? = null
        var amountFrom: String? = null
        var amountTo: String? = null
        // Cada bit a cero indica un campo opcional presente en el JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unmatched name, so the -1 branch must
            // skip both the name and its value. A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A required key that is present with a JSON null fails here with
                    // unexpectedNull. An absent key fails later with missingProperty.
                    contratcId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contratcId", "ID_CLIENTE_CONTRATO", reader)
                }
                1 -> {
                    paginationId = this.nullableStringAdapter.fromJson(reader)
                    // Each optional branch clears the bit whose position equals that property's
                    // constructor parameter index, here bit 1; a bit left set makes the
                    // constructor use the default. For example, if ID_PAGINACION is the only
                    // optional key present, mask goes from -1 to 0xFFFFFFFD, so paginationId comes
                    // from the array and the rest default to null. An explicit null still clears
                    // the bit.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    elementsPerPage = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("elementsPerPage", "NUM_ELEMENTOS_PAGINA", reader)
                }
                3 -> {
                    productId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productId", "ID_PRODUCTO", reader)
                }
                4 -> {
                    searchType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    initDateSearch = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    endDateSearch = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    sortType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    concept = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    amountFrom = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    amountTo = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }
            }
        }

        reader.endObject()

        // The constructor takes the eleven properties, an Int bitmask and a marker parameter, and
        // is resolved only on the first call.
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef
            ?: (AccountMovementsRequestDTO::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it })
        // The array has thirteen slots: the eleven properties, the mask at index 11 and a null
        // marker at index 12.
        val result = arrayOfNulls<Any>(13)
        // Required keys are checked in the order contract, page size, product, so when several are
        // missing only the first is reported.
        if (contratcId != null) {
            result[0] = contratcId
            result[1] = paginationId
            if (elementsPerPage != null) {
                result[2] = elementsPerPage
                if (productId != null) {
                    result[3] = productId
                    result[4] = searchType
                    result[5] = initDateSearch
                    result[6] = endDateSearch
                    result[7] = sortType
                    result[8] = concept
                    result[9] = amountFrom
                    result[10] = amountTo
                    result[11] = mask
                    result[12] = null
                } else {
                    throw Util.missingProperty("productId", "ID_PRODUCTO", reader)
                }
            } else {
                throw Util.missingProperty("elementsPerPage", "NUM_ELEMENTOS_PAGINA", reader)
            }
        } else {
            throw Util.missingProperty("contratcId", "ID_CLIENTE_CONTRATO", reader)
        }
        return constructorRef.newInstance(*result)
    }

    override fun toJson(writer: JsonWriter, value: AccountMovementsRequestDTO?) {
        if (value == null) {
            // Null input is rejected rather than written as JSON null; callers need a nullSafe
            // wrapper to allow it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All eleven keys are written in a fixed order whatever their values; whether null
            // optional values actually appear depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("ID_CLIENTE_CONTRATO")
            this.stringAdapter.toJson(writer, value.contratcId)
            writer.name("ID_PAGINACION")
            this.nullableStringAdapter.toJson(writer, value.paginationId)
            writer.name("NUM_ELEMENTOS_PAGINA")
            this.stringAdapter.toJson(writer, value.elementsPerPage)
            writer.name("ID_PRODUCTO")
            this.stringAdapter.toJson(writer, value.productId)
            writer.name("TIPO_BUSQUEDA")
            this.nullableStringAdapter.toJson(writer, value.searchType)
            writer.name("FECHA_INICIO")
            this.nullableStringAdapter.toJson(writer, value.initDateSearch)
            writer.name("FECHA_FIN")
            this.nullableStringAdapter.toJson(writer, value.endDateSearch)
            writer.name("TIPO_ORDENACION")
            this.nullableStringAdapter.toJson(writer, value.sortType)
            writer.name("CONCEPTO")
            this.nullableStringAdapter.toJson(writer, value.concept)
            writer.name("IMPORTE_DESDE")
            this.nullableStringAdapter.toJson(writer, value.amountFrom)
            writer.name("IMPORTE_HASTA")
            this.nullableStringAdapter.toJson(writer, value.amountTo)
            writer.endObject()
        }
    }
}
