/*
 * Extension functions derive what the card screens show from a Card: a credit usage percentage, an
 * effective state name, and Android visibility flags plus color and string resources. Many of them
 * branch on cardGray(), which treats blocked or switched-off cards as inactive. Changing that rule
 * shifts the text colors, the gauge and the percentage together.
 */
package com.braroto.empresas.cards.domain.model

import android.view.View.GONE
import android.view.View.VISIBLE
import com.braroto.empresas.cards.R
import kotlin.math.roundToInt

/**
 * The formatted text passes true, so it shows the real percentage even for gray cards.
 */
fun Card.calculatePercentageFormatted() = "${calculatePercentage(true)}%"
/**
 * Strips both separators from the cents text and divides drawn balance by limit. For example,
 * "1.500,00" over "3.000,00" gives 150000/300000*100, which is 50. A null amount, or text that
 * fails to parse, gives 0.
 */
fun Card.calculatePercentage(isForFormatted: Boolean = false): Int {
    val drawnBalance = drawnBalance
        ?.centsAmount?.replace(",", "")
        ?.replace(".", "")

    val creditLimit = creditLimit
        ?.centsAmount?.replace(",", "")
        ?.replace(".", "")

    return when {
        (cardGray() && !isForFormatted) -> 0
        (drawnBalance == null || creditLimit == null) -> 0
        else -> {
            try {
                (drawnBalance.toFloat() / creditLimit.toFloat() * 100).roundToInt()
            } catch (exception: Exception) {
                0
            }
        }
    }
}

/**
 * An ACTIVA card whose situation is not ENCENDIDA is reported as APAGADA. A null state gives a
 * null name.
 */
fun Card.getState() = (if (!isSwitchedOn() && state == CardState.ACTIVA) CardState.APAGADA else state)?.name

fun Card.isSwitchedOn() = situation == CardSituation.ENCENDIDA
fun Card.isBlocked() = state == CardState.BLOQUEADA

/* Visibility/changes in Layout */
fun Card.getStatusSwitchVisibility() = if (canBeSwitchedOn && state != CardState.PENDIENTE_ACTIVAR_NUEVA) VISIBLE else GONE
fun Card.getAllBalancesVisibility() = if (type == CardType.CREDITO && state != CardState.BLOQUEADA) VISIBLE else GONE

fun Card.getActivateButtonVisibility() = GONE
fun Card.getOperationsVisibility() = if (canOperate()) VISIBLE else GONE
fun Card.getFavouriteVisibility() = GONE
/**
 * Drawn balance and ATM limit are mutually exclusive: each is visible exactly when the other is
 * hidden.
 */
fun Card.getDrawnBalanceVisibility() = if (getATMLimitVisibility() == GONE) VISIBLE else GONE



fun Card.canOperate() = !availableOperations.isNullOrEmpty()
fun Card.getTextColor() = if (cardGray()) R.color.braroto_gray_light else R.color.braroto_black
fun Card.getTitleColor() = if (cardGray()) R.color.braroto_gray_light else R.color.braroto_corporate_strong
fun Card.getGaugeColor() = if (cardGray()) R.color.braroto_gray_light else R.color.braroto_green
fun Card.getATMLimitVisibility() = if (canBeActivated && !canOperate()) VISIBLE else GONE
fun Card.getSwitchingOnOffProgressBarVisibility() = GONE
fun Card.getSwitchingOnOffSwitchCompatVisibility() = VISIBLE

fun Card.getSwitchText() = if (isSwitchedOn()) R.string.card_on_switch else R.string.card_off_switch

/**
 * Separators are stripped; null or non-numeric text counts as 0 and hides it.
 */
fun Card.getAvailableBalanceVisibility() = if (creditLimit?.centsAmount?.replace(",", "")?.replace(".", "")?.toLongOrNull() ?: 0L != 0L) VISIBLE else GONE
/**
 * APAGADA is matched by enum name, and a null situation alone never makes a card gray.
 */
fun Card.cardGray() = isBlocked() || CardSituation.APAGADA.name == situation?.name

//Beneficiary
fun CardBeneficiary.getState() = (if (!isSwitchedOn() && state == CardState.ACTIVA) CardState.APAGADA else state)?.name

fun CardBeneficiary.isSwitchedOn() = situation == CardSituation.ENCENDIDA
