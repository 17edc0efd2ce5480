package com.braroto.login.domain.enterprise.model

/**
 *
 * Bean containing contract association data between contract and identified user.
 *
 */
data class ClientContract(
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
    val cardFormat: String
)
