/*
 * Moshi-readable shape of one page of an account's movements, requiring RESULTADO and ITEMS, with
 * ID_PAGINACION defaulting to null.
 */
package com.braroto.empresascuentas.data.remote.dto.wrapper

import com.braroto.empresascuentas.data.remote.dto.AccountMovementDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovementsByAccountWrapperDTO(
  @Json(name = "RESULTADO") val result: String,
  @Json(name = "ID_PAGINACION") val paginationId: String? = null,
  @Json(name = "ITEMS") val accountMovementList: List<AccountMovementDTO>
)
