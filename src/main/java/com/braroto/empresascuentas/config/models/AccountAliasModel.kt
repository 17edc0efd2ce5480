package com.braroto.empresascuentas.config.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class AccountAliasModel : BaseModel {

    var alias: String? = null

    var newAlias: String = ""

    var numeroCuenta: String? = null

    var iban: String? = null

    var newVisible: Boolean = false

    var visible: Boolean = false

    override fun fromHashtable(ht: Hashtable<*, *>) {
        alias = ht[ALIAS] as String?
        numeroCuenta = ht[NUMEROCUENTA] as String?
        iban = ht[IBAN] as String?
        visible = ht[VISIBLE] == true
        // The check box starts at the current visibility, so only a change the user makes is sent.
        newVisible = visible
    }

    /**
     * Any typed alias counts as a change, even one equal to the current alias.
     */
    fun isModified() = (visible != newVisible || newAlias.isNotEmpty())

    fun toHashtable(): Hashtable<String, *> {
        val hashtable = Hashtable<String, Any?>()
        hashtable[NUMEROCUENTA] = numeroCuenta
        // Keeps the current alias when no new one was entered
        hashtable[ALIAS] = if (newAlias.isEmpty()) alias else newAlias
        // VISIBLE always carries newVisible, so newVisible must match visible on rows where only
        // the alias was edited.
        hashtable[VISIBLE] = newVisible
        return hashtable
    }

    companion object {
        const val NUMEROCUENTA = "NUMEROCUENTA"
        const val ALIAS = "ALIAS"
        const val VISIBLE = "VISIBLE"
        const val IBAN = "US_BANK_ACCOUNT_NUMBER"
    }
}
