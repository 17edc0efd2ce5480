/*
 * Groups the current net, commerce and ATM limits with their maximums.
 */
package com.braroto.empresas.cards.domain.model

class OperationsLimit(
    val netLimit: Balance,
    val commerceLimit: Balance,
    val atmLimit: Balance,
    val netMax: Balance,
    val commerceMax: Balance,
    val atmMax: Balance,
)
