/*
 * Converts domain card, balance, limit, beneficiary and movement objects into view objects for the
 * cards screens. The wrapper mappers call the item mappers and add a trailing null when a
 * pagination id is present. Card.transform adds display-only values: formatted PAN, colours,
 * visibilities and gauge percentages, all taken from domain extension functions. Balance.transform
 * is the common step for every amount in cards, beneficiaries, limits and movements.
 */
package com.braroto.empresas.cards.presentation.mapper

import com.braroto.empresas.cards.domain.model.Balance
import com.braroto.empresas.cards.domain.model.Card
import com.braroto.empresas.cards.domain.model.CardBeneficiary
import com.braroto.empresas.cards.domain.model.CardMovement
import com.braroto.empresas.cards.domain.model.OperationsLimit
import com.braroto.empresas.cards.domain.model.calculatePercentage
import com.braroto.empresas.cards.domain.model.calculatePercentageFormatted
import com.braroto.empresas.cards.domain.model.getATMLimitVisibility
import com.braroto.empresas.cards.domain.model.getActivateButtonVisibility
import com.braroto.empresas.cards.domain.model.getAllBalancesVisibility
import com.braroto.empresas.cards.domain.model.getAvailableBalanceVisibility
import com.braroto.empresas.cards.domain.model.getDrawnBalanceVisibility
import com.braroto.empresas.cards.domain.model.getFavouriteVisibility
import com.braroto.empresas.cards.domain.model.getGaugeColor
import com.braroto.empresas.cards.domain.model.getOperationsVisibility
import com.braroto.empresas.cards.domain.model.getState
import com.braroto.empresas.cards.domain.model.getStatusSwitchVisibility
import com.braroto.empresas.cards.domain.model.getSwitchText
import com.braroto.empresas.cards.domain.model.getSwitchingOnOffProgressBarVisibility
import com.braroto.empresas.cards.domain.model.getSwitchingOnOffSwitchCompatVisibility
import com.braroto.empresas.cards.domain.model.getTextColor
import com.braroto.empresas.cards.domain.model.getTitleColor
import com.braroto.empresas.cards.domain.model.isSwitchedOn
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper
import com.braroto.empresas.cards.presentation.model.BalanceVO
import com.braroto.empresas.cards.presentation.model.CardBeneficiaryVO
import com.braroto.empresas.cards.presentation.model.CardMovementVO
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresas.cards.presentation.model.OperationsLimitVO
import com.braroto.empresas.cards.presentation.model.wrappers.CardWrapperVO
import com.braroto.empresas.cards.presentation.model.wrappers.MovementsByCardWrapperVO
import com.elroro.coreutils.DateUtils
import com.elroro.coreutils.TransferibleUtils

/**
 * Transformación de objetos de dominio a VO para presentación
 */
/**
 * Transformación de lista de Cards de dominio a Cards presentación
 */
fun List<Card>.transform(): MutableList<CardVO?> {
    // Element type is nullable so the result matches the CardVO? lists used by the wrappers and
    // adapter. An empty input gives an empty list.
    val result = ArrayList<CardVO?>()

    for (card in this) {
        result.add(card.transform())
    }

    // toMutableList returns a new list copied from result, so the caller gets a separate mutable
    // copy.
    return result.toMutableList()
}

/**
 * Transformación de Card a CardVO para presentación
 */
fun Card.transform(): CardVO? {
    // Always builds a CardVO and never returns null, although the return type allows it. The
    // derived UI fields come from domain extension functions evaluated on this card.
    return CardVO(
            apiId = apiId,
            pan = pan,
            alias = alias.orEmpty(),
            expiryDate = expiryDate,
            drawnBalance = drawnBalance.transform(),
            availableBalance = availableBalance.transform(),
            dueBanlance = dueBalance.transform(),
            currency = currency,
            type = type.name,
            state = getState(),
            situation = situation?.name,
            description = description,
            descriptionType = descriptionType,
            descriptionState = descriptionState,
            canBeActivated = canBeActivated,
            canBeSwitchedOn = canBeSwitchedOn,
            operationsLimit = operationsLimit.transform(),
            nuc = nuc,
            order = order,
            availableOperations = availableOperations,
            beneficiaryCards = beneficiaryCards?.map { it.transform() } as ArrayList?,
            panFormatted = TransferibleUtils.cardNumberFormat(pan),
            titleTextColor = getTitleColor(),
            textColor = getTextColor(),
            gaugeColor = getGaugeColor(),
            switchText = getSwitchText(),
            isSwitchedOn = isSwitchedOn(),
            drawnBalanceVisibility = getDrawnBalanceVisibility(),
            atmLimitVisibility = getATMLimitVisibility(),
            activateButtonVisibility = getActivateButtonVisibility(),
            statusSwitchVisibility = getStatusSwitchVisibility(),
            operationsVisibility = getOperationsVisibility(),
            percentage = calculatePercentage(),
            percentageFormatted = calculatePercentageFormatted(),
            allBalanceVisibility = getAllBalancesVisibility(),
            availableBalanceVisibility = getAvailableBalanceVisibility(),
            switchingOnOffProgressBarVisibility = getSwitchingOnOffProgressBarVisibility(),
            switchingOnOffSwitchCompatVisibility = getSwitchingOnOffSwitchCompatVisibility(),
            favouriteVisibility = getFavouriteVisibility(),
            requestPinVisibility = android.view.View.VISIBLE
    )
}

