/*
 * Sealed operation categories, each tagged with a fixed id constant and holding an optional
 * pagination id plus a mutable operation list copied from the constructor argument, so adding
 * items never alters the caller's list.
 */
package com.braroto.abancasign.domain.model

import java.io.Serializable

sealed class SignedOperationType(
    var id: String,
    var paginationId: String?,
    var list: MutableList<BaseOperation>
) : Serializable {

    /**
     * Pending takes PendingOperation items, while Cancelled and Signed take Operation; all are
     * widened to BaseOperation when copied.
     */
    class Pending(paginationId: String? = null, list: List<PendingOperation> = ArrayList()) :
        SignedOperationType(OPERATION_PENDING, paginationId, list.toMutableList<BaseOperation>())

    class Cancelled(paginationId: String? = null, list: List<Operation> = ArrayList()) :
        SignedOperationType(OPERATION_CANCELED, paginationId, list.toMutableList<BaseOperation>())

    class Signed(paginationId: String? = null, list: List<Operation> = ArrayList()) :
        SignedOperationType(OPERATION_SIGNED, paginationId, list.toMutableList<BaseOperation>())

}
