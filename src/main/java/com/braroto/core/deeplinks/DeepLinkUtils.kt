/*
 * Holds the deep-link host names, the matcher codes and the two helpers that resolve a link to a
 * code. cleanUri flattens a contrato link so its inner folder becomes the host. getUriMatcher then
 * maps host and path patterns to integer codes. CustomUri combines the two, calling match on the
 * cleaned Uri to produce its code.
 */
package com.braroto.core.deeplinks

import android.content.UriMatcher
import android.net.Uri

class DeepLinkUtils {


    companion object {

        /**
         * Como hay casuísticas que los DeepLinks no terminan en un detalle (ej, Cuentas, Tarjetas, Financiación),
         * la URI mapeada sería "cuentas/cuentas", y el elemento en el path se perdería (ej. "123456789012345678901234").
         * Por este motivo, eliminamos el elemento anterior al path a la hora de evaluar el matcher.
         */
        fun cleanUri(uri: Uri): Uri {
            var cleanUri = uri
            if (uri.pathSegments!=null && uri.pathSegments.isNotEmpty() && uri.host.equals(DeepLinkUtils.HOST_CONTRATO)) {
                cleanUri = Uri.parse(uri.scheme + "://" + uri.pathSegments.subList(1, uri.pathSegments.size).joinToString("/"))
            }
            return cleanUri
        }

        /**
         * Encapulación del matcher de DeepLinks
         */
        fun getUriMatcher() : UriMatcher {
            // match returns NO_MATCH (-1) for any Uri whose host and path fit none of the patterns
            // below.
            val matcher = UriMatcher(UriMatcher.NO_MATCH)
            matcher.addURI(HOST_CUENTAS, null, CODE_CONTRATO_CUENTAS)
            matcher.addURI(HOST_CUENTAS, "/*", CODE_CONTRATO_CUENTAS_DETALLE)
            matcher.addURI(HOST_CUENTAS, "/*/editar_alias", CODE_CUENTAS_EDITAR_ALIAS)
            matcher.addURI(HOST_FINANCIACION, null, CODE_PRESTAMOS)
            matcher.addURI(HOST_FINANCIACION, "/*", CODE_PRESTAMOS_DETALLE)
            matcher.addURI(HOST_INVERSIONES, "/configura_cuentas", CODE_CONFIGURACION_CONFIGURA_CUENTAS)
            matcher.addURI(HOST_OPERACION, "/traspaso", CODE_OPERACION_TRASPASO)
            matcher.addURI(HOST_OPERACION, "/traspaso/*", CODE_OPERACION_TRASPASO_ORIGEN)
            matcher.addURI(HOST_OPERACION, "/transferencia", CODE_OPERACION_TRANSFERENCIA)
            matcher.addURI(HOST_OPERACION, "/transferencia/*", CODE_OPERACION_TRANSFERENCIA_ORIGEN)
            matcher.addURI(HOST_TARJETAS, null, CODE_PRESTAMOS)
            matcher.addURI(HOST_TARJETAS, "/*", CODE_PRESTAMOS_DETALLE)
            matcher.addURI(HOST_TARJETAS, "/*/configuracion", CODE_TARJETAS_CONFIGURACION)
            matcher.addURI(HOST_BUZON, null, CODE_CONTRATO_BUZON)
            // Registering the same host and path again reuses the existing matcher node and
            // overwrites its code. As a result, a bare tarjetas link resolves to 51 and tarjetas
            // with one segment resolves to 52, while the cuentas repeats keep 11 and 12.
            matcher.addURI(HOST_CUENTAS, null, CODE_CONTRATO_CUENTAS)
            matcher.addURI(HOST_CUENTAS, "/*", CODE_CONTRATO_CUENTAS_DETALLE)
            matcher.addURI(HOST_TARJETAS, null, CODE_CONTRATO_TARJETAS)
            matcher.addURI(HOST_TARJETAS, "/*", CODE_CONTRATO_TARJETAS_DETALLE)
            matcher.addURI(HOST_FINANCIACION, null, CODE_CONTRATO_FINANCIACION)
            matcher.addURI(HOST_INVERSIONES, null, CODE_CONTRATO_INVERSIONES)
            matcher.addURI(HOST_FIRMA, null, CODE_CONTRATO_FIRMAS)
            matcher.addURI(HOST_FIRMA, "/*", CODE_CONTRATO_FIRMAS_DETALLE)
            return matcher
        }

        // Hosts de DeepLinks
        const val HOST_CUENTAS = "cuentas"
        const val HOST_FINANCIACION = "financiacion"
        const val HOST_INVERSIONES = "inversiones"
        const val HOST_OPERACION = "operacion"
        const val HOST_TARJETAS = "tarjetas"
        const val HOST_BUZON = "buzon"
        const val HOST_CONTRATO = "contrato"
        const val HOST_FIRMA = "firma"

        // Códigos del uriMatcher
        const val CODE_CONTRATO_CUENTAS = 11
        const val CODE_CONTRATO_CUENTAS_DETALLE = 12
        const val CODE_CUENTAS_EDITAR_ALIAS = 13
        const val CODE_PRESTAMOS = 21
        const val CODE_PRESTAMOS_DETALLE = 22
        const val CODE_CONFIGURACION_CONFIGURA_CUENTAS = 34
        const val CODE_OPERACION_TRASPASO = 40
        const val CODE_OPERACION_TRASPASO_ORIGEN = 42
        const val CODE_OPERACION_TRANSFERENCIA = 43
        const val CODE_OPERACION_TRANSFERENCIA_ORIGEN = 44
        const val CODE_TARJETAS_CONFIGURACION = 53
        const val CODE_CONTRATO_BUZON = 71

        const val CODE_CONTRATO_TARJETAS = 51
        const val CODE_CONTRATO_TARJETAS_DETALLE = 52
        const val CODE_CONTRATO_FINANCIACION = 31
        const val CODE_CONTRATO_INVERSIONES = 41
        const val CODE_CONTRATO_FIRMAS = 61
        const val CODE_CONTRATO_FIRMAS_DETALLE = 62

        /**
         * These string constants are not used by the matcher or by either helper in this class.
         */
        const val ADVERTISING_ID = "idPublicidad"
        const val EMAIL = "email"
        const val PHONE = "movil"
        const val TRUE = "true"
    }


}
