/*
 * One detail row: an optional icon resource, a title, a value, and whether to show a separator.
 */
package com.elroro.coreui.operationsuccess.detaildialog

import java.io.Serializable

interface SuccessDetail : Serializable {
    val iconResource: Int?
    val title: String
    val value: String
    val line: Boolean
}
