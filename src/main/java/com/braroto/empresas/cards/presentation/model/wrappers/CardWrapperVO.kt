/*
 * Bundles a mutable list of nullable cards with an optional pagination id and an update flag; it
 * is Serializable.
 */
package com.braroto.empresas.cards.presentation.model.wrappers

import com.braroto.empresas.cards.presentation.model.CardVO
import java.io.Serializable

data class CardWrapperVO(
    val cardVOList: MutableList<CardVO?>,
    val paginationId: String? = null,
    val isUpdate: Boolean
) : Serializable
