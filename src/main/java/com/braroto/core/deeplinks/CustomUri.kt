package com.braroto.core.deeplinks

import android.content.UriMatcher
import android.net.Uri

/**
 * Parser de la Uri con las propiedades mapeadas para su uso en el Intent de la DeepLinkActivity
 */

class CustomUri(val uri: Uri) {

    /**
     * A new matcher is built for each instance, so matching never shares state between links.
     */
    private var uriMatcher: UriMatcher = DeepLinkUtils.getUriMatcher()
    var parentPath: String = uri.host?: ""
    var parentQuery: String? = null
    var childPath: String? = null
    var childQuery: String? = null

    /**
     * Recomputed on every read. The contrato prefix is stripped before matching, so
     * "contrato/cuentas/abc" gives the same code as "cuentas/abc".
     */
    val code: Int
        get() = uriMatcher.match(DeepLinkUtils.cleanUri(uri))

    init {
        // Si el dominio es contrato, hay una subcarpeta, ej.: cuentas/ o financiacion/
        if (parentPath == DeepLinkUtils.HOST_CONTRATO) {
            // For "contrato/cuentas/abc/editar_alias": parentQuery "cuentas", childPath "abc",
            // childQuery "editar_alias". Segments past the third are ignored.
            if (uri.pathSegments.size > 0) {
                parentQuery = uri.pathSegments[0]
            }
            if (uri.pathSegments.size > 1) {
                childPath = uri.pathSegments[1]
            }
            if (uri.pathSegments.size > 2) {
                childQuery = uri.pathSegments[2]
            }
        } else {
            // For "cuentas/abc": childPath "cuentas", childQuery "abc", and parentQuery stays
            // null.
            childPath = parentPath
            if (uri.pathSegments.size > 0) {
                childQuery = uri.pathSegments[0]
            }
        }
    }
}
