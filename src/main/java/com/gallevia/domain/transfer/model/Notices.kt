/*
 * Nullable mobile and Mail list; a null list and an empty list compare unequal.
 */
package com.gallevia.domain.transfer.model

data class Notices(
    val mobile: String?,
    val mails: List<Mail>?
)
