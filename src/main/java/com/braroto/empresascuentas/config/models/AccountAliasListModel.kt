/*
 * Parses a response table into a list of AccountAliasModel entries, one for each table in its
 * CUENTAS list.
 */
package com.braroto.empresascuentas.config.models

import com.elroro.coreui.base.BaseModel
import java.util.ArrayList
import java.util.Hashtable

class AccountAliasListModel: BaseModel {

    var accountsAlias: ArrayList<AccountAliasModel> = arrayListOf()

    override fun fromHashtable(ht: Hashtable<*, *>) {
        // The list is reset first, so parsing twice does not add the accounts twice. A missing
        // CUENTAS entry gives an empty list, and any entry that is not a Hashtable is skipped.
        accountsAlias = arrayListOf()
        (ht[CUENTAS] as? List<*>)?.filterIsInstance<Hashtable<*, *>>()?.forEach {
            accountsAlias.add(AccountAliasModel().apply { fromHashtable(it) })
        }
    }

    companion object {
        const val CUENTAS = "CUENTAS"
    }
}
