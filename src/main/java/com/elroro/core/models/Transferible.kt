/*
 * Serializable contract for a source of funds such as an account or card, with mutable identifying
 * fields and an optional balance.
 */
package com.elroro.core.models

import java.io.Serializable

interface Transferible : Serializable {
    var transferibleType: String
    var numero: String?
    var iban: String?
    var alias: String
    var tipo: String?
    var moneda_host: String?
    var saldo: Long?
    var notif_hash_id: String?

    companion object {
        // Type tags for accounts and cards, each carrying the interface name as a prefix.
        const val TYPE_ACCOUNT = "Transferible.TYPE_ACCOUNT"
        const val TYPE_CARD = "Transferible.TYPE_CARD"
    }
}
