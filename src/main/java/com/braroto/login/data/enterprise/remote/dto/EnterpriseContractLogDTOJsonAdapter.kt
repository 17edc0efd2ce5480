/*
 * Converts EnterpriseContractLogDTO to and from a JSON object keyed by uppercase Spanish names.
 * fromJson accepts the keys in any order through the options table and stores each value in a
 * local variable. It then checks that the five required strings were present before it builds the
 * DTO. toJson writes all seven keys in one fixed order. The three delegate adapters are looked up
 * from the Moshi instance once, at construction, and reused on every call.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnterpriseContractLogDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnterpriseContractLogDTO>() {

    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson must follow the same order. Reordering the list without renumbering the
     * branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "RESULTADO",
        "FECHA_ULTIMO_ACCESO",
        "HORA_ULTIMO_ACCESO",
        "NUM_MENSAJES_SIN_LEER",
        "MOSTRAR_NUM_MENSAJES_SIN_LEER",
        "PUBLICIDAD",
        "URL_CAMPANA_INTERNA"
    )

    /**
     * This adapter is shared by the five required string fields; whenever it yields null, fromJson
     * turns that into an unexpectedNull error that names both the Kotlin property and the JSON
     * key.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "result")
    private val nullableAdvertisingDTOAdapter =
        moshi.adapter<AdvertisingDTO?>(AdvertisingDTO::class.java, emptySet(), "advertising")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "internalCampaignUrl")

    /**
     * Each local starts as null, so after the loop null means the key never appeared. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): EnterpriseContractLogDTO {
        var result: String? = null
        var dateLastAccess: String? = null
        var datetimeLastAccess: String? = null
        var unreadMessages: String? = null
        var showUnreadMessages: String? = null
        var advertising: AdvertisingDTO? = null
        var internalCampaignUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "RESULTADO", reader)
                1 -> dateLastAccess = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateLastAccess", "FECHA_ULTIMO_ACCESO", reader)
                2 -> datetimeLastAccess = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "datetimeLastAccess",
                        "HORA_ULTIMO_ACCESO",
                        reader
                    )
                3 -> unreadMessages = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unreadMessages", "NUM_MENSAJES_SIN_LEER", reader)
                4 -> showUnreadMessages = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "showUnreadMessages",
                        "MOSTRAR_NUM_MENSAJES_SIN_LEER",
                        reader
                    )
                // Optional fields: a JSON null and an absent key both leave null here, and neither
                // one raises an error.
                5 -> advertising = nullableAdvertisingDTOAdapter.fromJson(reader)
                6 -> internalCampaignUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after its name, so an unknown key holding an object or
                    // array is passed over whole and the next hasNext call lands on the following
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required-field checks run only after the whole object is consumed, and the first
        // missing key in this order is the one reported. For example, {"RESULTADO":"OK"} fails on
        // FECHA_ULTIMO_ACCESO.
        if (result == null) throw Util.missingProperty("result", "RESULTADO", reader)
        if (dateLastAccess == null) throw Util.missingProperty("dateLastAccess", "FECHA_ULTIMO_ACCESO", reader)
        if (datetimeLastAccess == null) throw Util.missingProperty("datetimeLastAccess", "HORA_ULTIMO_ACCESO", reader)
        if (unreadMessages == null) throw Util.missingProperty("unreadMessages", "NUM_MENSAJES_SIN_LEER", reader)
        if (showUnreadMessages == null) {
            throw Util.missingProperty("showUnreadMessages", "MOSTRAR_NUM_MENSAJES_SIN_LEER", reader)
        }

        return EnterpriseContractLogDTO(
            result = result,
            dateLastAccess = dateLastAccess,
            datetimeLastAccess = datetimeLastAccess,
            unreadMessages = unreadMessages,
            showUnreadMessages = showUnreadMessages,
            advertising = advertising,
            internalCampaignUrl = internalCampaignUrl
        )
    }

    /**
     * A null DTO is rejected rather than written as JSON null. Callers that need null output must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: EnterpriseContractLogDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("RESULTADO")
            stringAdapter.toJson(this, value.result)
            name("FECHA_ULTIMO_ACCESO")
            stringAdapter.toJson(this, value.dateLastAccess)
            name("HORA_ULTIMO_ACCESO")
            stringAdapter.toJson(this, value.datetimeLastAccess)
            name("NUM_MENSAJES_SIN_LEER")
            stringAdapter.toJson(this, value.unreadMessages)
            name("MOSTRAR_NUM_MENSAJES_SIN_LEER")
            stringAdapter.toJson(this, value.showUnreadMessages)
            name("PUBLICIDAD")
            nullableAdvertisingDTOAdapter.toJson(this, value.advertising)
            name("URL_CAMPANA_INTERNA")
            nullableStringAdapter.toJson(this, value.internalCampaignUrl)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnterpriseContractLogDTO)"
}
