/*
 * Carries a failed call's follow-up action, with an optional popup and optional raw error data.
 */
package com.elroro.coreui.base

import com.braroto.abancanetwork.model.ModelAction

import java.io.Serializable
import java.util.Hashtable

data class BaseError(
    val action: ModelAction.Acciones,
    val popup: PopupModel? = null,
    val error: Hashtable<String, *>? = null
) : Serializable
