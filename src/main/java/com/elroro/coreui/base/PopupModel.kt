/*
 * Holds a popup's title and text, both optional, and is Serializable so it can go into Bundle
 * extras.
 */
package com.elroro.coreui.base

import java.io.Serializable

data class PopupModel(val popupTitle: String?, val popupText: String?) : Serializable {
    companion object {
        const val POPUP_TITLE = "POPUP_TITULO"
        const val POPUP_TEXTO = "POPUP_TEXTO"
    }
}
