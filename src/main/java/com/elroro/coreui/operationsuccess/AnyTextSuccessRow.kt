/*
 * Text row whose text is optional and defaults to null.
 */
package com.elroro.coreui.operationsuccess

class AnyTextSuccessRow(override val text: String? = null) : TextSuccessRow{

}
