/*
 * Returns a property reference bound to the given activity's infoPantallas, which reads the
 * current value on each access.
 */
package com.zenrivan.subidadeficheros

internal fun infoPantallasReference(activity: SubidaDeFicherosBaseActivity) = activity::infoPantallas
