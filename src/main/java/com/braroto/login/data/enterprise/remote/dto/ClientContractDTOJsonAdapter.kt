/*
 * Converts ClientContractDTO to and from a JSON object with eleven fixed uppercase keys, each
 * holding a string. fromJson reads the object once, matching each key by its position in the
 * options list, and decodes every value with the one shared String adapter. It builds the DTO only
 * after the object has been closed, and fails if any key is absent. toJson writes the same eleven
 * keys in the same order as the options list. Both directions reject nulls: a JSON null for a
 * known key, or a null DTO passed in to be written.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientContractDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClientContractDTO>() {

  /**
   * selectName returns a key's index in this list, so "ID_CONTRATO" gives 2, and each index must
   * match a branch in fromJson. Inserting a name in the middle would shift every later branch onto
   * the wrong field.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("ID_CLIENTE_CONTRATO",
      "NUMERO_DE_CLIENTE", "ID_CONTRATO", "DENOMINACION_CONTRATO", "NOTIF_HASH_ID",
      "NUM_FIRMAS_PENDIENTES", "IDIOMA", "FORMATO_CUENTA", "FORMATO_FECHA", "FORMATO_IMPORTE",
      "FORMATO_TARJETA")

  /**
   * One String adapter serves all eleven fields, because every field is read and written as a
   * non-null String.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "idClientContract")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ClientContractDTO").append(')') }

  /**
   * Each local stays null until its key is seen. A repeated key overwrites the earlier value, so
   * the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): ClientContractDTO {
    var idClientContract: String? = null
    var clientNumber: String? = null
    var idContract: String? = null
    var contractDenomination: String? = null
    var notifHashId: String? = null
    var numPendingSign: String? = null
    var language: String? = null
    var accountFormat: String? = null
    var dateFormat: String? = null
    var amountFormat: String? = null
    var cardFormat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here at once through unexpectedNull.
        // A key that never appears is reported separately, after the object has been read.
        0 -> idClientContract = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("idClientContract", "ID_CLIENTE_CONTRATO", reader)
        1 -> clientNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clientNumber", "NUMERO_DE_CLIENTE", reader)
        2 -> idContract = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idContract",
            "ID_CONTRATO", reader)
        3 -> contractDenomination = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contractDenomination", "DENOMINACION_CONTRATO", reader)
        4 -> notifHashId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notifHashId", "NOTIF_HASH_ID", reader)
        5 -> numPendingSign = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numPendingSign", "NUM_FIRMAS_PENDIENTES", reader)
        6 -> language = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("language", "IDIOMA", reader)
        7 -> accountFormat = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accountFormat", "FORMATO_CUENTA", reader)
        8 -> dateFormat = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateFormat", "FORMATO_FECHA", reader)
        9 -> amountFormat = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amountFormat", "FORMATO_IMPORTE", reader)
        10 -> cardFormat = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardFormat", "FORMATO_TARJETA", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name so that the reader lands on the next key.
          // Unrecognised keys are therefore ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Absence can only be judged once every key has been read, so the missing-field checks are
    // made in the constructor arguments below.
    reader.endObject()
    // The arguments are checked in parameter order, and the first absent field throws. For
    // example, an object lacking only "IDIOMA" passes the first six fields and then fails naming
    // language and IDIOMA.
    return ClientContractDTO(
        idClientContract = idClientContract ?: throw
            Util.missingProperty("idClientContract", "ID_CLIENTE_CONTRATO", reader),
        clientNumber = clientNumber ?: throw Util.missingProperty("clientNumber",
            "NUMERO_DE_CLIENTE", reader),
        idContract = idContract ?: throw Util.missingProperty("idContract", "ID_CONTRATO", reader),
        contractDenomination = contractDenomination ?: throw
            Util.missingProperty("contractDenomination", "DENOMINACION_CONTRATO", reader),
        notifHashId = notifHashId ?: throw Util.missingProperty("notifHashId", "NOTIF_HASH_ID",
            reader),
        numPendingSign = numPendingSign ?: throw
            Util.missingProperty("numPendingSign", "NUM_FIRMAS_PENDIENTES", reader),
        language = language ?: throw Util.missingProperty("language", "IDIOMA", reader),
        accountFormat = accountFormat ?: throw Util.missingProperty("accountFormat",
            "FORMATO_CUENTA", reader),
        dateFormat = dateFormat ?: throw Util.missingProperty("dateFormat", "FORMATO_FECHA",
            reader),
        amountFormat = amountFormat ?: throw Util.missingProperty("amountFormat", "FORMATO_IMPORTE",
            reader),
        cardFormat = cardFormat ?: throw Util.missingProperty("cardFormat", "FORMATO_TARJETA",
            reader)
    )
  }

  /**
   * A null DTO throws a NullPointerException rather than writing JSON null; nullable values need
   * the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: ClientContractDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, and a name is always followed by its value. fromJson can therefore
    // read this output back and map each key to the same field.
    writer.beginObject()
    writer.name("ID_CLIENTE_CONTRATO")
    stringAdapter.toJson(writer, value.idClientContract)
    writer.name("NUMERO_DE_CLIENTE")
    stringAdapter.toJson(writer, value.clientNumber)
    writer.name("ID_CONTRATO")
    stringAdapter.toJson(writer, value.idContract)
    writer.name("DENOMINACION_CONTRATO")
    stringAdapter.toJson(writer, value.contractDenomination)
    writer.name("NOTIF_HASH_ID")
    stringAdapter.toJson(writer, value.notifHashId)
    writer.name("NUM_FIRMAS_PENDIENTES")
    stringAdapter.toJson(writer, value.numPendingSign)
    writer.name("IDIOMA")
    stringAdapter.toJson(writer, value.language)
    writer.name("FORMATO_CUENTA")
    stringAdapter.toJson(writer, value.accountFormat)
    writer.name("FORMATO_FECHA")
    stringAdapter.toJson(writer, value.dateFormat)
    writer.name("FORMATO_IMPORTE")
    stringAdapter.toJson(writer, value.amountFormat)
    writer.name("FORMATO_TARJETA")
    stringAdapter.toJson(writer, value.cardFormat)
    writer.endObject()
  }
}
