/*
 * Holds the granted and denied PermissionVO lists from one multi-permission request, as a
 * Serializable value.
 */
package com.alnezo

import com.alnezo.presentation.model.PermissionVO
import java.io.Serializable

data class MultiplePermissionResponse(
    val grantedList: List<PermissionVO>,
    val deniedList: List<PermissionVO>
) : Serializable
