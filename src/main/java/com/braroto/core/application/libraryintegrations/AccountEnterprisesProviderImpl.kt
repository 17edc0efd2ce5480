/*
 * Supplies the accounts library with its cache tag, plus the selected contract's client id and the
 * session PIN taken from GlobalCache. It also builds an account's operations list through
 * OperationHelper.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context

import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.empresascuentas.presentation.model.AccountVO
import com.braroto.empresascuentas.provider.AccountEnterpriseProvider
import com.elroro.coreui.widgets.operations.OperationModel

class AccountEnterprisesProviderImpl : AccountEnterpriseProvider {

    override fun geCacheTag(): String {
        return "CACHE_TAGS_ACCOUNTS"
    }

    // Empty string when no contract is selected, because this property cannot be null.
    override val clientContractId: String
        get() = GlobalCache.instance.currentContractClientId ?: ""

    /**
     * Null until savePin is called, and null again after clearCacheSession.
     */
    override val pin: String?
        get() = GlobalCache.instance.pin


    override fun getAccountOperations(context: Context, account: AccountVO): List<OperationModel> {
        return OperationHelper(context).getAccountOperations(account)
    }

}
