/*
 * Holds the start and end of a period as Long values.
 */
package com.elroro.coreui.widgets.movementfilter

data class MovementFilterPeriodDates(val dateInit: Long, val dateEnd: Long)
