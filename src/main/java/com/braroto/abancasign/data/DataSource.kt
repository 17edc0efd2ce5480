/*
 * Declares the contract that both the repository and its cache source implement, so one can wrap
 * the other behind the same calls. Lookup methods return a Result that is either a Response
 * carrying data or an Error. The fill methods take a request object, set contract and device
 * fields on it, and hand it back, and callers send their return value as the request. An
 * implementation may answer Error for calls it does not serve.
 */
package com.braroto.abancasign.data

import com.braroto.abancasign.domain.model.CancelContractRequest
import com.braroto.abancasign.domain.model.CancelContractResponse
import com.braroto.abancasign.domain.model.OperationDetail
import com.braroto.abancasign.domain.model.OperationDetailRequest
import com.braroto.abancasign.domain.model.SignBoxEnterpriseRequest
import com.braroto.abancasign.domain.model.SignOperationRequest
import com.braroto.abancasign.domain.model.SignOperationResponse
import com.braroto.abancasign.domain.model.SignedOperationType
import com.elroro.core.Result

interface DataSource {
    /**
     * Looks up a stored list of operations keyed by the given type's id.
     */
    fun getOperationsByType(signType: SignedOperationType): Result<SignedOperationType>
    fun saveOperationsByType(signType: SignedOperationType)
    fun clearCache()
    fun getOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result<SignedOperationType>
    fun getPendingOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result<SignedOperationType>
    fun getOperationDetail(operationDetailRequest: OperationDetailRequest): Result<OperationDetail>
    fun signOperation(signOperationRequest: SignOperationRequest): Result<SignOperationResponse>
    fun cancelContract(cancelContract: CancelContractRequest): Result<CancelContractResponse>
    fun getClientContractId(): String
    fun decrementContractPendingSigns()
    fun fillAvailableOperationsToBeSignedRequest(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): SignBoxEnterpriseRequest
    fun fillOperationDetailRequest(operationDetailRequest: OperationDetailRequest): OperationDetailRequest
    fun fillSignOperationRequest(signOperationRequest: SignOperationRequest): SignOperationRequest
    fun fillCancelOperationRequest(cancelContract: CancelContractRequest): CancelContractRequest
}
