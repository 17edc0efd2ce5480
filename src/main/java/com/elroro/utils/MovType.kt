/*
 * Converts between the integer codes 0 and 1 and Cuenta and Tarjeta in both directions; get
 * returns null for any other code.
 */
package com.elroro.utils

enum class MovType {
    Cuenta, Tarjeta;

    companion object {
        operator fun get(code: Int): MovType? {
            return when (code) {
                1 -> Tarjeta
                0 -> Cuenta
                else -> null
            }
        }

        fun getCode(tipo: MovType): Int {
            return when (tipo) {
                Tarjeta -> 1
                Cuenta -> 0
            }
        }
    }
}
