/*
 * Remote login flow shared by its subclasses. The domain request is mapped with transform, wrapped
 * in an ApiRequest and sent by ApiService to the endpoint name that each subclass supplies. On
 * success the returned DTO is mapped back to a domain identification, and an Error is passed
 * through unchanged.
 */
package com.braroto.login.data.particular.remote

import com.braroto.login.data.particular.DataSourceParticular
import com.braroto.login.data.particular.remote.dto.IdentificationParticularDTO
import com.braroto.login.data.particular.remote.mapper.transform
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

abstract class RemoteDataSourceParticularCommon: DataSourceParticular  {
    /**
     * Endpoint name given to runEndpoint, so the same request can reach a different service path
     * in each subclass.
     */
    abstract val ENDPOINT_IDENTIFICATION_PARTICULAR: String

    override suspend fun executeLogin(identificationRequestParticular: IdentificationRequestParticular): com.elroro.core.Result<IdentificationParticular> {
        return runBlocking{
            val apiRequest = ApiRequest(identificationRequestParticular.transform())
            // The DTO class given here must match the type the Response branch maps, or that
            // mapping fails.
            val apiService = ApiService(apiRequest, IdentificationParticularDTO::class.java)
            val result = apiService.runEndpoint(ENDPOINT_IDENTIFICATION_PARTICULAR)
            // Each branch returns from runBlocking through its label, so that branch's value
            // becomes executeLogin's result.
            when (result) {
                is Result.Response -> return@runBlocking com.elroro.core.Result.Response(
                    result.data.transform())
                is com.elroro.core.Result.Error -> return@runBlocking result
            }
        }
    }
}
