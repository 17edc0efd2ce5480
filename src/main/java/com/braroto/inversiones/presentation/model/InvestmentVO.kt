/*
 * Holds one investment's data for presentation: balance, currency, permitted operations and a
 * drawable icon resource id.
 */
package com.braroto.inversiones.presentation.model

import androidx.annotation.DrawableRes

/**
 * Both option fields are var and take part in equals and hashCode, so changing them changes
 * equality.
 */
data class InvestmentVO (
  val apiId: String,
  val type: String,
  val code: String,
  val alias: String? = null,
  val totalBalance: BalanceVO,
  val currency: String,
  val description: String,
  val nuc: Long,
  val order: Int,
  val availableOperations: List<String>,
  @DrawableRes val iconResource: Int,
  var mustShowMovementsOption: Int?,
  var mustShowCorrespondenceOption: Int?
)
