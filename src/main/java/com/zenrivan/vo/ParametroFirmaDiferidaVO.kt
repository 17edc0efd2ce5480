/*
 * Builds a labelled parameter from a Hashtable: ETIQUETA becomes etiqueta, and each Hashtable in
 * VALORES becomes an ItemValorParametrosFirmaDiferidaVO, in order.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class ParametroFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {

    val ETIQUETA = "ETIQUETA"
    val VALORES = "VALORES"

    var valores = arrayListOf<ItemValorParametrosFirmaDiferidaVO>()
    var etiqueta = ""

    init {
        etiqueta = data[ETIQUETA] as String? ?: ""
        // An absent VALORES key leaves valores empty.
        for (item in data[VALORES] as Vector<Hashtable<String, Any>>? ?: Vector()  ) {
            valores.add(ItemValorParametrosFirmaDiferidaVO(item))
        }
    }

}
