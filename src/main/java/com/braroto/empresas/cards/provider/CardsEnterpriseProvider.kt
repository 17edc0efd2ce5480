package com.braroto.empresas.cards.provider

import android.content.Context
import com.braroto.empresas.cards.presentation.model.CardVO
import com.elroro.coreui.widgets.operations.OperationModel

/**
 * Assigned to CardsEnterpriseIntegrator.instance; supplies the contract id, per-card operations,
 * cache tag and card image url the cards module reads.
 */
interface CardsEnterpriseProvider {

    /**
     * Returns the client contract id
     */
    fun getClientContractId(): String

    /**
     * Returns the operations available for the present card.
     */
    fun getCardOperations(context: Context, card: CardVO): List<OperationModel>

    /**
     * Returns the default tag for caching card information
     */
    fun getCacheTag(): String

    /**
     * Returns the url of the image card
     */
    fun getCardImageUrl(): String
}
