/*
 * Supplies the financing module with the current client contract id from GlobalCache, or an empty
 * string when none is set.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.core.application.GlobalCache
import com.braroto.empresas.financiacion.provider.FinancingEnterpriseProvider

class FinancingEnterpriseIntegrationImpl : FinancingEnterpriseProvider {
    override fun getClientContractId(): String {
        return GlobalCache.instance.currentContractClientId ?: ""
    }
}
