/*
 * Serializable card view model carrying identifiers, three balances, status texts, activation
 * flags and allowed operation names. Its only derived value is availability, read from the
 * situation text.
 */
package com.braroto.empresas.cards.presentation.model

import java.io.Serializable

class CardBeneficiaryVO(val apiId: String?, val pan: String?, val alias: String, val expiryDate: String?,
                        val drawnBalance: BalanceVO?, val availableBalance: BalanceVO?, val dueBanlance: BalanceVO?, val currency: String?,
                        val type: String?, val state: String?, val situation: String?, val description: String?,
                        val descriptionType: String?, val descriptionState: String?, val canBeActivated: Boolean,val canBeSwitchedOn: Boolean,val nuc:Long?, val availableOperations: List<String>?) : Serializable {

    companion object {
        const val TIPO_DEBITO = "DEBITO"
    }

    /**
     * True only when situation exactly equals "ENCENDIDA". A null situation gives false because
     * the literal is the receiver of the comparison.
     */
    val isCardAvailable: Boolean
        get() = "ENCENDIDA" == this.situation
}
