/*
 * Declares the card and movement reads and writes that both a cache and a remote source provide,
 * with each read returning a Result.
 */
package com.braroto.empresas.cards.data

import com.braroto.empresas.cards.domain.model.CardMovementsRequest
import com.braroto.empresas.cards.domain.model.CardRequest
import com.braroto.empresas.cards.domain.model.wrappers.CardWrapper
import com.braroto.empresas.cards.domain.model.wrappers.MovementsByCardWrapper
import com.elroro.core.Result

/**
 * Repository holds two implementations and picks one per call; the remote one leaves saves and
 * cache clearing empty.
 */
interface DataSource {
    fun getClientContractId(): String
    fun getCardsList(cardRequest: CardRequest): Result<CardWrapper>
    fun saveCardsList(cardsWrapper: CardWrapper)
    fun getCardMovementList(cardMovementsRequest: CardMovementsRequest): Result<MovementsByCardWrapper>
    fun saveCardMovementsList(movementsByCard: MovementsByCardWrapper)
    fun clearCache()
}
