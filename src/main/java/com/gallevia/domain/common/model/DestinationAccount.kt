/*
 * Serializable, mutable account record; every field accepts null, including the nested
 * Serializable Balance.
 */
package com.gallevia.domain.common.model

import java.io.Serializable

data class DestinationAccount(
    var apiId: String?,
    var iban: String?,
    var alias: String?,
    var type: String?,
    var availableBalance: Balance?,
    var currency: String?,
    var description: String?
) : Serializable
