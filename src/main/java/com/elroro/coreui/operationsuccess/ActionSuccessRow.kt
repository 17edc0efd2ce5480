/*
 * Success row contract adding a header, an action label and an Intent.
 */
package com.elroro.coreui.operationsuccess

import android.content.Intent

interface ActionSuccessRow : SuccessRow {
    val header: String
    val actionName: String
    val action : Intent
}
