/*
 * Converts between JSON objects with Spanish upper-case keys and AccountDTO instances using Moshi.
 * fromJson makes one pass over the object: it matches each key against options by index, reads the
 * value with one of the field adapters, and keeps each result in a local variable. It then builds
 * the DTO through a reflected constructor cached in constructorRef, passing a bit mask that marks
 * which defaulted parameters were supplied. toJson writes all fourteen keys in a fixed order with
 * the same adapters. Twelve properties are required and raise an error when null or absent, while
 * ALIAS and SALDO_LIMITE may be null or missing.
 */
package com.braroto.empresascuentas.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All field adapters are looked up from moshi once, when this adapter is built, and every parse
 * and write reuses them.
 */
class AccountDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountDTO>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order, and inserting or reordering a name shifts every later branch.
     * Indexes 2 (ALIAS) and 7 (SALDO_LIMITE) also match the constructor parameter positions whose
     * mask bits are cleared.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "API_ID",
        "IBAN",
        "ALIAS",
        "TIPO_CUENTA",
        "SALDO_TOTAL",
        "SALDO_DISPONIBLE",
        "SALDO_BLOQUEADO",
        "SALDO_LIMITE",
        "MONEDA",
        "DESCRIPCION",
        "NUC",
        "ORDEN",
        "DESTINO_TRASPASO",
        "OPERACIONES_DISPONIBLES"
    )

    /**
     * Shared by every required String property, namely API_ID, IBAN, TIPO_CUENTA, MONEDA,
     * DESCRIPCION and DESTINO_TRASPASO, not only the one named in the third argument.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "apiId"
    )

    /**
     * Used only for ALIAS, whose result may be null and is passed to the constructor without a
     * check.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "alias"
    )

    /**
     * Read for the three required balances SALDO_TOTAL, SALDO_DISPONIBLE and SALDO_BLOQUEADO, each
     * followed by its own null check.
     */
    val balanceDTOAdapter: JsonAdapter<BalanceDTO> = moshi.adapter<BalanceDTO>(
        BalanceDTO::class.java,
        emptySet(),
        "totalBalance"
    )

    /**
     * Used only for SALDO_LIMITE, where a null result is accepted.
     */
    val nullableBalanceDTOAdapter: JsonAdapter<BalanceDTO?> = moshi.adapter<BalanceDTO?>(
        BalanceDTO::class.java,
        emptySet(),
        "limitedBalance"
    )

    /**
     * Built for the primitive long type, so NUC must be a JSON number. The result is boxed into
     * the local nuc and unboxed again by the constructor's long parameter.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "nuc"
    )

    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "order"
    )

    /**
     * Builds the List<String> type at runtime so Moshi supplies a collection adapter with String
     * elements. It is used only for OPERACIONES_DISPONIBLES.
     */
    val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "availableOperations"
    )

    /**
     * Holds the reflected constructor after the first parse. Because it is volatile, a value
     * stored by one thread is visible to others. Two threads parsing at the same time may both
     * look it up and each store an equivalent constructor.
     */
    @Volatile
    var constructorRef: Constructor<AccountDTO>? = null

    /**
     * Returns the fixed text GeneratedJsonAdapter(AccountDTO). The 32 is only the builder's
     * starting capacity.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AccountDTO").append(')')
    }

    /**
     * Reads one JSON object and returns a new AccountDTO, or throws if a required property is null
     * or absent. Keys not listed in options are skipped. A repeated key overwrites the earlier
     * value, so its last occurrence wins.
     */
    public override fun fromJson(reader: JsonReader): AccountDTO {
        // Each local starts as null, so after the loop a null means the key never appeared or, for
        // the two optional keys, held JSON null.
        var apiId: String? = null
        var iban: String? = null
        var alias: String? = null
        var type: String? = null
        var totalBalance: BalanceDTO? = null
        var availableBalance: BalanceDTO? = null
        var blockedBalance: BalanceDTO? = null
        var limitedBalance: BalanceDTO? = null
        var currency: String? = null
        var description: String? = null
        var nuc: Long? = null
        var order: Int? = null
        var transferDestinationIndicator: String? = null
        var availableOperations: List<String>? = null
        // Bit mask of optional parameters still to be filled with their defaults
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options of the next key, or -1 when the key is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, nested or not, must be consumed
                    // so the reader stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apiId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here at once with
                    // unexpectedNull. A key that never appears is caught later by missingProperty.
                    if (apiId == null) {
                        throw Util.unexpectedNull(
                            "apiId",
                            "API_ID",
                            reader
                        )
                    }
                }
                1 -> {
                    iban = stringAdapter.fromJson(reader)
                    if (iban == null) {
                        throw Util.unexpectedNull(
                            "iban",
                            "IBAN",
                            reader
                        )
                    }
                }
                2 -> {
                    alias = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), alias's position among the constructor parameters,
                    // to mark it as supplied, so starting from -1 the mask becomes -5. The bit is
                    // cleared even when the value is null, so an explicit ALIAS null gives null
                    // rather than any default.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "TIPO_CUENTA",
                            reader
                        )
                    }
                }
                4 -> {
                    totalBalance = balanceDTOAdapter.fromJson(reader)
                    if (totalBalance == null) {
                        throw Util.unexpectedNull(
                            "totalBalance",
                            "SALDO_TOTAL",
                            reader
                        )
                    }
                }
                5 -> {
                    availableBalance = balanceDTOAdapter.fromJson(reader)
                    if (availableBalance == null) {
                        throw Util.unexpectedNull(
                            "availableBalance",
                            "SALDO_DISPONIBLE",
                            reader
                        )
                    }
                }
                6 -> {
                    blockedBalance = balanceDTOAdapter.fromJson(reader)
                    if (blockedBalance == null) {
                        throw Util.unexpectedNull(
                            "blockedBalance",
                            "SALDO_BLOQUEADO",
                            reader
                        )
                    }
                }
                7 -> {
                    limitedBalance = nullableBalanceDTOAdapter.fromJson(reader)
                    // Clears bit 7 (value 128) for limitedBalance at parameter position 7. If
                    // ALIAS was also read, the mask becomes -1 & ~4 & ~128 = -133.
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull(
                            "currency",
                            "MONEDA",
                            reader
                        )
                    }
                }
                9 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "DESCRIPCION",
                            reader
                        )
                    }
                }
                10 -> {
                    // NUC is held in a boxed Long so that null can stand for "not yet seen".
                    nuc = longAdapter.fromJson(reader)
                    if (nuc == null) {
                        throw Util.unexpectedNull(
                            "nuc",
                            "NUC",
                            reader
                        )
                    }
                }
                11 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull(
                            "order",
                            "ORDEN",
                            reader
                        )
                    }
                }
                12 -> {
                    transferDestinationIndicator = stringAdapter.fromJson(reader)
                    if (transferDestinationIndicator == null) {
                        throw Util.unexpectedNull(
                            "transferDestinationIndicator",
                            "DESTINO_TRASPASO",
                            reader
                        )
                    }
                }
                13 -> {
                    availableOperations = listOfStringAdapter.fromJson(reader)
                    if (availableOperations == null) {
                        throw Util.unexpectedNull(
                            "availableOperations",
                            "OPERACIONES_DISPONIBLES",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // Reads the volatile field once into a local so the null check and the later use see the
        // same value.
        val localConstructor: Constructor<AccountDTO>? = this.constructorRef
        val constructorRef: Constructor<AccountDTO>? = when (localConstructor) {
            null -> {
                // Looks up the constructor that Kotlin emits for default arguments: the fourteen
                // property types, then an Int mask and a marker parameter. This signature must
                // match AccountDTO's primary constructor exactly, or getDeclaredConstructor throws
                // NoSuchMethodException.
                AccountDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BalanceDTO::class.java,
                    BalanceDTO::class.java,
                    BalanceDTO::class.java,
                    BalanceDTO::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { result ->
                    this.constructorRef = result
                }
            }
            else -> localConstructor
        }
        // Arguments are evaluated in parameter order, so when several required keys are absent the
        // error names the first one in that order. The mask tells the constructor to use defaults
        // for whichever of alias and limitedBalance still has its bit set. In Kotlin's scheme only
        // the bits of defaulted parameters are checked, so the set bits of required ones are
        // ignored. The trailing null fills the marker parameter.
        return constructorRef!!.newInstance(
            apiId ?: throw Util.missingProperty(
                "apiId",
                "API_ID",
                reader
            ),
            iban ?: throw Util.missingProperty(
                "iban",
                "IBAN",
                reader
            ),
            alias,
            type ?: throw Util.missingProperty(
                "type",
                "TIPO_CUENTA",
                reader
            ),
            totalBalance ?: throw Util.missingProperty(
                "totalBalance",
                "SALDO_TOTAL",
                reader
            ),
            availableBalance ?: throw Util.missingProperty(
                "availableBalance",
                "SALDO_DISPONIBLE",
                reader
            ),
            blockedBalance ?: throw Util.missingProperty(
                "blockedBalance",
                "SALDO_BLOQUEADO",
                reader
            ),
            limitedBalance,
            currency ?: throw Util.missingProperty(
                "currency",
                "MONEDA",
                reader
            ),
            description ?: throw Util.missingProperty(
                "description",
                "DESCRIPCION",
                reader
            ),
            nuc ?: throw Util.missingProperty(
                "nuc",
                "NUC",
                reader
            ),
            order ?: throw Util.missingProperty(
                "order",
                "ORDEN",
                reader
            ),
            transferDestinationIndicator ?: throw Util.missingProperty(
                "transferDestinationIndicator",
                "DESTINO_TRASPASO",
                reader
            ),
            availableOperations ?: throw Util.missingProperty(
                "availableOperations",
                "OPERACIONES_DISPONIBLES",
                reader
            ),
            mask,
            null
        )
    }

    /**
     * Writes every property under its JSON key, in the same order as options. A null AccountDTO is
     * rejected, so callers that need null output must wrap the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: AccountDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("API_ID")
        stringAdapter.toJson(writer, value.apiId)
        writer.name("IBAN")
        stringAdapter.toJson(writer, value.iban)
        writer.name("ALIAS")
        // A null alias is handed to the writer. Whether the ALIAS name and a null then appear in
        // the output depends on the writer's serializeNulls setting, and the same holds for
        // SALDO_LIMITE.
        nullableStringAdapter.toJson(writer, value.alias)
        writer.name("TIPO_CUENTA")
        stringAdapter.toJson(writer, value.type)
        writer.name("SALDO_TOTAL")
        balanceDTOAdapter.toJson(writer, value.totalBalance)
        writer.name("SALDO_DISPONIBLE")
        balanceDTOAdapter.toJson(writer, value.availableBalance)
        writer.name("SALDO_BLOQUEADO")
        balanceDTOAdapter.toJson(writer, value.blockedBalance)
        writer.name("SALDO_LIMITE")
        nullableBalanceDTOAdapter.toJson(writer, value.limitedBalance)
        writer.name("MONEDA")
        stringAdapter.toJson(writer, value.currency)
        writer.name("DESCRIPCION")
        stringAdapter.toJson(writer, value.description)
        writer.name("NUC")
        // The primitive adapters write nuc and order as plain JSON numbers, matching how fromJson
        // reads them back.
        longAdapter.toJson(writer, value.nuc)
        writer.name("ORDEN")
        intAdapter.toJson(writer, value.order)
        writer.name("DESTINO_TRASPASO")
        stringAdapter.toJson(writer, value.transferDestinationIndicator)
        writer.name("OPERACIONES_DISPONIBLES")
        // The list goes through the List<String> adapter, which writes a JSON array of strings.
        listOfStringAdapter.toJson(writer, value.availableOperations)
        writer.endObject()
    }
}
