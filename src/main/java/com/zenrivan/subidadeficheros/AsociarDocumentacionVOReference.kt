/*
 * Returns a property reference bound to the given activity's asociarDocumentacionVO, so callers
 * can get or set it.
 */
package com.zenrivan.subidadeficheros

internal fun asociarDocumentacionVOReference(activity: SubidaDeFicherosBaseActivity) = activity::asociarDocumentacionVO
