/*
 * Lists the three user answers, each logged as its own analytics event.
 */
package com.alnezo.domain.model

enum class ActionResult {
    CONFIGURAR, NO_MOSTRAR_MAS, EN_OTRO_MOMENTO
}
