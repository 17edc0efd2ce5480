/*
 * Recognises internal deep links by an exact, case-sensitive scheme match.
 */
package com.braroto.core.utils

import android.net.Uri

object UriUtils {
    fun isInternalDeeplink(uri: Uri) = uri.scheme == "examplebank.empresas"
}
