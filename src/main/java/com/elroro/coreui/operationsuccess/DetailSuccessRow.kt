/*
 * Success row contract adding a header and a list of SuccessDetail entries.
 */
package com.elroro.coreui.operationsuccess

import com.elroro.coreui.operationsuccess.detaildialog.SuccessDetail

interface DetailSuccessRow : SuccessRow {
    val header: String
    val details : List<SuccessDetail>
}
