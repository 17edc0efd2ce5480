/*
 * A success detail row with no behaviour of its own, built from plain values.
 */
package com.elroro.coreui.operationsuccess.detaildialog

class AnySuccessDetail(
    override val iconResource: Int? = null,
    override val title: String,
    override val value: String,
    override val line: Boolean = false,
) : SuccessDetail
