package com.braroto.empresascuentas.di

import com.braroto.empresascuentas.data.DataSource
import com.braroto.empresascuentas.data.Repository
import com.braroto.empresascuentas.data.cache.CacheDataSource
import com.braroto.empresascuentas.data.remote.RemoteDataSource
import com.braroto.empresascuentas.domain.contract.DomainContract
import com.braroto.empresascuentas.domain.usecases.GetAccountById
import com.braroto.empresascuentas.domain.usecases.GetAccountMovements
import com.braroto.empresascuentas.domain.usecases.GetAccounts
import com.braroto.empresascuentas.presentation.viewmodel.AccountDetailViewModel
import com.braroto.empresascuentas.presentation.viewmodel.AccountListViewModel
import com.braroto.empresascuentas.provider.AccountEnterpriseIntegrator
import com.braroto.empresascuentas.provider.AccountEnterpriseProvider
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifiers that tell the two DataSource singletons apart; both are bound to the same type, so
 * the values must stay distinct.
 */
const val CACHE_DATASOURCE_TAG = "AccountCacheDataSource"
const val REMOTE_DATASOURCE_TAG = "AccountRemoteDataSource"

val accountEnterprisesModule = module {

    // Data Layer - Las sources representan los datos, se inyectan al repositorio
    single <DataSource> (named(REMOTE_DATASOURCE_TAG)) { RemoteDataSource() }
    // The provider is declared further down; Koin resolves definitions lazily at first get, so
    // their order within the module does not matter.
    single <DataSource> (named(CACHE_DATASOURCE_TAG)) { CacheDataSource(get<AccountEnterpriseProvider>()) }

    // Repository que se encarga de obtener las denificiones de dato tipo datasource.
    // Inyecta las definiciones con named para obtener la implementación del DataSource
    single<DomainContract.RepositoryInterface> { Repository(get(named(REMOTE_DATASOURCE_TAG)), get(named(CACHE_DATASOURCE_TAG))) }

    // Domain Layer - Los use cases acceden a la lógica de negocio, para ello se instancia el repositorio
    single { GetAccounts(get()) }
    single { GetAccountMovements(get()) }
    single { GetAccountById(get()) }

    //Provider
    single<AccountEnterpriseProvider?> { AccountEnterpriseIntegrator.instance }

    // Presentation - Por cada viemodel se pasa el caso de uso que indica,
    // según el dominio añadido anteriormente.
    viewModel { AccountListViewModel(get()) }
    // Both arguments are resolved by parameter type, so each use case type needs exactly one
    // unqualified definition here.
    viewModel { AccountDetailViewModel(get(), get()) }
}
