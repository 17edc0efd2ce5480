/*
 * Copies six text keys of a signer row into fields. Each falls back to "" when the key is absent
 * or null, and a value of another type makes its cast throw.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * A signer of a signature request; estado is "FIRMADO" or "PENDIENTE".
 */
class ECorrespondenciaSolicitudFirmasIntervinientesVO(data: Hashtable<String, Any>) : Serializable {
    var nombre: String = data["NOMBRE"] as String? ?: ""
    var primer_apellido: String = data["PRIMER_APELLIDO"] as String? ?: ""
    var segundo_apellido: String = data["SEGUNDO_APELLIDO"] as String? ?: ""
    var estado: String = data["ESTADO"] as String? ?: ""
    var relacion: String = data["RELACION"] as String? ?: ""
    var numero_cliente: String = data["NUMERO_CLIENTE"] as String? ?: ""
}
