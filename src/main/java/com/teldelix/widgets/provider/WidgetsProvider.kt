/*
 * Lets the host force contrast mode on; it defaults to off.
 */
package com.teldelix.widgets.provider

interface WidgetsProvider {
    fun isContrastEnabled(): Boolean = false
}
