package com.elroro.coreui.operationsuccess

/**
 * Success row showing the title; a null title shows the generic one.
 */
interface TitleSuccessRow : SuccessRow {
    val title: String?
}
