/*
 * Holds a settable, shared WidgetsProvider that AccessibilityUtils reads; null means none.
 */
package com.teldelix.widgets.provider

internal class WidgetsIntegrator {
    companion object{
        @JvmField
        var INSTANCE: WidgetsProvider? = null
    }
}
