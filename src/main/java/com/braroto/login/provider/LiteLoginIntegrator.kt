/*
 * Global mutable slot for a LiteLoginProvider, null until something assigns it.
 */
package com.braroto.login.provider

import kotlin.jvm.JvmField

@Deprecated("Inject LiteLoginProvider instead")
class LiteLoginIntegrator {
    companion object {
        @JvmField
        var INSTANCE: LiteLoginProvider? = null
    }
}
