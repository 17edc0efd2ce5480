/*
 * Moshi-readable shape of one page of accounts, with ITEMS and TOTAL required and ID_PAGINACION
 * defaulting to null when absent.
 */
package com.braroto.empresascuentas.data.remote.dto.wrapper

import com.braroto.empresascuentas.data.remote.dto.AccountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountWrapperDTO(
  @Json(name = "ID_PAGINACION") val paginationId: String? = null,
  @Json(name = "TOTAL") val total: Int,
  @Json(name = "ITEMS") val accountList: List<AccountDTO>
)
