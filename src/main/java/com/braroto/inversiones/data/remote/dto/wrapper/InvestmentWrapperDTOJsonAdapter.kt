/*
 * Reads and writes InvestmentWrapperDTO as a JSON object keyed RESULTADO, ID_PAGINACION, TOTAL and
 * ITEMS, with each value handled by a per-type adapter taken from the Moshi instance once at
 * construction. fromJson gathers the fields in any order into local nullable variables and records
 * in a bit mask whether ID_PAGINACION appeared. It then builds the object through a cached
 * reflective constructor that applies the declared default for an omitted field. toJson writes all
 * four keys in a fixed order.
 */
package com.braroto.inversiones.data.remote.dto.wrapper

import com.braroto.inversiones.data.remote.dto.InvestmentDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvestmentWrapperDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvestmentWrapperDTO>() {
    /**
     * The index order must match the branches in fromJson: 0 RESULTADO, 1 ID_PAGINACION, 2 TOTAL,
     * 3 ITEMS.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO",
        "ID_PAGINACION", "TOTAL", "ITEMS")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "result")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paginationId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "total")

    private val listOfInvestmentDTOAdapter: JsonAdapter<List<InvestmentDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InvestmentDTO::class.java),
        emptySet(), "investmentList")

    /**
     * Looked up on the first parse and reused after that; if two threads race, the lookup simply
     * runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<InvestmentWrapperDTO>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("InvestmentWrapperDTO").append(')') }

    override fun fromJson(reader: JsonReader): InvestmentWrapperDTO {
        var result: String? = null
        var paginationId: String? = null
        var total: Int? = null
        var investmentList: List<InvestmentDTO>? = null
        // All bits set means every defaultable parameter takes its default; only bit 1
        // (paginationId) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        // If a key repeats, the last value wins because each branch overwrites its local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, while an absent key fails
                // later in missingProperty.
                0 -> result = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "RESULTADO", reader)
                // -1 and 0xfffffffd gives -3, so when ID_PAGINACION is present, even as JSON null,
                // its value is passed as given instead of the default.
                1 -> {
                    paginationId = nullableStringAdapter.fromJson(reader)
                    // Clear the default-value bit of paginationId.
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> total = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("total", "TOTAL", reader)
                3 -> investmentList = listOfInvestmentDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("investmentList", "ITEMS", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types are the four fields plus the mask Int and the marker, which together
        // match Kotlin's default-argument constructor.
        val localConstructor: Constructor<InvestmentWrapperDTO> = this.constructorRef ?:
                InvestmentWrapperDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        // The trailing null fills the marker slot; the mask decides which arguments are replaced
        // by defaults.
        return localConstructor.newInstance(
            result ?: throw Util.missingProperty("result", "RESULTADO", reader),
            paginationId,
            total ?: throw Util.missingProperty("total", "TOTAL", reader),
            investmentList ?: throw Util.missingProperty("investmentList", "ITEMS", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InvestmentWrapperDTO?) {
        if (value == null) {
            // A null wrapper is rejected here; a nullSafe() wrapper is needed to write a null
            // value.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RESULTADO")
        stringAdapter.toJson(writer, value.result)
        writer.name("ID_PAGINACION")
        nullableStringAdapter.toJson(writer, value.paginationId)
        writer.name("TOTAL")
        intAdapter.toJson(writer, value.total)
        writer.name("ITEMS")
        listOfInvestmentDTOAdapter.toJson(writer, value.investmentList)
        writer.endObject()
    }
}
