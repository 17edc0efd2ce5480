/*
 * Response model with a single optional result text that defaults to null.
 */
package com.elroro.core

import com.google.gson.annotations.SerializedName

data class EmptyResponseDTO(@SerializedName("RESULTADO") val result: String? = null)
