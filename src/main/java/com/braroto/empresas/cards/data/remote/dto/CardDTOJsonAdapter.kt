/*
 * Converts card records between CardDTO objects and JSON objects whose keys are upper-case names
 * such as API_ID or SALDO_DISPUESTO, using Moshi. Reading walks the object once. Each key is
 * matched against a fixed option table, and its value is handed to a child adapter for that value
 * type. Required fields are then checked, and the object is built through a cached reflective
 * constructor that also takes a bit mask for the optional fields. Writing emits all 23 keys in one
 * fixed order. The child adapters and the cached constructor are created once per adapter instance
 * and shared by every call.
 */
package com.braroto.empresas.cards.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Child adapters are requested from the given Moshi instance at construction, so that Moshi must
 * be able to supply adapters for BalanceDTO, OperationsLimitDTO and CardBeneficiaryDTO before this
 * adapter can be built.
 */
class CardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CardDTO>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering or
     * inserting a key means renumbering every branch of the when there; for example "ALIAS" at
     * index 2 is handled by branch 2.
     */
    val options = JsonReader.Options.of(
        "API_ID",
        "PAN",
        "ALIAS",
        "FECHA_CADUCIDAD",
        "LIMITE_CREDITO",
        "SALDO_DISPUESTO",
        "SALDO_DISPONIBLE",
        "SALDO_VENCIDO",
        "LIMITE_OPERACIONES",
        "MONEDA",
        "TIPO",
        "ESTADO",
        "SITUACION",
        "DESCRIPCION",
        "DESCRIPCION_TIPO",
        "DESCRIPCION_ESTADO",
        "ACTIVAR",
        "ENCENDER",
        "NUC",
        "ORDEN",
        "DESTINO_TRASPASO",
        "OPERACIONES_DISPONIBLES",
        "TARJETAS_BENEFICIARIAS"
    )

    /**
     * One adapter per value type serves every field of that type: stringAdapter reads all required
     * String fields, even though its third argument names only apiId.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "apiId")
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "alias")
    /**
     * The nullable and non-null BalanceDTO adapters are requested with the same type and
     * annotations; whether null is accepted is decided in fromJson, which throws on null only for
     * the three required balances.
     */
    val nullableBalanceDTOAdapter = moshi.adapter<BalanceDTO?>(BalanceDTO::class.java, emptySet(), "creditLimit")
    val balanceDTOAdapter = moshi.adapter<BalanceDTO>(BalanceDTO::class.java, emptySet(), "drawnBalance")
    val operationsLimitDTOAdapter = moshi.adapter<OperationsLimitDTO>(OperationsLimitDTO::class.java, emptySet(), "operationsLimit")
    val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "nuc")
    val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "order")
    /**
     * The parameterized List<String> type keeps the element type, so each element is read by a
     * String adapter rather than as an untyped value.
     */
    val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "availableOperations")
    val nullableListOfCardBeneficiaryDTOAdapter = moshi.adapter<List<CardBeneficiaryDTO>>(Types.newParameterizedType(List::class.java, CardBeneficiaryDTO::class.java), emptySet(), "beneficiaryCards")
    @Volatile
    var constructorRef: Constructor<CardDTO>? = null
    override fun toString(): String {
        // The capacity 29 is the exact length of the returned text (21 characters of prefix, 7 for
        // the class name, 1 for the closing parenthesis), so the builder never grows.
        val result = StringBuilder(29)
            .append("GeneratedJsonAdapter(")
            .append("CardDTO")
            .append(')')
            .toString()
        return result
    }

    /**
     * Each local starts as null, meaning "not seen". A repeated key overwrites the earlier value,
     * and an explicit null for a required field throws at once through unexpectedNull. A required
     * key never seen throws through missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): CardDTO {
        var apiId: String? = null
        var pan: String? = null
        var alias: String? = null
        var expiryDate: String? = null
        var creditLimit: BalanceDTO? = null
        var drawnBalance: BalanceDTO? = null
        var availableBalance: BalanceDTO? = null
        var dueBalance: BalanceDTO? = null
        var operationsLimit: OperationsLimitDTO? = null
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
        var order: Int? = null
        var transferDestinationIndicator: String? = null
        var availableOperations: List<String>? = null
        var beneficiaryCards: List<CardBeneficiaryDTO>? = null
        // The mask starts with all 32 bits set, and reading an optional field clears the bit at
        // that parameter's position. A bit still set tells the constructor to use that parameter's
        // default. Alias is parameter 2, so 4294967291 is 0xFFFFFFFB, every bit except bit 2.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the option index of the current key, or -1 when the key is not in
            // options. For -1 both the name and its whole value are skipped, so the reader stays
            // positioned at the next key.
            when (reader.selectName(options)) {
                // A required field whose JSON value is null fails here, and the error names both
                // the Kotlin property and the JSON key. A key that is absent altogether is caught
                // later, at construction.
                0 -> apiId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("apiId", "API_ID", reader)
                1 -> pan = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pan", "PAN", reader)
                2 -> {
                    // The bit is cleared even when the value read is null. An explicit "ALIAS":
                    // null therefore yields a null alias, while a missing ALIAS key leaves bit 2
                    // set so the constructor default applies.
                    alias = nullableStringAdapter.fromJson(reader)
                    // Null-checks are ignored for nullable properties
                    mask0 = mask0 and 4294967291L.toInt()
                }
                3 -> expiryDate = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("expiryDate", "FECHA_CADUCIDAD", reader)
                4 -> {
                    // 4294967279 is 0xFFFFFFEF, which clears bit 4, the position of creditLimit
                    // among the constructor parameters.
                    creditLimit = nullableBalanceDTOAdapter.fromJson(reader)
                    // Null-checks are ignored for nullable properties
                    mask0 = mask0 and 4294967279L.toInt()
                }
                // A second BalanceDTO adapter exists because LIMITE_CREDITO may be null, while
                // this balance and the next two must not be.
                5 -> drawnBalance =  balanceDTOAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("drawnBalance", "SALDO_DISPUESTO", reader)
                6 -> availableBalance =  balanceDTOAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("availableBalance", "SALDO_DISPONIBLE", reader)
                7 -> dueBalance = balanceDTOAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("dueBalance", "SALDO_VENCIDO", reader)
                8 -> operationsLimit = operationsLimitDTOAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("operationsLimit", "LIMITE_OPERACIONES", reader)
                9 -> currency = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("currency", "MONEDA", reader)
                10 -> type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "TIPO", reader)
                11 -> state = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("state", "ESTADO", reader)
                12 -> {
                    // 4294963199 is 0xFFFFEFFF, which clears bit 12 for situation, parameter 12.
                    situation = nullableStringAdapter.fromJson(reader)
                    // Null-checks are ignored for nullable properties
                    mask0 = mask0 and 4294963199L.toInt()
                }
                13 -> description = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("description", "DESCRIPCION", reader)
                14 -> descriptionType = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("descriptionType", "DESCRIPCION_TIPO", reader)
                15 -> descriptionState = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("descriptionState", "DESCRIPCION_ESTADO", reader)
                16 -> canBeActivated = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("canBeActivated", "ACTIVAR", reader)
                17 -> canBeSwitchedOn = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("canBeSwitchedOn", "ENCENDER", reader)
                // nuc and order are held as boxed Long and Int so that null can mean the key was
                // not seen; the constructor takes them as primitives, and newInstance unboxes
                // them.
                18 -> nuc = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("nuc", "NUC", reader)
                19 -> order = intAdapter.fromJson(reader)  ?:
                    throw Util.unexpectedNull("order", "ORDEN", reader)
                20 -> transferDestinationIndicator = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("transferDestinationIndicator",
                        "DESTINO_TRASPASO",
                        reader)
                21 -> availableOperations = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("availableOperations", "OPERACIONES_DISPONIBLES", reader)
                22 -> {
                    // 4290772991 is 0xFFBFFFFF, which clears bit 22 for beneficiaryCards. Example:
                    // an object with ALIAS and TARJETAS_BENEFICIARIAS but without LIMITE_CREDITO
                    // or SITUACION ends with bits 2 and 22 cleared and bits 4 and 12 still set, so
                    // creditLimit and situation take their defaults.
                    beneficiaryCards = nullableListOfCardBeneficiaryDTOAdapter.fromJson(reader)
                    // Null-checks are ignored for nullable properties
                    mask0 = mask0 and 4290772991L.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. Missing-property checks run only after it, so an
        // incomplete object fails only after the whole object has been consumed.
        reader.endObject()

        // The lookup lists the 23 field types followed by an Int mask and the default-constructor
        // marker type. This is the form Kotlin uses for a constructor with default arguments. nuc
        // and order are matched as primitive long and int.
        val localConstructor: Constructor<CardDTO> = constructorRef
            ?: CardDTO::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            BalanceDTO::class.java,
            BalanceDTO::class.java,
            BalanceDTO::class.java,
            BalanceDTO::class.java,
            OperationsLimitDTO::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments follow constructor parameter order, which is also the option order, so the
        // first missing required field in that order is the one reported. mask0 fills the Int
        // slot, and the trailing null fills the marker slot.
        return localConstructor.newInstance(apiId ?: throw Util.missingProperty("apiId", "API_ID", reader),
            pan ?: throw Util.missingProperty("pan", "PAN", reader),
            alias, // No missing property check for nullable properties
            expiryDate ?: throw Util.missingProperty("expiryDate", "FECHA_CADUCIDAD", reader),
            creditLimit, // No missing property check for nullable properties
            drawnBalance ?: throw Util.missingProperty("drawnBalance", "SALDO_DISPUESTO", reader),
            availableBalance ?: throw Util.missingProperty("availableBalance", "SALDO_DISPONIBLE", reader),
            dueBalance ?: throw Util.missingProperty("dueBalance", "SALDO_VENCIDO", reader),
            operationsLimit ?: throw Util.missingProperty("operationsLimit", "LIMITE_OPERACIONES", reader),
            currency ?: throw Util.missingProperty("currency", "MONEDA", reader),
            type ?: throw Util.missingProperty("type", "TIPO", reader),
            state ?: throw Util.missingProperty("state", "ESTADO", reader),
            situation, // No missing property check for nullable properties
            description ?: throw Util.missingProperty("description", "DESCRIPCION", reader),
            descriptionType ?: throw Util.missingProperty("descriptionType", "DESCRIPCION_TIPO", reader),
            descriptionState ?: throw Util.missingProperty("descriptionState", "DESCRIPCION_ESTADO", reader),
            canBeActivated ?: throw Util.missingProperty("canBeActivated", "ACTIVAR", reader),
            canBeSwitchedOn ?: throw Util.missingProperty("canBeSwitchedOn", "ENCENDER", reader),
            nuc ?: throw Util.missingProperty("nuc", "NUC", reader),
            order ?: throw Util.missingProperty("order", "ORDEN", reader),
            transferDestinationIndicator ?: throw Util.missingProperty("transferDestinationIndicator", "DESTINO_TRASPASO", reader),
            availableOperations ?: throw Util.missingProperty("availableOperations", "OPERACIONES_DISPONIBLES", reader),
            beneficiaryCards, // No missing property check for nullable properties
            mask0,
        null)
    }

    /**
     * Writes every property under its JSON key, in the same order as options, including the
     * nullable ones. A null CardDTO itself is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CardDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this fixed order, so a read-then-write round trip can reorder
        // the source keys. It also drops any unknown keys that fromJson skipped.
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
        writer.name("LIMITE_OPERACIONES")
        operationsLimitDTOAdapter.toJson(writer, value.operationsLimit)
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
        longAdapter.toJson(writer, value.nuc)
        writer.name("ORDEN")
        intAdapter.toJson(writer, value.order)
        writer.name("DESTINO_TRASPASO")
        stringAdapter.toJson(writer, value.transferDestinationIndicator)
        writer.name("OPERACIONES_DISPONIBLES")
        listOfStringAdapter.toJson(writer, value.availableOperations)
        writer.name("TARJETAS_BENEFICIARIAS")
        // When beneficiaryCards, alias, creditLimit or situation is null, whether the key appears
        // with a JSON null or is left out depends on the writer's serializeNulls setting.
        nullableListOfCardBeneficiaryDTOAdapter.toJson(writer, value.beneficiaryCards)
        writer.endObject()
    }
}
