/*
 * Translates event names into alternative names through a lookup map that is filled on first use.
 * The map is populated on the first lookup from the current values of the EV_ properties. Those
 * properties therefore act as the keys and must hold their final values before
 * getEquivalentFirebaseEvent is first called. Names without an entry pass through unchanged.
 */
package com.braroto.core.utils

import java.util.HashMap

/**
 * Clase de Flurry Constants
 */
object FC {
    // Mapa en el que por el key flurry_event tiene su correspondiente evento de firebase analytics
    @JvmField
    var EquivalentFirebaseEvent = HashMap<String, String>()

    /**
     * Método que pobla el mapa de EquivalentFirebaseEvent si esta vacio
     */
    fun checkEquivalentFirebaseEventIsPopulated() {
        // Population runs only while the map is empty. If any entry was put in the public map
        // beforehand, none of the fourteen defaults is added, and once filled the map is never
        // refreshed.
        if (EquivalentFirebaseEvent.isEmpty()) {
            // Keys are read from the properties at this moment, so reassigning a property later
            // leaves its old value as the key.
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_TJAS] = "AccPreautOcultarPubliTarjetas"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_TARJETA_CONDICIONES] = "AccPreautTarCondiciones"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_TARJETA_MOSTRAR_CONDICIONES] = "AccPreautTarMostrarComisiones"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_TARJETA_SOLICITUD_WEB] = "AccPreautTarSolicitudWeb"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_TARJETA_BUSCAR_OFICINA] = "AccPreautTarBuscarOficina"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_TARJETA_OFICINA_CERCANA] = "AccPreautTarOficinaCercana"
            EquivalentFirebaseEvent[EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_OK] = "ScrPreautTarContratacionOk"
            EquivalentFirebaseEvent[EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_ERROR] = "ScrPreautTarContratacionError"
            EquivalentFirebaseEvent[EV_SCR_PREAUTORIZADO_TARJETA_CONFIGURACION] = "ScrPreautTarConfiguracion"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_MOSTRAR_COMISIONES] = "AccPreautMostrarComisiones"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_CTAS] = "AccPreautOcultarPubliCuentas"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_SEGURO_INFORMACION_PREVIA] = "AccPreautSeguroInformacionPrevia"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_GENERALES] = "AccPreautSeguroCondicionesGenerales"
            EquivalentFirebaseEvent[EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_PARTICULARES] = "AccPreautSeguroCondicionesParticulares"

        }
    }

    /**
     *  Retorna el equivalente del evento firebase analytics
     */
    fun getEquivalentFirebaseEvent(flurryEvent: String): String {
        var flurryEvent = flurryEvent
        // Called on every lookup so callers need no separate setup step; after the first call it
        // only checks isEmpty.
        checkEquivalentFirebaseEventIsPopulated()
        if(EquivalentFirebaseEvent.containsKey(flurryEvent)){
            // The map holds only non-null strings, so containsKey guarantees a value here. For
            // example, Accion_Preautorizado_Mostrar_Comisiones becomes AccPreautMostrarComisiones,
            // while an unknown name such as Foo is returned as is.
            flurryEvent = EquivalentFirebaseEvent.get(flurryEvent)!!
        }
        return flurryEvent
    }

    /**
     * Each property is a var, so its value can change; only the value seen at first population is
     * mapped.
     */
    var EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_TJAS = "Accion_Preautorizado_Ocultar_Publi_Tarjetas"
    var EV_ACCION_PREAUTORIZADO_TARJETA_CONDICIONES = "Accion_Preautorizado_Tarjetas_Condiciones"
    var EV_ACCION_PREAUTORIZADO_TARJETA_MOSTRAR_CONDICIONES = "Accion_Preautorizado_Tarjetas_Mostrar_Comisiones"
    var EV_ACCION_PREAUTORIZADO_TARJETA_SOLICITUD_WEB = "Accion_Preautorizado_Tarjetas_Solicitud_Web"
    var EV_ACCION_PREAUTORIZADO_TARJETA_BUSCAR_OFICINA = "Accion_Preautorizado_Tarjetas_Buscar_Oficina"
    var EV_ACCION_PREAUTORIZADO_TARJETA_OFICINA_CERCANA = "Accion_Preautorizado_Tarjetas_Oficina_Cercana"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_OK = "Scr_Preautorizado_Tarjetas_Contratacion_Ok"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONTRATACION_ERROR = "Scr_Preautorizado_Tarjetas_Contratacion_Error"
    var EV_SCR_PREAUTORIZADO_TARJETA_CONFIGURACION = "Scr_Preautorizado_Tarjetas_Configuracion"
    var EV_ACCION_PREAUTORIZADO_MOSTRAR_COMISIONES = "Accion_Preautorizado_Mostrar_Comisiones"
    var EV_ACCION_PREAUTORIZADO_OCULTAR_PUBLI_CTAS = "Accion_Preautorizado_Ocultar_Publi_Cuentas"
    var EV_ACCION_PREAUTORIZADO_SEGURO_INFORMACION_PREVIA = "Accion_Preautorizado_Seguro_informacion_previa"
    var EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_GENERALES = "Accion_Preautorizado_Seguro_condiciones_generales"
    var EV_ACCION_PREAUTORIZADO_SEGURO_CONDICIONES_PARTICULARES = "Accion_Preautorizado_Seguro_condiciones_particulares"
}
