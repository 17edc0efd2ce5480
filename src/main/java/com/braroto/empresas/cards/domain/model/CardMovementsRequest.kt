/*
 * Mutable query for card movements in which every field is nullable and defaults to null, so a
 * caller can create it empty and set fields later.
 */
package com.braroto.empresas.cards.domain.model

data class CardMovementsRequest(
        var clientContractId: String? = null,
        var paginationId: String? = null,
        var numberItemsPage: String? = null,
        var cardId: String? = null,
        var searchType: String? = null,
        var panBeneficiaryCard: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        var cardType: String? = null
) {
        /**
         * Shared string constants, inlined at compile time by const; nothing in this class checks
         * any field against them.
         */
        companion object {
                const val ULTIMOS_MOVIMIENTOS = "ULTIMOS_MOVIMIENTOS"
                const val MOVIMIENTOS_POR_FECHA = "MOVIMIENTOS_POR_FECHA"
        }
}
