/*
 * Builds a PopupModel from a response table. The title and subtitle come from the explicit POPUP
 * keys or, failing those, from the nested PANTALLA table through ErrorUtils.
 */
package com.elroro.coreutils.extensions

import com.elroro.coreui.base.PopupModel
import com.elroro.coreutils.ErrorUtils
import java.util.Hashtable

@Suppress("UNCHECKED_CAST")
fun Hashtable<String, *>.extractPopup(extractSubtitle: Boolean = true): PopupModel {
    val ht = this
    val response = ht["PANTALLA"] as? Hashtable<String, String>
    // Whether the key is present decides the source. A present non-String value gives null rather
    // than falling back to PANTALLA.
    val title = if (ht.containsKey("POPUP_TITULO")) {
        ht["POPUP_TITULO"] as? String
    } else {
        if (response != null) ErrorUtils.extractTitle(response) else null
    }
    // With extractSubtitle false, the subtitle stays an empty string, not null.
    var subTitle: String? = ""
    if (extractSubtitle) {
        subTitle = if (ht.containsKey("POPUP_TEXTO")) {
            ht["POPUP_TEXTO"] as? String
        } else {
            if (response != null) ErrorUtils.extractSubtitle(response) else null
        }
    }
    return PopupModel(title, subTitle)
}
