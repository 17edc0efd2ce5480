/*
 * Reads and writes AccountWrapperDTO as a JSON object keyed ID_PAGINACION, TOTAL and ITEMS,
 * passing each value to a Moshi adapter built once in the constructor. fromJson gathers fields
 * into locals, then builds the object through Kotlin's default-arguments constructor, found by
 * reflection and cached in constructorRef, so that paginationId takes its declared default when
 * the key is absent. TOTAL and ITEMS must be present and non-null.
 */
package com.braroto.empresascuentas.data.remote.dto.wrapper

import com.braroto.empresascuentas.data.remote.dto.AccountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountWrapperDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountWrapperDTO>() {
  /**
   * selectName returns the index of the matched key in this list, so the 0, 1 and 2 branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID_PAGINACION", "TOTAL", "ITEMS")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paginationId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  private val listOfAccountDTOAdapter: JsonAdapter<List<AccountDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountDTO::class.java), emptySet(),
      "accountList")

  @Volatile
  private var constructorRef: Constructor<AccountWrapperDTO>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AccountWrapperDTO").append(')') }

  override fun fromJson(reader: JsonReader): AccountWrapperDTO {
    var paginationId: String? = null
    var total: Int? = null
    var accountList: List<AccountDTO>? = null
    // All bits set means every defaulted parameter uses its default; only bit 0, for paginationId,
    // is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paginationId = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 makes mask0 -2, so the value read here, even an explicit JSON null,
          // replaces the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null fails here at once, while a missing key is only caught after endObject; a
        // repeated key keeps the last value.
        1 -> total = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("total", "TOTAL", reader)
        2 -> accountList = listOfAccountDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("accountList", "ITEMS", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Concurrent first calls may each look the constructor up and store an equivalent one.
    val localConstructor: Constructor<AccountWrapperDTO> = this.constructorRef ?:
        AccountWrapperDTO::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the constructor-marker parameter that follows the mask.
    return localConstructor.newInstance(
        paginationId,
        total ?: throw Util.missingProperty("total", "TOTAL", reader),
        accountList ?: throw Util.missingProperty("accountList", "ITEMS", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountWrapperDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID_PAGINACION")
    nullableStringAdapter.toJson(writer, value.paginationId)
    writer.name("TOTAL")
    intAdapter.toJson(writer, value.total)
    writer.name("ITEMS")
    listOfAccountDTOAdapter.toJson(writer, value.accountList)
    writer.endObject()
  }
}
