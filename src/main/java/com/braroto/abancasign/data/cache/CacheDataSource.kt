/*
 * Keeps operation lists in a shared cache keyed by each type's id, and stamps outgoing requests
 * with values from the sign box provider and stored preferences. A read returns Response when a
 * list is stored and Error when none is, which is the signal Repository uses to go remote. Saving
 * merges a new page into any list already stored under that id. The network calls return Error
 * here, and the fill methods change the given request in place.
 */
package com.braroto.abancasign.data.cache

import com.braroto.abancasign.data.DataSource
import com.braroto.abancasign.domain.model.CancelContractRequest
import com.braroto.abancasign.domain.model.OperationDetailRequest
import com.braroto.abancasign.domain.model.SignBoxEnterpriseRequest
import com.braroto.abancasign.domain.model.SignOperationRequest
import com.braroto.abancasign.domain.model.SignedOperationType
import com.braroto.abancasign.provider.SignBoxProvider
import com.elroro.core.Result
import com.elroro.core.providers.CacheProvider
import com.elroro.coreutils.CoreUtils

class CacheDataSource(val signBoxProvider: SignBoxProvider,
                      val cache: CacheProvider): DataSource {

   override fun getOperationsByType(signType: SignedOperationType): Result<SignedOperationType> {
      // The key is the type's id, and the value is read back as the concrete class of the passed
      // instance.
      val cached: SignedOperationType? = CoreUtils.cache().get(signType.id, signType.javaClass)

      if (cached != null) {
         return Result.Response<SignedOperationType>(cached)
      } else {
         return Result.Error()
      }
   }

   override fun getOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result.Error {
      return Result.Error()
   }

   /**
    * Uses no request field except signType, so pending and plain lookups hit the same cache entry.
    */
   override fun getPendingOperations(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): Result<SignedOperationType> {
      return getOperationsByType(signBoxEnterpriseRequest.signType)
   }

   /**
    * Merges pages. When a list is already stored, that object takes the new pagination id, has the
    * new items appended and is saved again; otherwise the incoming object is stored as is.
    * Example: a stored list of 10 items plus a new page of 5 gives 15 items under the same id,
    * carrying the newer page's pagination id.
    */
   override fun saveOperationsByType(signType: SignedOperationType) {

      val res: Result<SignedOperationType> = getOperationsByType(signType)
      var data: SignedOperationType

      if (res is Result.Response) {

         data = res.data
         // Taking the new id lets the next loadMorePage request continue after the page just
         // merged.
         data.paginationId = signType.paginationId
         // Items are appended without any duplicate check, so saving the same page twice stores
         // its items twice.
         data.list.addAll(signType.list)

      } else {
         data = signType
      }
      CoreUtils.cache().save(signType.id, data)

   }

   /**
    * Repository calls this after every sign or cancel so that later reads reach the remote source.
    */
   override fun clearCache() {
      CoreUtils.cache().clearCache()
   }

   override fun getOperationDetail(operationDetailRequest: OperationDetailRequest): Result.Error {
      return Result.Error()
   }

   override fun signOperation(signOperationRequest: SignOperationRequest): Result.Error {
      return Result.Error()
   }

   override fun cancelContract(cancelContract: CancelContractRequest): Result.Error {
      return Result.Error()
   }

   override fun getClientContractId(): String {
      return signBoxProvider.getClientContractId()
   }

   override fun decrementContractPendingSigns() {
      signBoxProvider.decrementContractPendingSigns()
   }

   /**
    * Only the two contract ids are set; other fields, such as paginationId, keep what the caller
    * gave.
    */
   override fun fillAvailableOperationsToBeSignedRequest(signBoxEnterpriseRequest: SignBoxEnterpriseRequest): SignBoxEnterpriseRequest {
      signBoxEnterpriseRequest.clientContractId = signBoxProvider.getClientContractId()
      signBoxEnterpriseRequest.contractId = signBoxProvider.getContractId()
      return signBoxEnterpriseRequest
   }

   override fun fillOperationDetailRequest(operationDetailRequest: OperationDetailRequest): OperationDetailRequest {
      operationDetailRequest.rnd = signBoxProvider.getRND()
      operationDetailRequest.version = signBoxProvider.getAppVersion()
      operationDetailRequest.clientContractId = signBoxProvider.getClientContractId()
      return operationDetailRequest
   }

   override fun fillSignOperationRequest(signOperationRequest: SignOperationRequest): SignOperationRequest {
      // Read from stored preferences at call time, under the key shown.
      signOperationRequest.cgid = CoreUtils.preferences().getForm("NACTIVA", "")
      signOperationRequest.manufacturerDeviceId = signBoxProvider.getVendorDevice()
      signOperationRequest.platform = signBoxProvider.getPlatform()
      signOperationRequest.clientContractId = signBoxProvider.getClientContractId()
      signOperationRequest.contractId = signBoxProvider.getContractId()
      return signOperationRequest
   }

   override fun fillCancelOperationRequest(cancelContract: CancelContractRequest): CancelContractRequest {
      // Sets the same five fields as fillSignOperationRequest, from the same sources.
      cancelContract.cgid = CoreUtils.preferences().getForm("NACTIVA", "")
      cancelContract.manufacturerDeviceId = signBoxProvider.getVendorDevice()
      cancelContract.platform = signBoxProvider.getPlatform()
      cancelContract.clientContractId = signBoxProvider.getClientContractId()
      cancelContract.contractId = signBoxProvider.getContractId()
      return cancelContract
   }

}
