/*
 * Holds a money row's header, importeCentimos, optional monedaHost and footer.
 */
package com.elroro.coreui.operationsuccess

class AnyMoneySuccessRow(override val header: String, override val importeCentimos: Long, override val monedaHost: String?, override val footer: String) : MoneySuccessRow
