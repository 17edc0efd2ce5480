package com.elroro.coreui.operationsuccess

/**
 * Success row showing an amount in cents between a header and a footer.
 */
interface MoneySuccessRow : SuccessRow {
    val header: String
    val importeCentimos: Long
    val monedaHost: String?
    val footer: String
}
