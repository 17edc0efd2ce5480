/*
 * Serializable, mutable card record; every field accepts null except availableBalance, which
 * requires a Balance.
 */
package com.gallevia.domain.common.model

import java.io.Serializable

data class DestinationCard(
        var apiId: String?,
        var pan: String?,
        var alias: String?,
        var availableBalance: Balance,
        var type: String?,
        var description: String?
) : Serializable
