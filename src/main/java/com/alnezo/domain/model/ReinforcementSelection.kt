/*
 * Pairs the user's answer with the permission it concerns, sent as one unit.
 */
package com.alnezo.domain.model

data class ReinforcementSelection(
    val actionResult: ActionResult,
    val permission: Permission
)