/**
 * A trailing null entry is added when there are more pages to load
 */
fun CardWrapper.transform(
        isUpdate: Boolean = false
): CardWrapperVO {
    // For example, three cards with a non-null paginationId give four entries, the last one null.
    // With a null paginationId the list holds exactly the three mapped cards.
    return CardWrapperVO(
            cardVOList = cardList.map { it.transform() }.toMutableList().also {
                // A non-null paginationId means another page exists. The null entry marks where
                // the list shows its loading row.
                if (paginationId != null) {
                    it.add(null)
                }
            },
            paginationId = paginationId,
            isUpdate = isUpdate
    )
}

/**
 * A trailing null entry is added when there are more pages to load
 */
fun MovementsByCardWrapper.transform(
        isUpdate: Boolean = false
): MovementsByCardWrapperVO {
    // The domain cardId is stored under accountId in the view object.
    return MovementsByCardWrapperVO(
            accountId = cardId,
            movementList = cardMovementList.map { it.transform() }
                    .toMutableList().also { cardMovementVOList ->
                        if (paginationId != null) {
                            // The same trailing-null rule as the card wrapper: with two movements
                            // and a paginationId, the list holds three entries.
                            cardMovementVOList.add(null)
                        }
                    },
            paginationId = paginationId,
            isUpdate = isUpdate
    )
}

/**
 * Transformación de CardBeneficiary a CardBeneficiaryVO para presentación
 */
fun CardBeneficiary.transform(): CardBeneficiaryVO {
    // Maps the same base fields as Card.transform but adds no colours, visibilities, limits or
    // formatted PAN.
    return CardBeneficiaryVO(
            apiId = apiId,
            pan = pan,
            alias = alias.orEmpty(),
            expiryDate = expiryDate,
            drawnBalance = drawnBalance.transform(),
            availableBalance = availableBalance.transform(),
            dueBanlance = dueBalance.transform(),
            currency = currency,
            type = type.name,
            state = getState(),
            situation = situation?.name,
            description = description,
            descriptionType = descriptionType,
            descriptionState = descriptionState,
            canBeActivated = canBeActivated,
            canBeSwitchedOn = canBeSwitchedOn,
            nuc = nuc,
            availableOperations = availableOperations
    )
}

/**
 * Transformación de OperationsLimit a OperationsLimitVO para presentación
 */
fun OperationsLimit.transform(): OperationsLimitVO {
    // Each of the six amounts goes through Balance.transform, so current limits and maximums share
    // one BalanceVO format.
    return OperationsLimitVO(
            netLimit = netLimit.transform(),
            commerceLimit = commerceLimit.transform(),
            atmLimit = atmLimit.transform(),
            netMax = netMax.transform(),
            commerceMax = commerceMax.transform(),
            atmMax = atmMax.transform()
    )
}

/**
 * Transformación de Balance a BalanceVO para presentación
 */
fun Balance.transform(): BalanceVO {
    // Only centsAmount changes type. A null centsAmount stays null instead of becoming zero.
    return BalanceVO(
            amount = amount,
            centsAmount = centsAmount?.toLong(),
            currency = currency,
            currencyCode = currencyCode
    )
}

/**
 * The return type is nullable, but a CardMovementVO is always built.
 */
fun CardMovement.transform(): CardMovementVO? {
    // processDate must use the dd-MM-yyyy pattern; for example, 05-03-2021 reads as day 5 of month
    // 3.
    val date = DateUtils.parseDate(processDate, "dd-MM-yyyy")

    // Arguments are positional, so their order must match the CardMovementVO constructor. An
    // unparsable date is stored as 0L milliseconds.
    return CardMovementVO(
            ownership,
            date?.time ?: 0L,
            operationType,
            situation,
            concept,
            movementAmount.transform(),
            currency,
            description,
            numberSourceCard,
            stampedSourceCard,
            state
    )

}
