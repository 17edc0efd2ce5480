/*
 * Serializable pair of a periodicity code and its readable description, both mutable.
 */
package com.gallevia.presentation.common.model

import java.io.Serializable

data class PeriodicityVO(
    var code: String,
    var description: String
) : Serializable
