/*
 * Title row whose title is optional and defaults to null.
 */
package com.elroro.coreui.operationsuccess

class AnyTitleSuccessRow(override val title: String? = null) : TitleSuccessRow
