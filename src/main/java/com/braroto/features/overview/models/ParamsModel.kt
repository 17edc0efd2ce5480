/*
 * Holds parameters copied from a Hashtable by fromHashtable, which assigns each field only when
 * its key is present. Absent keys therefore leave the default or previously loaded value. List
 * values are reduced to their String elements. The numeric limit arrives as a string and is parsed
 * to an Int or null. getlanguagesSorted returns the language table ordered by its values.
 */
package com.braroto.features.overview.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class ParamsModel : BaseModel {
    companion object {
        const val IDIOMAS = "IDIOMAS"
        const val COSTE_CORREO = "COSTE_CORREO"
        const val CODIGO_SWIFT = "SWIFT_CODE"
        const val COMISION_TRASPASOSC = "COMISION_TRASPASOSC"
        const val OPERACIONES_OCULTAS = "OPERACIONES_OCULTAS"
        const val PORCENTAJES_MODALIDAD_PAGO_TARJETAS = "PORCENTAJES_MODALIDAD_PAGO_TARJETAS"
        // The key includes a trailing space
        const val MESES_MAX_PAGO_TARJETAS = "MESES_MAX_PAGO_TARJETAS "
        const val MOTIVOS_BLOQ_TARJETAS = "MOTIVOS_BLOQ_TARJETAS"
        const val PRODUC_TYPES = "PRODUCTOS_DESTINO_TRANSFERENCIA_USA"
    }

    var languages = Hashtable<String, String>()
    var operacionesOcultas = mutableListOf<String>()
    var porcentajesModalidadPagoTarjetas = mutableListOf<String>()
    var mesesMaxPagoTarjetas: Int? = null
    var costeCorreo: String? = null
    var comisionTraspasosC: String? = null
    var codigoSwift: String? = null
    var motivosBloqTarjetas = mutableListOf<String>()
    var producTypes = Hashtable<String, String>()

    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(IDIOMAS))
            // The generic cast is unchecked, so only the Hashtable type is verified here. Wrong
            // key or value types surface only when the entries are used.
            languages = ht[IDIOMAS] as Hashtable<String, String>
        if (ht.containsKey(COSTE_CORREO))
            costeCorreo = ht[COSTE_CORREO] as String?
        if (ht.containsKey(COMISION_TRASPASOSC))
            comisionTraspasosC = ht[COMISION_TRASPASOSC] as String?
        if (ht.containsKey(OPERACIONES_OCULTAS))
            // Elements that are not Strings are dropped, and a value that is not a List throws
            // ClassCastException. The MutableList cast succeeds because filterIsInstance builds an
            // ArrayList.
            operacionesOcultas = (ht[OPERACIONES_OCULTAS] as List<*>).filterIsInstance<String>() as MutableList<String>
        if (ht.containsKey(PORCENTAJES_MODALIDAD_PAGO_TARJETAS))
            porcentajesModalidadPagoTarjetas = (ht[PORCENTAJES_MODALIDAD_PAGO_TARJETAS] as List<*>).filterIsInstance<String>() as MutableList<String>
        if (ht.containsKey(MESES_MAX_PAGO_TARJETAS))
            // A null value or non-numeric text gives null. For example, "12" gives 12 and "12a"
            // gives null.
            mesesMaxPagoTarjetas = (ht[MESES_MAX_PAGO_TARJETAS] as String?)?.toIntOrNull()
        if (ht.containsKey(MOTIVOS_BLOQ_TARJETAS))
            motivosBloqTarjetas = (ht[MOTIVOS_BLOQ_TARJETAS] as List<*>).filterIsInstance<String>() as MutableList<String>
        if (ht.containsKey(CODIGO_SWIFT))
            codigoSwift = ht[CODIGO_SWIFT] as String?
        if (ht.containsKey(PRODUC_TYPES))
            producTypes = ht[PRODUC_TYPES] as Hashtable<String, String>
    }

    fun getlanguagesSorted(): Map<String, String> {
        // The pairs are sorted ascending by value rather than by key, and toMap keeps that sorted
        // order when the map is iterated.
        return languages.toList().sortedBy { (_, value) -> value }.toMap()
    }
}
