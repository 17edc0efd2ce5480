/*
 * Declares the Koin dependency graph: data sources, providers and use cases are kept as one shared
 * instance each, while view models are built per owner, with get() filling constructor arguments
 * by type from these definitions.
 */
package com.braroto.di

import com.braroto.core.application.GlobalCache
import com.braroto.core.application.libraryintegrations.LoginIntegratorImpl
import com.braroto.core.application.libraryintegrations.PermissionsProviderImpl
import com.braroto.core.deeplinks.viewmodels.DeepLinkViewModel
import com.braroto.features.contractselector.ContractsInjection
import com.braroto.features.contractselector.data.ContractsDataSource
import com.braroto.features.contractselector.data.remote.RemoteContractsDataSource
import com.braroto.features.contractselector.domain.SendContractStats
import com.braroto.features.contractselector.presentation.viewmodel.ContractsViewModel
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.braroto.login.provider.LoginProvider
import com.alnezo.provider.PermissionsProvider
import com.elroro.coreutils.CoreUtils
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {

    /**
     * Contracts module
     */
    single<ContractsDataSource> { RemoteContractsDataSource() }
    // Created lazily once; get() resolves the argument by the constructor's parameter type and
    // fails at creation if nothing matches.
    single { SendContractStats(get()) }


    /**
     * Permissions provider
     */
    single<PermissionsProvider> {
        // androidContext() works only if Koin was started with an Android context; otherwise
        // resolving this provider throws.
        PermissionsProviderImpl(
            androidContext(),
            CoreUtils.preferences(),
            GlobalCache.getInstance(),
        )
    }

    /**
     * Login provider
     */
    single<LoginProvider> { LoginIntegratorImpl() }

    /**
     * ViewModels
     */
    viewModel { OverviewViewModel(get(), GlobalCache.getInstance()) }
    viewModel { DeepLinkViewModel(get(), get(), get(), get()) }
    viewModel {
        // Only the last argument comes from Koin; ContractsInjection builds the other three
        // outside this graph.
        ContractsViewModel(
            ContractsInjection.provideGetContracts(),
            ContractsInjection.provideSaveContract(),
            ContractsInjection.provideSendContractStats(),
            get()
        )
    }
}
