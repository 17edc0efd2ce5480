/*
 * Mutable string dates plus a periodicity code; only endDate may be null, and it is not
 * Serializable.
 */
package com.gallevia.domain.common.model

data class PeriodicSending (
        var startDate: String,
        var endDate : String?,
        var periodicityCode: String
)
