/*
 * Data class wrapping one mail string, with value-based equality and copy.
 */
package com.gallevia.domain.transfer.model

data class Mail(
    val mail: String
)
