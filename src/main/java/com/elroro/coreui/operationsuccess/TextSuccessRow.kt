package com.elroro.coreui.operationsuccess

/**
 * Success row showing a paragraph of text.
 */
interface TextSuccessRow : SuccessRow {
    val text: String?
}
