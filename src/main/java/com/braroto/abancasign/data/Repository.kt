/*
 * Places a remote source and a cache source behind the same DataSource contract, answering
 * operation lists from the cache where it can and from the remote source otherwise. Reads go to
 * the cache first, and each successful remote list is written back to the cache, which merges
 * pages, while the caller receives only the page just fetched. Sign and cancel calls clear the
 * cache so the next list read goes remote, and they lower the pending-sign count on success. Each
 * remote request first passes through the cache source's fill method to receive contract and
 * device fields.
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

/**
 * The remote source serves network calls, and the cache source serves stored lists, provider
 * values and request filling.
 */
open class Repository(val remoteDataSource: DataSource, val cacheDataSource: DataSource) : DataSource {

   override fun getOperationsByType(signType: SignedOperationType): Result.Error {
      return Result.Error()
   }

   override fun saveOperationsByType(signType: SignedOperationType) {

   }

   override fun clearCache() {
      cacheDataSource.clearCache()
   }

   /**
    * There are four paths. With no cached list, the call goes remote. With a cached list and
    * loadMorePage false, the cached list is returned as is. With loadMorePage true and no stored
    * pagination id, the requested type is returned. Otherwise the stored pagination id is copied
    * into the request and the next page is fetched. Example: the cache holds 10 items with a
    * pagination id and loadMorePage is true, so the remote call fetches the following page and the
    * cache appends it.
    */
   override fun getOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result<SignedOperationType> {
      var response = cacheDataSource.getOperationsByType(signBoxEnterpriseRequest.signType)

      if (response is Result.Response) {

         if (signBoxEnterpriseRequest.loadMorePage) {

            val paginationId: String? = response.data.paginationId

            if (paginationId.isNullOrEmpty()) {
               // No further pages: answer with the requested type as it is
               response = Result.Response(signBoxEnterpriseRequest.signType)
            } else {
               var cachedOperations: SignedOperationType = response.data
               // The request is changed in place so the remote call continues from where the
               // cached page ended.
               signBoxEnterpriseRequest.paginationId = cachedOperations.paginationId
               response = callRemoteOperations(signBoxEnterpriseRequest)
            }
         }
      } else {
         response = callRemoteOperations(signBoxEnterpriseRequest)
      }
      return response
   }

   /**
    * Follows the same flow as getOperations, except that the cache lookup goes through
    * getPendingOperations and a list with no further pages answers a new Pending instance instead
    * of the request's type.
    */
   override fun getPendingOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result<SignedOperationType> {
      var response = cacheDataSource.getPendingOperations(signBoxEnterpriseRequest)

      if (response is Result.Response) {

         if (signBoxEnterpriseRequest.loadMorePage) {

            val paginationId: String? = response.data.paginationId

            if (paginationId.isNullOrEmpty()) {
               // No further pages: answer with an empty pending list
               response = Result.Response(SignedOperationType.Pending())
            } else {
               var cachedOperations: SignedOperationType = response.data
               signBoxEnterpriseRequest.paginationId = cachedOperations.paginationId
               response = callRemoteOperations(signBoxEnterpriseRequest)
            }
         }
      } else {
         response = callRemoteOperations(signBoxEnterpriseRequest)
      }
      return response
   }

   /**
    * Only successful responses are cached, so an Error never overwrites or appends to stored data;
    * the returned value is the fetched page, not the merged cache content.
    */
   private fun callRemoteOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result<SignedOperationType> {
      val response = remoteDataSource.getOperations(fillAvailableOperationsToBeSignedRequest(signBoxEnterpriseRequest))
      if (response is Result.Response) {
         cacheDataSource.saveOperationsByType(response.data)
      }
      return response
   }

   override fun getOperationDetail(operationDetailRequest: OperationDetailRequest): Result<OperationDetail> {
      return remoteDataSource.getOperationDetail(fillOperationDetailRequest(operationDetailRequest))
   }

   override fun signOperation(signOperationRequest: SignOperationRequest): Result<SignOperationResponse> {
      val response = remoteDataSource.signOperation(fillSignOperationRequest(signOperationRequest))
      // The cache is cleared before the outcome is checked, so even a failed sign drops the cached
      // lists and the next getOperations call reaches the remote source.
      clearCache()
      if (response is Result.Response) {
         // Runs only after success, so a failed call leaves the pending-sign count unchanged.
         decrementContractPendingSigns()
      }
      return response
   }

   override fun cancelContract(cancelContract: CancelContractRequest): Result<CancelContractResponse> {
      val response = remoteDataSource.cancelContract(fillCancelOperationRequest(cancelContract))
      // Uses the same order as signOperation: the cache is cleared on any outcome, and the count
      // is lowered only on success.
      clearCache()
      if (response is Result.Response) {
         decrementContractPendingSigns()
      }
      return response
   }

   override fun getClientContractId(): String {
      return cacheDataSource.getClientContractId()
   }

   override fun decrementContractPendingSigns() {
      cacheDataSource.decrementContractPendingSigns()
   }

   /**
    * Filling is delegated to the cache source, which holds the provider; the same request instance
    * comes back with its fields set.
    */
   override fun fillAvailableOperationsToBeSignedRequest(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): SignBoxEnterpriseRequest {
      return cacheDataSource.fillAvailableOperationsToBeSignedRequest(signBoxEnterpriseRequest)
   }

   override fun fillOperationDetailRequest(operationDetailRequest: OperationDetailRequest): OperationDetailRequest {
      return cacheDataSource.fillOperationDetailRequest(operationDetailRequest)
   }

   override fun fillSignOperationRequest(signOperationRequest: SignOperationRequest): SignOperationRequest {
      return cacheDataSource.fillSignOperationRequest(signOperationRequest)
   }

   override fun fillCancelOperationRequest(cancelContract: CancelContractRequest): CancelContractRequest {
      return cacheDataSource.fillCancelOperationRequest(cancelContract)
   }

}
