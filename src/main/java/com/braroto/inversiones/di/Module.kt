/*
 * A Koin module wires the investment feature from the data sources up to the view model. Two
 * DataSource bindings share a type and differ only by their named qualifiers. The repository takes
 * both of them, the use cases and the integrator are singletons, and the view model's two
 * dependencies are resolved by type.
 */
package com.braroto.inversiones.di

import com.braroto.inversiones.data.DataSource
import com.braroto.inversiones.data.cache.CacheDataSource
import com.braroto.inversiones.data.Repository
import com.braroto.inversiones.data.remote.RemoteDataSource
import com.braroto.inversiones.domain.contract.DomainContract
import com.braroto.inversiones.domain.usecases.GetBrokerUrl
import com.braroto.inversiones.domain.usecases.GetInvestments
import com.braroto.inversiones.presentation.viewmodel.InvestmentListViewModel
import com.braroto.inversiones.provider.InvestmentEnterpriseIntegrator
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These tags must match exactly at declaration and at lookup, or Koin cannot find the binding.
 */
const val CACHE_DATASOURCE_TAG = "InvestmentCacheDataSource"
const val REMOTE_DATASOURCE_TAG = "InvestmentRemoteDataSource"

val investmentEnterprisesModule =
    module {
        single<DataSource>(named(REMOTE_DATASOURCE_TAG)) { RemoteDataSource() }
        single<DataSource>(named(CACHE_DATASOURCE_TAG)) {
            CacheDataSource(get())
        }
        // The remote source must come first and the cache second; both are typed DataSource, so
        // swapping them would still compile.
        single<DomainContract.RepositoryInterface> {
            Repository(
                get(named(REMOTE_DATASOURCE_TAG)),
                get(named(CACHE_DATASOURCE_TAG))
            )
        }
        single { GetInvestments(get()) }
        single { GetBrokerUrl(get()) }
        // The existing instance is registered as it is, so every injection gets that same object.
        single { InvestmentEnterpriseIntegrator.instance }
        // viewModel scopes a new instance to each owner rather than sharing one.
        viewModel { InvestmentListViewModel(get(), get()) }
    }
