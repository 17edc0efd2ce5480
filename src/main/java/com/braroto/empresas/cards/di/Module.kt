/*
 * Koin module that wires the cards feature. Two DataSource singletons, told apart only by string
 * qualifiers, feed one Repository bound as DomainContract.RepositoryInterface. The three use cases
 * and the two view models take their constructor arguments from this same graph.
 */
package com.braroto.empresas.cards.di

import com.braroto.empresas.cards.data.cache.CacheDataSource
import com.braroto.empresas.cards.data.DataSource
import com.braroto.empresas.cards.data.Repository
import com.braroto.empresas.cards.data.remote.RemoteDataSource
import com.braroto.empresas.cards.domain.contract.DomainContract
import com.braroto.empresas.cards.domain.usecases.GetCardById
import com.braroto.empresas.cards.domain.usecases.GetCardMovements
import com.braroto.empresas.cards.domain.usecases.GetCards
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel
import com.braroto.empresas.cards.presentation.viewmodel.CardsListViewModel
import com.braroto.empresas.cards.provider.CardsEnterpriseIntegrator
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Both data sources are registered as DataSource, so these qualifiers alone select them, and the
 * Repository lookup must use the same names.
 */
const val REMOTE_DATASOURCE_TAG = "CardsRemoteDataSource"
const val CACHE_DATASOURCE_TAG = "CardsCacheDataSource"

val cardModule = module {

    single(named(REMOTE_DATASOURCE_TAG)) {
        // The cast sets the registered type to DataSource, so lookups must request DataSource
        // rather than the concrete class.
        RemoteDataSource() as DataSource
    }

    single(named(CACHE_DATASOURCE_TAG)) {
        CacheDataSource(get()) as DataSource
    }

    single {
        // The remote source goes first and the cache second, matching Repository's constructor
        // order.
        Repository(get(named(REMOTE_DATASOURCE_TAG)), get(named(CACHE_DATASOURCE_TAG))) as DomainContract.RepositoryInterface
    }

    single {
        GetCards(get())
    }

    single {
        GetCardMovements(get())
    }

    single {
        GetCardById(get())
    }

    // The integrator may not have a provider yet, so this definition can yield null
    single {
        CardsEnterpriseIntegrator.instance
    }

    // viewModel ties each instance to its Android ViewModel owner's lifecycle, unlike the app-wide
    // singletons above.
    viewModel {
        CardsListViewModel(get())
    }

    viewModel {
        CardDetailViewModel(get())
    }
}
