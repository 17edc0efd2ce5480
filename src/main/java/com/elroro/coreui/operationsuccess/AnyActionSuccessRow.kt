/*
 * Plain holder for an action row's header, action label and Intent.
 */
package com.elroro.coreui.operationsuccess

import android.content.Intent

class AnyActionSuccessRow(override val header: String, override val actionName: String, override val action: Intent) : ActionSuccessRow
