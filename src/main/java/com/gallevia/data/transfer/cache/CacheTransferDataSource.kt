/*
 * Serves transfer data from the in-process SendMoneyIntegrator singleton and the injected
 * CacheProvider rather than from a remote call. Source products, the contract id and pending-sign
 * increments go through SendMoneyIntegrator.INSTANCE. Each of those calls is null-safe, so an
 * unset integrator yields an error, a no-op or an empty string instead of a crash.
 */
package com.gallevia.data.transfer.cache

import com.elroro.core.Result
import com.elroro.core.providers.CacheProvider
import com.gallevia.data.transfer.TransferDataSource
import com.gallevia.domain.transfer.model.CommissionEnterprise
import com.gallevia.domain.transfer.model.CommissionEnterpriseRequest
import com.gallevia.domain.transfer.model.InitTransferEnterprise
import com.gallevia.domain.transfer.model.InitTransferEnterpriseCreated
import com.gallevia.domain.transfer.model.TransferEnterprise
import com.gallevia.domain.transfer.model.TransferEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPayerEnterprise
import com.gallevia.domain.transfer.model.TransferPayerEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPeriodicitiesRequest
import com.gallevia.domain.transfer.model.TransferPeriodicitiesWrapper
import com.gallevia.integration.SendMoneyIntegrator
import com.gallevia.presentation.common.model.TransferibleWrapper

class CacheTransferDataSource(
        private val cache: CacheProvider
) : TransferDataSource {

    override fun getSourceTransferableList(): Result<List<TransferibleWrapper>> {
        // An empty list is treated the same as a missing integrator: both produce Result.Error, so
        // a Response always carries at least one item.
        return SendMoneyIntegrator.INSTANCE?.getOriginTransferibles()?.let {
            if (it.isNotEmpty()) Result.Response(it) else Result.Error()
        } ?: Result.Error()
    }

    override fun getTransferPeriodicities(
            transferPeriodicitiesRequest: TransferPeriodicitiesRequest
    ): Result<TransferPeriodicitiesWrapper> {
        // Periodicities, commission, init, payer list and transfer execution are not provided
        // here; each of these overrides returns Result.Error without reading its request.
        return Result.Error()
    }


    override fun calculateCommissionTransferEnterprise(commissionEnterpriseRequest: CommissionEnterpriseRequest): Result<CommissionEnterprise> {
        return Result.Error()
    }

    override fun initEnterpriseTransfer(initTransferEnterprise: InitTransferEnterprise): Result<InitTransferEnterpriseCreated> {
        return Result.Error()
    }

    override fun getPayerList(transferPayerEnterpriseRequest: TransferPayerEnterpriseRequest): Result<TransferPayerEnterprise> {
        return Result.Error()
    }

    override fun performEnterpriseTransfer(transferEnterpriseRequest: TransferEnterpriseRequest): Result<TransferEnterprise> {
        return Result.Error()
    }

    override fun incrementContractPendingSigns() {
        // Does nothing when no integrator instance is set.
        SendMoneyIntegrator.INSTANCE?.incrementContractPendingSigns()
    }

    override fun clearCache() {
        // This is the only member that uses the injected cache.
        cache.clearCache()
    }

    override fun getClientContractId(): String {
        // Returns an empty string, not an error, when no integrator is set.
        return SendMoneyIntegrator.INSTANCE?.getClientContractId() ?: ""
    }
}
