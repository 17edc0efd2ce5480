/*
 * Reads a header's icon id, icon URL, title and two subtitles from a Hashtable into a Serializable
 * object. Any key that is missing gives an empty string, while a value that is present but is not
 * a String makes the cast throw. The instance key constants are declared above the properties that
 * use them, because initialization runs in declaration order.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class CabeceraFirmaDiferidaVO(data: Hashtable<String, Any>) : Serializable {

    val ID_ICONO = "ID_ICONO"
    val URL_ICONO = "URL_ICONO"
    val TITULO = "TITULO"
    val SUBTITULO_1 = "SUBTITULO_1"
    val SUBTITULO_2 = "SUBTITULO_2"

    /**
     * TIPO: String
     */
    var idIcono: String = data[ID_ICONO] as String? ?: ""

    /**
     * TIPO: String
     */
    var urlIcono: String = data[URL_ICONO] as String? ?: ""

    /**
     * TIPO: String
     */
    var titulo: String = data[TITULO] as String? ?: ""

    /**
     * TIPO: String
     */
    var subtitulo1: String = data[SUBTITULO_1] as String? ?: ""

    /**
     * TIPO: String
     */
    var subtitulo2: String = data[SUBTITULO_2] as String? ?: ""

    /**
     * These are fixed icon identifiers that callers can compare against idIcono; the constructor
     * itself never checks idIcono against them.
     */
    companion object{
        const val ICONO_FICHA = "FICHA_CLIENTE"
        const val ICONO_SEGUROS = "SEGUROS_PLANES"
        const val ICONO_PAQUETE = "PAQUETE"
        const val ICONO_FINANCIACION = "FINANCIACION"
        const val ICONO_AHORRO = "AHORRO"
        const val ICONO_MEDIOS = "MEDIOS_DE_PAGO_Y_SERVICIOS"
        const val ICONO_OTROS = "OTROS"
    }



}
