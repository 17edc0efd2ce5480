/*
 * Holds one shared AccountEnterpriseProvider, null until something assigns it.
 */
package com.braroto.empresascuentas.provider

object AccountEnterpriseIntegrator {
    var instance: AccountEnterpriseProvider? = null
}
