/*
 * Converts IdentificationEnterpriseDTO to and from JSON objects keyed by the upper-case names in
 * options, using Moshi. fromJson reads keys in any order into local variables and skips unknown
 * ones. It then builds the DTO through a cached reflective constructor that takes a bit mask
 * marking which optional values were absent. RESULTADO, ID_CLIENTE and NOMBRE_USUARIO must be
 * present and non-null, while the other three may be missing or null. toJson writes all six keys
 * in a fixed order and rejects a null DTO.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdentificationEnterpriseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentificationEnterpriseDTO>() {

    /**
     * A name's position in this list is the index selectName returns in fromJson, so reordering it
     * means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "RESULTADO",
            "ID_CLIENTE",
            "NOMBRE_USUARIO",
            "LISTA_CONTRATOS",
            "APP2APP_ERROR_REDIRECT_URL",
            "APP2APP_INFO"
        )

    /**
     * Shared by the three required text fields; nulls are rejected by fromJson itself, not by this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "result"
    )

    private val nullableListOfClientContractDTOAdapter: JsonAdapter<List<ClientContractDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClientContractDTO::class.java
            ),
            emptySet(),
            "contractList"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "app2appErrorRedirectUrl"
    )

    /**
     * Keys and values are read as untyped JSON, so APP2APP_INFO keeps whatever nested shape the
     * payload has.
     */
    private val nullableMapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Types.subtypeOf(Any::class.java),
                Types.subtypeOf(Any::class.java)
            ),
            emptySet(),
            "app2appInfo"
        )

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(")
            append("IdentificationEnterpriseDTO")
            append(')')
        }

    /**
     * Filled on the first fromJson call and reused afterwards; concurrent first calls may each
     * look the constructor up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<IdentificationEnterpriseDTO>? = null

    override fun fromJson(reader: JsonReader): IdentificationEnterpriseDTO {

        var result: String? = null
        var clientId: String? = null
        var userName: String? = null
        var contractList: List<ClientContractDTO>? = null
        var app2appErrorRedirectUrl: String? = null
        var app2appInfo: Map<*, *>? = null
        // Starts with every bit set. Bits 3, 4 and 5 stand for contractList,
        // app2appErrorRedirectUrl and app2appInfo, and each is cleared when its key appears, even
        // with a null value. A set bit tells the constructor to use that parameter's default. With
        // all three keys present, the mask becomes -1 with 8, 16 and 32 cleared, which is -57.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, while a missing key
                    // fails later when the constructor arguments are built.
                    if (result == null) {
                        throw Util.unexpectedNull(
                            "result",
                            "RESULTADO",
                            reader
                        )
                    }
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull(
                            "clientId",
                            "ID_CLIENTE",
                            reader
                        )
                    }
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw Util.unexpectedNull(
                            "userName",
                            "NOMBRE_USUARIO",
                            reader
                        )
                    }
                }
                3 -> {
                    contractList = nullableListOfClientContractDTOAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    app2appErrorRedirectUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    app2appInfo = nullableMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter types are the DTO's six properties followed by the mask and the marker,
        // which is why the marker slot receives null below.
        val localConstructor: Constructor<IdentificationEnterpriseDTO> = constructorRef
            ?: IdentificationEnterpriseDTO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                List::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Required values are checked in argument order, so when several keys are missing the
        // error names the first one, result.
        return localConstructor.newInstance(
            result ?: throw Util.missingProperty(
                "result",
                "RESULTADO",
                reader
            ),
            clientId ?: throw Util.missingProperty(
                "clientId",
                "ID_CLIENTE",
                reader
            ),
            userName ?: throw Util.missingProperty(
                "userName",
                "NOMBRE_USUARIO",
                reader
            ),
            contractList,
            app2appErrorRedirectUrl,
            app2appInfo,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: IdentificationEnterpriseDTO?) {
        // Writing a null DTO needs nullSafe(), which handles the null before this method runs.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RESULTADO")
        stringAdapter.toJson(
            writer, value.result
        )
        writer.name("ID_CLIENTE")
        stringAdapter.toJson(
            writer, value.clientId
        )
        writer.name("NOMBRE_USUARIO")
        stringAdapter.toJson(
            writer, value.userName
        )
        // Optional properties are passed to their nullable adapters even when they are null, so
        // their names are always emitted.
        writer.name("LISTA_CONTRATOS")
        nullableListOfClientContractDTOAdapter.toJson(
            writer, value.contractList
        )
        writer.name("APP2APP_ERROR_REDIRECT_URL")
        nullableStringAdapter.toJson(
            writer, value.app2appErrorRedirectUrl
        )
        writer.name("APP2APP_INFO")
        nullableMapOfNullableAnyNullableAnyAdapter.toJson(
            writer, value.app2appInfo
        )
        writer.endObject()
    }
}
