package com.braroto.login.provider

import android.content.Context

/**
 * When this provider is non-null, the particular view model can choose lite login. It checks
 * isPagoSeguro() and compares getPinFails() against maxRetriesLoginLite().
 */
interface LiteLoginProvider {
    /**
     * método para comprobar login lite
     */
    fun isPagoSeguro(): Boolean

    /**
     * Variable para obtener cuantas veces se ha saltado el Login normal
     */
    fun getPinFails(): Int

    /**
     * método que debe ser invocado para aumentar en uno la cantidad de reintentos
     */
    fun incrementPinFail()

    /**
     * método para limpiar datos
     */
    fun clean()

    /**
     * Método que debe devolver el número de reintentos máximos para Login Lite
     */
    fun maxRetriesLoginLite(): Int


    /**
     * método para saltar a la funcionalidad de PagoSeguro
     */
    fun startPagoSeguroActivityIntent(context: Context, data: String, cerrarApp: Boolean = false)
}
