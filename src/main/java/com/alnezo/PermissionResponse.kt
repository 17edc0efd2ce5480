/*
 * Models three permission outcomes: granted, permanently denied, or denied.
 */
package com.alnezo

sealed class PermissionResponse {
    object GRANTED : PermissionResponse()
    object PERMANENTLY_DENIED: PermissionResponse()
    object DENIED: PermissionResponse()
}
