/*
 * A serializable, mutable list of cards together with an optional pagination id, which is null by
 * default.
 */
package com.braroto.empresas.cards.domain.model.wrappers

import com.braroto.empresas.cards.domain.model.Card
import java.io.Serializable
import java.util.ArrayList

data class CardWrapper(
    var cardList: MutableList<Card> = ArrayList(),
    var paginationId: String? = null
) : Serializable
