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

    override fun getClientContractId(): String {
        // Empty string when no contract is selected, because this method cannot return null.
        return GlobalCache.instance.getCurrentContractClientId() ?: ""
    }

    override fun getPin(): String? {
        return GlobalCache.instance.getPin()
    }


    override fun getAccountOperations(context: Context, account: AccountVO): List<OperationModel> {
        // A new helper is built on every call, bound to the given context.
        return OperationHelper(context).getAccountOperations(account)
    }

}
