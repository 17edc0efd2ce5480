/*
 * Callback that gets the tapped period's value and its row index.
 */
package com.elroro.coreui.widgets.movementfilter

interface MovementFilterPeriodInterface {
    fun selectedPeriod(period: Int, position: Int)
}
