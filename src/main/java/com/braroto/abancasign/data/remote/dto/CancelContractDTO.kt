/*
 * Holds the RESULTADO string; without @JsonClass, no adapter is generated.
 */
package com.braroto.abancasign.data.remote.dto

import com.squareup.moshi.Json

class CancelContractDTO(
    @Json(name = "RESULTADO") val result: String
)
