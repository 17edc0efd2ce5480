/*
 * Builds a group from a Hashtable: ETIQUETA becomes etiqueta, and each Hashtable in the PARAMETROS
 * Vector becomes a ParametroFirmaDiferidaVO, in Vector order.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class GrupoParametrosFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {

    val ETIQUETA = "ETIQUETA"
    val PARAMETROS = "PARAMETROS"

    var parametros = arrayListOf<ParametroFirmaDiferidaVO>()
    var etiqueta = ""

    init {
        etiqueta = data[ETIQUETA] as String? ?: ""
        // An absent PARAMETROS key iterates an empty Vector, so parametros stays empty.
        for (item in data[PARAMETROS] as Vector<Hashtable<String, Any>>? ?: Vector()  ) {
            parametros.add(ParametroFirmaDiferidaVO(item))
        }
    }

}
