/*
 * Holds a shared card constant, which Java callers reach through the class CardKt.
 */
@file:JvmName("CardKt")

package com.braroto.empresas.cards.domain.model

const val CAN_DO_TRANSFER = "S"
