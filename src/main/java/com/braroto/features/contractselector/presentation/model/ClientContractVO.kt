/*
 * Holds a client contract for the contract selector's views, with the same fields as the domain
 * ClientContract plus a loading indicator.
 */
package com.braroto.features.contractselector.presentation.model

import android.view.View

/**
 * numPendingSign can be changed in place, and isLoading takes Android View visibility constants,
 * starting at View.GONE.
 */
data class ClientContractVO (
        val idClientContract: String,
        val clientNumber: String,
        val idContract: String,
        val contractDenomination: String,
        val notifHashId: String,
        var numPendingSign: String,
        val language: String,
        val accountFormat: String,
        val dateFormat: String,
        val amountFormat: String,
        val cardFormat: String,
        var isLoading: Int = View.GONE
)
