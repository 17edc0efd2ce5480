/*
 * Koin module that wires the financing feature from data sources up to the list view model. Two
 * DataSource singletons share one type, so each is registered and injected by a named qualifier.
 * The repository combines both sources, the use case wraps the repository, and every list view
 * model receives that same use-case singleton.
 */
package com.braroto.empresas.financiacion.di

import com.braroto.empresas.financiacion.data.DataSource
import com.braroto.empresas.financiacion.data.Repository
import com.braroto.empresas.financiacion.data.cache.CacheDataSource
import com.braroto.empresas.financiacion.data.remote.RemoteDataSource
import com.braroto.empresas.financiacion.domain.contract.DomainContract
import com.braroto.empresas.financiacion.domain.usecase.GetFinancings
import com.braroto.empresas.financiacion.presentation.viewmodel.FinancingListViewModel
import com.braroto.empresas.financiacion.provider.FinancingEnterpriseIntegrator
import com.braroto.empresas.financiacion.provider.FinancingEnterpriseProvider
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each tag is used both where a source is registered and where the repository looks it up, so the
 * two places must stay identical.
 */
const val CACHE_DATASOURCE_TAG = "FinancingCacheDataSource"
const val REMOTE_DATASOURCE_TAG = "FinancingRemoteDataSource"

val financingModule = module {
    /** remote datasource */
    single<DataSource>(qualifier = named(REMOTE_DATASOURCE_TAG)) { RemoteDataSource() }

    /** cache datasource */
    single<DataSource>(qualifier = named(CACHE_DATASOURCE_TAG)) {
        // get() resolves the provider registered further down, which works because Koin builds
        // definitions on first request, not in declaration order.
        CacheDataSource(
            financingEnterpriseProvider = get()
        )
    }

    /** repository */
    single<DomainContract.RepositoryInterface> {
        // Both sources are bound only under names, so an unqualified lookup here would match
        // neither.
        Repository(
            remoteDataSource = get(qualifier = named(REMOTE_DATASOURCE_TAG)),
            cacheDataSource = get(qualifier = named(CACHE_DATASOURCE_TAG))
        )
    }

    /** usecase */
    single { GetFinancings(repository = get()) }

    /** provider */
    single<FinancingEnterpriseProvider?> { FinancingEnterpriseIntegrator.instance }

    /** viewModel */
    viewModel {
        FinancingListViewModel(
            getFinancings = get()
        )
    }
}
