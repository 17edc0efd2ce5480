/*
 * Sends a reinforcement selection to a remote endpoint and reduces the reply to its result string.
 * The selection and device id are mapped into a request body and wrapped in an ApiRequest. They
 * are then run through an ApiService typed to ReinforcementSelectionResponseDTO, so the reply is
 * parsed into that DTO before the RESULTADO string is extracted.
 */
package com.alnezo.data.remote

import com.alnezo.data.DataSource
import com.alnezo.data.remote.dto.ReinforcementSelectionResponseDTO
import com.alnezo.data.remote.mapper.DataMapper
import com.alnezo.domain.model.ReinforcementSelection
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

class RemoteDataSource: DataSource {
    override fun sendSelection(selection: ReinforcementSelection, deviceId: String): Result<String> {
        // runBlocking lets this non-suspending override run the coroutine block, so the caller's
        // thread waits until the endpoint call completes.
        return runBlocking {
            val request = ApiRequest(DataMapper.transform(selection, deviceId))
            val service = ApiService(request, ReinforcementSelectionResponseDTO::class.java)
            // The service was built for ReinforcementSelectionResponseDTO, so a response carries one.
            // Success yields only its RESULTADO string, and errors pass through unchanged.
            when(val result = service.runEndpoint(ENDPOINT_PERMISSIONS_RESULT)) {
                is Result.Response -> Result.Response(result.data.result)
                is Result.Error -> result
            }
        }
    }

    companion object{
        /**
         * Endpoint name handed to runEndpoint.
         */
        const val ENDPOINT_PERMISSIONS_RESULT = "PermisosResultadoPantalla"
    }
}
