/*
 * Declares what the account module needs from its host: operations for an account given a context,
 * a pin, a cache tag and a client contract id.
 */
package com.braroto.empresascuentas.provider

import android.content.Context
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.elroro.coreui.widgets.operations.OperationModel

interface AccountEnterpriseProvider {
    fun getAccountOperations(context:Context, account: AccountVO): List<OperationModel>
    val pin: String?
    fun geCacheTag(): String
    val clientContractId : String
}
