/*
 * Icon row holding a drawable resource id; hasLines defaults to true.
 */
package com.elroro.coreui.operationsuccess

class AnyIconSuccessRow(override val iconResource: Int, override val hasLines: Boolean = true) : IconSuccessRow
