/*
 * Finds one pending operation by its mailbox id by reading lists of operations page by page from
 * the repository. run moves work to the Default dispatcher and hands the id and sign type to
 * getOperationWithPagination. That method asks getOperations for each page in turn, passing on the
 * pagination id from the previous page. getOperations builds a fresh request for that page, fills
 * in the client contract id and picks the pending or general repository call. It then maps the raw
 * list into operation view objects using signboxOutDateFormat. The search ends on a match, on the
 * last page, on an error, or after three pages.
 */
package com.braroto.abancasign.domain.usecase

import com.braroto.abancasign.data.Repository
import com.braroto.abancasign.domain.model.OperationbyIdRequest
import com.braroto.abancasign.domain.model.SignBoxEnterpriseRequest
import com.braroto.abancasign.domain.model.SignedOperationType
import com.braroto.abancasign.domain.model.wrappers.SingleOperationWrapper
import com.braroto.abancasign.presentation.mapper.transformOperation
import com.braroto.abancasign.presentation.model.BaseOperationVO
import com.braroto.abancasign.presentation.model.PendingOperationVO
import com.elroro.core.Result
import com.elroro.core.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetOperationById(
    val repository: Repository,
    val signboxOutDateFormat: String
) : UseCase<SingleOperationWrapper, GetOperationById.Params>() {

    /**
     * With a value of 2, the loop reads at most three pages: the first page plus two follow-ups.
     */
    val MAX_PAGINATIONS = 2


    /**
     * Writes clientContractId into the passed request before the call. A Pending sign type goes to
     * getPendingOperations and any other type goes to getOperations.
     */
    private fun getOperationsFromRepository(params: GetOperationsForDeeplinkParams): Result<SignedOperationType> {
        params.signBoxEnterpriseRequest.clientContractId = repository.getClientContractId()

        return if (params.signBoxEnterpriseRequest.signType is SignedOperationType.Pending)
            repository.getPendingOperations(signBoxEnterpriseRequest = params.signBoxEnterpriseRequest)
        else
            repository.getOperations(
                signBoxEnterpriseRequest = params.signBoxEnterpriseRequest
            )
    }

    // Looks through up to MAX_PAGINATIONS + 1 pages for the pending operation with the given mailbox id
    private suspend fun getOperationWithPagination(
        mailBoxId: String,
        signType: SignedOperationType
    ): Result<SingleOperationWrapper> {
        // Starts with no pagination id. Each later pass uses the paginationId returned by the
        // previous page.
        var pagination: String? = null
        repeat(MAX_PAGINATIONS + 1) {
            val operationsResult =
                withContext(Dispatchers.Default) { getOperations(pagination, signType) }

            when (operationsResult) {
                is Result.Response -> {
                    val operations = operationsResult.data.operations
                    // If operations is null, pagination is left unchanged, so the next pass asks
                    // for the same page again.
                    if (operations != null) {
                        val matchingOperation =
                            operations.firstOrNull { it is PendingOperationVO && it.mailBoxId == mailBoxId }
                        if (matchingOperation != null)
                            return Result.Response(SingleOperationWrapper(matchingOperation))
                        // A null paginationId marks the last page, so an unmatched id gives an
                        // empty wrapper rather than an error.
                        if (operationsResult.data.paginationId == null) return Result.Response(
                            SingleOperationWrapper(null)
                        )
                        pagination = operationsResult.data.paginationId
                    }
                }
                is Result.Error -> return operationsResult
            }
        }
        // Reached when three pages gave no match but a further pagination id was still returned.
        return Result.Response(SingleOperationWrapper(null))
    }

    private suspend fun getOperations(
        pagination: String?,
        signType: SignedOperationType
    ): Result<OperationsResponse> {

        // The repository call runs in a GlobalScope coroutine, and this function suspends until it
        // completes.
        val response = GlobalScope.async {
            val signBoxEnterpriseRequest = SignBoxEnterpriseRequest(
                paginationId = pagination,
                signType = signType
            )
            val params = GetOperationsForDeeplinkParams(signBoxEnterpriseRequest)
            getOperationsFromRepository(params)


        }.await()

        return when (response) {
            is Result.Response -> {
                // Only the list is transformed; the paginationId is passed through unchanged so
                // the caller can request the next page.
                val operations =
                    response.data.list.transformOperation(
                        signedOperationType = signType,
                        outDatePattern = signboxOutDateFormat
                    )

                Result.Response(
                    OperationsResponse(
                        operations,
                        response.data.paginationId
                    )
                )
            }
            is Result.Error -> response
        }
    }

    override suspend fun run(params: Params): Result<SingleOperationWrapper> {


        return withContext(Dispatchers.Default) {

            return@withContext getOperationWithPagination(
                params.getOperationByIdRequest.id,
                params.getOperationByIdRequest.signType
            )
        }
    }

    /**
     * Both the list and its entries may be null.
     */
    private data class OperationsResponse(val operations: List<BaseOperationVO?>?, val paginationId: String?)

    class Params(internal val getOperationByIdRequest: OperationbyIdRequest)

    private class GetOperationsForDeeplinkParams(internal val signBoxEnterpriseRequest: SignBoxEnterpriseRequest)
}
