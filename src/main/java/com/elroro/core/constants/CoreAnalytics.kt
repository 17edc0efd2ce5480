/*
 * Holds string constants for analytics parameter names, values and name prefixes, and builds
 * Hashtable parameter maps from them. Each builder call returns a fresh table, so a caller can add
 * entries without affecting other calls.
 */
package com.elroro.core.constants

import java.util.Hashtable

/**
 * Class to provide the analytics constants of the module
 */
object CoreAnalytics {
    const val V_TRUE = "TRUE"
    const val V_FALSE = "FALSE"
    const val V_OK = "OK"
    const val V_KO = "KO"
    const val V_1 = "1"
    const val V_0 = "0"

    const val P_TIPO_ACCESO = "tipo_acceso"
    const val P_ACCION = "accion"
    const val P_RESULTADO_OPERACION = "resultado_operacion"
    const val P_ESTADO = "estado"

    const val PREFIX_SCREEN = "Scr"
    const val PREFIX_COMMAND = "Cmd"
    const val PREFIX_ACTION = "Acc"

    /**
     * This function returns the operation result parameter (OK or KO)
     */
    fun getParamResultadoOperacionOk(resultOk: Boolean): Hashtable<String, String> {
        val drResultado = Hashtable<String, String>()
        // Maps the flag to a single entry: true gives {resultado_operacion=OK} and false gives
        // {resultado_operacion=KO}.
        if(resultOk) drResultado.put(P_RESULTADO_OPERACION, V_OK)
        else drResultado.put(P_RESULTADO_OPERACION, V_KO)

        return drResultado
    }

    /**
     * Wraps one key and value in a new table; both are non-null Strings, which Hashtable requires.
     */
    fun getOnlyOneParam(paramTitle : String, paramValue : String) : Hashtable<String, String> {
        val params = Hashtable<String, String>()
        params.put(paramTitle, paramValue)
        return params
    }
}
