/*
 * Serializable wrapper that lets a list of periodicities travel as a single object.
 */
package com.gallevia.presentation.common.model

import java.io.Serializable

data class PeriodicitiesWrapper(
    var periodicities: List<PeriodicityVO>
) : Serializable
