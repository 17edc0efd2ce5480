package com.braroto.empresas.cards.domain.contract

import com.braroto.empresas.cards.domain.model.CardMovementsRequest
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper
import com.elroro.core.Result

class DomainContract {

    /**
     * Reads return Result so failures reach the caller as values. The save methods and clearCache
     * return nothing, so their failures are not reported back.
     */
    interface RepositoryInterface {
        /**
         * Method to retrieve the cards list.
         *
         *@param cardRequest Card request params
         */
        fun getCardsList(cardRequest: CardRequest): Result<CardWrapper>

        /**
         * Get movements by card request
         */
        fun getCardMovementList(cardMovementsRequest: CardMovementsRequest): Result<MovementsByCardWrapper>

        /**
         * Save fetched cards.
         */
        fun saveCardsList(cardsWrapper: CardWrapper)

        /**
         * Save fetched movements by card.
         */
        fun saveCardMovementsList(movementsByCard: MovementsByCardWrapper)

        fun clearCache()

        /**
         * Declared non-null, so an implementation must return some String even when it has no id.
         */
        fun getClientContractId() : String

    }
}
