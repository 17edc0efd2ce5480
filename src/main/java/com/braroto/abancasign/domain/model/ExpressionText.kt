/*
 * Holds one nullable text value; equality and hashing use only it.
 */
package com.braroto.abancasign.domain.model

data class ExpressionText(
    val text: String?
)
