/*
 * Immutable holder for slider limits, step, currency and two label texts.
 */
package com.teldelix.widgets.components.slider

data class SliderLimitParams(
	val min: Int,
	val max: Int,
	val gap: Int,
	val currency: String,
	val staticLabel: String,
	val dynamicLabel: String
)
