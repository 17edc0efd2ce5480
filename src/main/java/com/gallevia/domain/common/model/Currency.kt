/*
 * Serializable, mutable pair of a required code and its description.
 */
package com.gallevia.domain.common.model

import java.io.Serializable

data class Currency(
    var code: String,
    var description: String
) : Serializable
