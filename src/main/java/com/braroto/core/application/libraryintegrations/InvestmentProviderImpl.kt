/*
 * Gives the investment module client and contract identifiers read from GlobalCache.instance on
 * each call, so they follow whatever contract is current then. Any missing value, including an
 * absent current contract, becomes an empty string.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.core.application.GlobalCache
import com.braroto.inversiones.provider.InvestmentEnterpriseProvider

class InvestmentProviderImpl: InvestmentEnterpriseProvider {
    override fun getClientContractId(): String {
        return GlobalCache.instance.currentContractClientId ?: ""
    }

    override fun getContractId(): String {
        return GlobalCache.instance.currentContract?.idContract ?: ""
    }

    override fun getClientNumber(): String {
        return GlobalCache.instance.currentContract?.clientNumber ?: ""
    }

    override fun getClientId(): String {
        return GlobalCache.instance.idCliente ?: ""
    }
}
