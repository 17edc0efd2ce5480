/*
 * String constants for three financing kinds, held in the companion object of an abstract class
 * that declares no other members.
 */
package com.braroto.empresas.financiacion.presentation.model

abstract class FinancingType {
    companion object{
        const val TYPE_LOAN = "PRESTAMO"
        const val TYPE_ENDORSEMENT = "AVAL"
        const val TYPE_ENDORSEMENT_LINE = "LINEA_AVAL"
    }
}
