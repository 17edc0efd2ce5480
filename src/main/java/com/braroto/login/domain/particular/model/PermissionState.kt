/*
 * Pairs a permission name with a state string, which is UNKNOWN until set.
 */
package com.braroto.login.domain.particular.model

data class PermissionState(
    val name: String,
    var state: String = State.UNKNOWN.name // GRANTED, DENIED, UNKNOWN
)
