/*
 * Declares the transfer operations shared by the remote and cached sources. TransferRepository
 * also implements this interface and routes each call to one of them. Results come wrapped in
 * Result, while the counter, contract-id and cache calls return plain values.
 */
package com.gallevia.data.transfer

import com.elroro.core.Result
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
import com.gallevia.presentation.common.model.TransferibleWrapper

interface TransferDataSource {
    fun getSourceTransferableList(): Result<List<TransferibleWrapper>>
    /**
     * Has no return value; the only shown caller is TransferRepository, after a successful send
     * with the ENVIAR_A_BUZON operation.
     */
    fun incrementContractPendingSigns()
    fun getPayerList(transferPayerEnterpriseRequest: TransferPayerEnterpriseRequest): Result<TransferPayerEnterprise>
    fun getTransferPeriodicities(transferPeriodicitiesRequest: TransferPeriodicitiesRequest): Result<TransferPeriodicitiesWrapper>
    fun calculateCommissionTransferEnterprise(commissionEnterpriseRequest: CommissionEnterpriseRequest): Result<CommissionEnterprise>
    fun initEnterpriseTransfer(initTransferEnterprise: InitTransferEnterprise): Result<InitTransferEnterpriseCreated>
    fun performEnterpriseTransfer(transferEnterpriseRequest: TransferEnterpriseRequest): Result<TransferEnterprise>
    /**
     * The return type is non-null, so implementations have to produce a String even when no
     * contract is known.
     */
    fun getClientContractId(): String
    fun clearCache()
}
