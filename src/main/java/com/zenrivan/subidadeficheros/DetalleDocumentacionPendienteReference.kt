/*
 * Returns a property reference bound to the given activity's detalleDocumentacionPendiente, which
 * reads the current value on each access.
 */
package com.zenrivan.subidadeficheros

internal fun detalleDocumentacionPendienteReference(activity: SubidaDeFicherosBaseActivity) = activity::detalleDocumentacionPendiente
