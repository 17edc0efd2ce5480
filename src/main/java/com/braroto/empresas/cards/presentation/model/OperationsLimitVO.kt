/*
 * Serializable group of six non-null balances: a limit and a maximum each for net, commerce and
 * ATM.
 */
package com.braroto.empresas.cards.presentation.model

import java.io.Serializable

class OperationsLimitVO(val netLimit: BalanceVO, val commerceLimit: BalanceVO, val atmLimit: BalanceVO, val netMax: BalanceVO, val commerceMax: BalanceVO, val atmMax: BalanceVO) : Serializable
