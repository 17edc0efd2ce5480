/*
 * Carries one card's raw data next to values already computed for display, such as colors, a
 * switch text value, Int visibility flags and a formatted percentage. Java serialization of a
 * CardVO only succeeds if the nested balance, limit and beneficiary objects are Serializable too.
 * operationsVisibility is the only var, so it can change after construction.
 */
package com.braroto.empresas.cards.presentation.model

import java.io.Serializable

/**
 * Value Object tarjeta
 */
data class CardVO(
    val apiId: String?,
    val pan: String?,
    val alias: String,
    val expiryDate: String?,
    val drawnBalance: BalanceVO?,
    val availableBalance: BalanceVO?,
    val dueBanlance: BalanceVO?,
    val currency: String?,
    val type: String?,
    val state: String?,
    val situation: String?,
    val description: String?,
    val descriptionType: String?,
    val descriptionState: String?,
    val canBeActivated: Boolean,
    val canBeSwitchedOn: Boolean,
    val operationsLimit: OperationsLimitVO?,
    val nuc: Long?,
    val order: Int?,
    val availableOperations: List<String>?,
    val beneficiaryCards: List<CardBeneficiaryVO>?,
    val panFormatted: CharSequence?,
    val titleTextColor: Int,
    val textColor: Int,
    val gaugeColor: Int,
    val switchText: Int,
    val isSwitchedOn: Boolean,
    val drawnBalanceVisibility: Int,
    val atmLimitVisibility: Int,
    val activateButtonVisibility: Int,
    val statusSwitchVisibility: Int,
    var operationsVisibility: Int,
    val percentage: Int,
    val percentageFormatted: String,
    val allBalanceVisibility: Int,
    val availableBalanceVisibility: Int,
    val switchingOnOffProgressBarVisibility: Int,
    val switchingOnOffSwitchCompatVisibility: Int,
    val favouriteVisibility: Int,
    val requestPinVisibility: Int
) : Serializable {

    /**
     * Uses Kotlin's null-safe ==, so a null situation gives false, and the match is
     * case-sensitive: "encendida" also gives false.
     */
    fun isCardAvailable(): Boolean {
        return situation == "ENCENDIDA"
    }

    companion object {
        /**
         * Being const in the companion, it is inlined at compile time and read as
         * CardVO.TIPO_DEBITO without an instance.
         */
        const val TIPO_DEBITO = "DEBITO"
    }
}
