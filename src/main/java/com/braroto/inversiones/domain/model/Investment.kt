/*
 * One investment holding with its balance and the list of operations it allows; two methods check
 * that list for the movement and correspondence codes defined in the companion.
 */
package com.braroto.inversiones.domain.model

data class Investment(
    val apiId: String,
    val type: String,
    val code: String,
    val alias: String? = null,
    val totalBalance: Balance,
    val currency: String,
    val description: String,
    val nuc: Long,
    val order: Int,
    val availableOperations: List<String>
) {
    companion object {
        const val FUND = "FONDO"
        const val VALUE = "VALOR"
        const val DEPOSIT = "DEPOSITO"

        const val MOVEMENT_REQUEST = "CONSULTA_MOVIMIENTOS"
        const val CORRESPONDENCE_REQUEST = "CONSULTA_CORRESPONDENCIA"
    }

    /**
     * Matching is exact and case-sensitive, so an empty operations list hides both options.
     */
    fun showMovementsOption() = availableOperations.contains(MOVEMENT_REQUEST)
    fun showCorrespondenceOption() = availableOperations.contains(CORRESPONDENCE_REQUEST)
}
