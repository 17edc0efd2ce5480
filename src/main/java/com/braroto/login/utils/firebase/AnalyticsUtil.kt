package com.braroto.login.utils.firebase

import java.util.Hashtable

object AnalyticsUtil {
    /**
     * Returns a Hashtable with the right parameter set (Ok / Ko)
     * to a value depending on a state received by parameter.
     *
     * @param resultOk is the operation state.
     */
    fun getParamResultadoOperacionOk(resultOk: Boolean): Hashtable<String, String> {
        // Always holds exactly one entry, resultado_operacion: "OK" when resultOk is true, "KO"
        // otherwise.
        return Hashtable<String, String>().apply {
            when (resultOk) {
                true -> put("resultado_operacion", "OK")
                false -> put("resultado_operacion", "KO")
            }
        }
    }
}
