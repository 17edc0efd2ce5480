/*
 * A serializable holder for one optional CardVO, which is null by default.
 */
package com.braroto.empresas.cards.domain.model.wrappers

import com.braroto.empresas.cards.presentation.model.CardVO
import java.io.Serializable

data class SingleCardWrapper(
    var card: CardVO? = null
) : Serializable
