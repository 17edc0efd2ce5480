/*
 * Holds compile-time constant event name strings so that callers share one spelling per analytics
 * event.
 */
package com.braroto.empresas.cards.presentation.utils

object AnalyticsEvent {
        //Events
        const val ACC_TARJETA_LOCK_CARD = "AccItemTarjetaBlockCard"
        const val ACC_TARJETA_REQUEST_PIN = "AccItemTarjetaRequestPIN"
        const val ACC_TARJETA_CAMBIAR_LIMITES = "AccItemTarjetaCambiarLimites"
}
