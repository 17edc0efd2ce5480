/*
 * Builds the contract selector's use cases by hand, wiring each to a Repository that pairs a cache
 * data source with a remote one. Nothing is kept between calls: every provide call constructs a
 * new Repository and new data sources.
 */
package com.braroto.features.contractselector

import com.braroto.features.contractselector.data.ContractsDataSource
import com.braroto.features.contractselector.data.Repository
import com.braroto.features.contractselector.data.cache.CacheContractsDataSource
import com.braroto.features.contractselector.data.remote.RemoteContractsDataSource
import com.braroto.features.contractselector.domain.GetContracts
import com.braroto.features.contractselector.domain.SaveContract
import com.braroto.features.contractselector.domain.SendContractStats

object ContractsInjection {

    private fun provideCacheDataSource(): ContractsDataSource = CacheContractsDataSource()

    private fun provideRemoteDataSource(): ContractsDataSource = RemoteContractsDataSource()

    /**
     * The cache source goes first and the remote second, matching Repository's parameters;
     * swapping them would send contract reads and saves to the remote source, which answers them
     * with errors.
     */
    private fun provideRepository(): Repository =
        Repository(provideCacheDataSource(), provideRemoteDataSource())

    fun provideGetContracts(): GetContracts =
        GetContracts(provideRepository())

    fun provideSaveContract(): SaveContract =
        SaveContract(provideRepository())

    fun provideSendContractStats(): SendContractStats =
        SendContractStats(provideRepository())
}
