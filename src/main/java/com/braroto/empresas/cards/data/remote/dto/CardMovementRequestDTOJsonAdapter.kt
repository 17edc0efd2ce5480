/*
 * Converts CardMovementRequestDTO to and from JSON with Moshi, mapping each uppercase wire key to
 * a constructor argument. Reading walks the object once and rejects nulls or absences for the four
 * required strings. It also records in a bit mask which optional keys appeared. A lazily cached
 * synthetic constructor then uses that mask so absent optional fields take their declared
 * defaults. Writing emits all nine keys in declaration order.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardMovementRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardMovementRequestDTO>() {

    /**
     * Key order matters: selectName returns the position in this list, and the when branches in
     * fromJson treat that position as the field index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID_CLIENTE_CONTRATO",
        "ID_PAGINACION",
        "NUM_ELEMENTOS_PAGINA",
        "ID_TARJETA",
        "TIPO_BUSQUEDA",
        "PAN_TARJETA_BENEFICIARIA",
        "FECHA_INICIO",
        "FECHA_FIN",
        "TIPO_TARJETA",
    )

    /**
     * Serves all four non-null properties, even though it is created under the name
     * clientContractId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "clientContractId",
    )

    /**
     * One adapter serves all five nullable properties and may return null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paginationId",
    )

    @Volatile
    private var constructorRef: Constructor<CardMovementRequestDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CardMovementRequestDTO)"

    override fun fromJson(reader: JsonReader): CardMovementRequestDTO {
        var clientContractId: String? = null
        var paginationId: String? = null
        var numberItemsPage: String? = null
        var cardId: String? = null
        var searchType: String? = null
        var panBeneficiaryCard: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var cardType: String? = null
        // Each optional property read clears its bit so the constructor does not apply its default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped, while a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // A JSON null here throws at once, whereas a missing key is caught only after the
                // loop.
                0 -> clientContractId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientContractId", "ID_CLIENTE_CONTRATO", reader)
                1 -> {
                    paginationId = nullableStringAdapter.fromJson(reader)
                    // 0xFFFFFFFD has every bit set except bit 1, which clears the flag for
                    // paginationId, the second constructor parameter. The other optional branches
                    // clear bits 4 to 7 the same way.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> numberItemsPage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("numberItemsPage", "NUM_ELEMENTOS_PAGINA", reader)
                3 -> cardId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardId", "ID_TARJETA", reader)
                4 -> {
                    searchType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    panBeneficiaryCard = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> cardType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardType", "TIPO_TARJETA", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Resolves the synthetic constructor Kotlin emits for default arguments: nine strings, an
        // int mask and a marker. Concurrent first calls may each look it up and store an
        // equivalent result.
        val constructor = constructorRef ?: CardMovementRequestDTO::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Example: a body with only the four required keys and ID_PAGINACION leaves mask0 as
        // 0xFFFFFFFD. Bits 4 to 7 stay set, so searchType, panBeneficiaryCard, startDate and
        // endDate take their null defaults; the trailing null fills the marker slot.
        return constructor.newInstance(
            clientContractId ?: throw Util.missingProperty(
                "clientContractId",
                "ID_CLIENTE_CONTRATO",
                reader,
            ),
            paginationId,
            numberItemsPage ?: throw Util.missingProperty(
                "numberItemsPage",
                "NUM_ELEMENTOS_PAGINA",
                reader,
            ),
            cardId ?: throw Util.missingProperty("cardId", "ID_TARJETA", reader),
            searchType,
            panBeneficiaryCard,
            startDate,
            endDate,
            cardType ?: throw Util.missingProperty("cardType", "TIPO_TARJETA", reader),
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CardMovementRequestDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written; whether null optional values appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ID_CLIENTE_CONTRATO")
        stringAdapter.toJson(writer, value.clientContractId)
        writer.name("ID_PAGINACION")
        nullableStringAdapter.toJson(writer, value.paginationId)
        writer.name("NUM_ELEMENTOS_PAGINA")
        stringAdapter.toJson(writer, value.numberItemsPage)
        writer.name("ID_TARJETA")
        stringAdapter.toJson(writer, value.cardId)
        writer.name("TIPO_BUSQUEDA")
        nullableStringAdapter.toJson(writer, value.searchType)
        writer.name("PAN_TARJETA_BENEFICIARIA")
        nullableStringAdapter.toJson(writer, value.panBeneficiaryCard)
        writer.name("FECHA_INICIO")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("FECHA_FIN")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.name("TIPO_TARJETA")
        stringAdapter.toJson(writer, value.cardType)
        writer.endObject()
    }
}
