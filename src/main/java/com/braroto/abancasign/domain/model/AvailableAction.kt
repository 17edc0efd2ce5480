/*
 * Read-only holder of three nullable strings for sign, cancel and availability.
 */
package com.braroto.abancasign.domain.model

data class AvailableAction(
    val sign: String?,
    val cancel: String?,
    val available: String?
)
