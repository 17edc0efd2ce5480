/*
 * Static, nullable LoginProvider slot, empty until something assigns it.
 */
package com.braroto.login.provider

import kotlin.jvm.JvmField

@Deprecated("Inject LoginProvider instead")
class LoginIntegrator {
    companion object {
        @JvmField
        var INSTANCE: LoginProvider? = null
    }
}
