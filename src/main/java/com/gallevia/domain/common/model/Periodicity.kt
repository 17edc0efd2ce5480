/*
 * Serializable, mutable code and description pair; unlike Currency, both may be null.
 */
package com.gallevia.domain.common.model

import java.io.Serializable

data class Periodicity(
    var code: String?,
    var description: String?
) : Serializable
