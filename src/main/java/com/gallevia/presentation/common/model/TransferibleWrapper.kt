/*
 * Serializable holder for an account's or card's alias, IBAN, balance and allowed operations, with
 * transferibleType telling which kind it is, so it can travel as one value.
 */
package com.gallevia.presentation.common.model

import java.io.Serializable

data class TransferibleWrapper(
    var alias: String?,
    var iban: String?,
    var moneda_host: String?,
    var numero: String?,
    var saldo: Long?,
    var notif_hash_id: String?,
    var tipo: String?,
    var availableOperations: List<String>?,
    var transferibleType: String,
):
    Serializable {
    companion object {
        const val TYPE_CARD = "EnterpriseTransferible.TYPE_CARD"
        const val TYPE_ACCOUNT = "EnterpriseTransferible.TYPE_ACCOUNT"
    }
}
