/*
 * Read-only view of provisioning, login and session expiry state.
 */
package com.elroro.core.providers

interface SessionProvider {
    val isProvisioned: Boolean
    val isLogged: Boolean
    val isSessionExpired: Boolean
}
