/*
 * Pairs each card operation constant with a fixed string code, for example CHECK_MOVEMENTS with
 * CONSULTA_MOVIMIENTOS.
 */
package com.braroto.empresas.cards.domain.model

enum class CardOperation(val operation: String) {
        CHECK_MOVEMENTS("CONSULTA_MOVIMIENTOS"),
        TRANSFERS("TRASPASOS"),
        CHECK_MAIL("CONSULTA_CORRESPONDENCIA")
}
