/*
 * Gives the cards library its cache tag, the selected contract's client id from GlobalCache (empty
 * when none is selected), a fixed base URL for card images, and a card's operations built by
 * OperationHelper.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context

import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.empresas.cards.presentation.model.CardVO
import com.braroto.empresas.cards.provider.CardsEnterpriseProvider
import com.elroro.coreui.widgets.operations.OperationModel

class CardsEnterpriseProviderImpl : CardsEnterpriseProvider {

    override fun getCacheTag(): String {
        return "CACHE_TAG_CARDS"
    }

    override fun getClientContractId(): String {
        return GlobalCache.instance.currentContractClientId ?: ""
    }

    override fun getCardImageUrl(): String {
        return "http://cards-api.example/api/v1/cards/"
    }

    override fun getCardOperations(context: Context, card: CardVO): List<OperationModel> {
        return OperationHelper(context).getCardOperations(card)
    }
}
