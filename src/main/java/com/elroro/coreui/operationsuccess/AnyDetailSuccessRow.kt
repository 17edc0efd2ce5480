/*
 * Plain holder for a detail row's header and its SuccessDetail list.
 */
package com.elroro.coreui.operationsuccess

import com.elroro.coreui.operationsuccess.detaildialog.SuccessDetail

class AnyDetailSuccessRow(override val header: String, override val details: List<SuccessDetail>) : DetailSuccessRow
