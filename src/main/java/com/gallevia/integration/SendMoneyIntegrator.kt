/*
 * Holds one app-wide, mutable and nullable SendMoneyProvider slot.
 */
package com.gallevia.integration

object SendMoneyIntegrator {
    var INSTANCE : SendMoneyProvider? = null
}
