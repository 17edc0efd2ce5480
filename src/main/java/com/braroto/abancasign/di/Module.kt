/*
 * Wires the signature box feature into Koin so its screens can be built by dependency injection.
 * Two DataSource implementations, remote and cache, are told apart by name qualifiers and both go
 * into Repository. The use cases are built on that repository, and the view models combine them
 * with a date format string read from resources. Singletons are created on first resolution, and
 * view models are created per owner.
 */
package com.braroto.abancasign.di

import com.braroto.braroto_sign.R
import com.braroto.abancasign.data.DataSource
import com.braroto.abancasign.data.Repository
import com.braroto.abancasign.data.cache.CacheDataSource
import com.braroto.abancasign.data.remote.RemoteDataSource
import com.braroto.abancasign.domain.usecase.GetOperationById
import com.braroto.abancasign.domain.usecase.GetOperationDetail
import com.braroto.abancasign.domain.usecase.GetOperations
import com.braroto.abancasign.domain.usecase.PerformCancelContract
import com.braroto.abancasign.domain.usecase.SignOperation
import com.braroto.abancasign.presentation.viewmodel.OperationBoxViewModel
import com.braroto.abancasign.presentation.viewmodel.OperationDetailViewModel
import com.braroto.abancasign.provider.SignBoxIntegrator
import com.braroto.abancasign.provider.SignBoxProvider
import com.elroro.CoreIntegrator
import com.elroro.core.providers.CacheProvider
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Both bindings share the DataSource type, so these tags are the only way to pick one; Repository
 * takes remote first, then cache.
 */
const val CACHE_DATASOURCE_TAG: String = "SignatureCacheDataSource"
const val REMOTE_DATASOURCE_TAG: String = "SignatureRemoteDataSource"

val signatureBoxModule = module {

    single<DataSource>(named(REMOTE_DATASOURCE_TAG)) { RemoteDataSource() }
    single<DataSource>(named(CACHE_DATASOURCE_TAG)) { CacheDataSource(get(), get()) }
    single { Repository(get(named(REMOTE_DATASOURCE_TAG)), get(named(CACHE_DATASOURCE_TAG))) }

    // This qualifier string must match exactly at every get(named(...)) below, or resolution fails
    // at runtime.
    single(named("SIGNBOX_OUT_DATE_FORMAT")) { androidContext().resources.getString(R.string.signbox_date_out_format) }

    single { GetOperations(get()) }

    single { PerformCancelContract(get()) }

    single { SignOperation(get()) }

    single { GetOperationById(get(), get(named("SIGNBOX_OUT_DATE_FORMAT"))) }

    single<CacheProvider>{ CoreIntegrator.getCacheProvider() }

    // The !! throws when this binding is first resolved if SignBoxIntegrator.instance is still
    // null, so it must be set before then.
    single<SignBoxProvider> { SignBoxIntegrator.instance!! }

    single { GetOperationDetail(get()) }

    viewModel {
        OperationBoxViewModel(
            get(),
            get(),
            get(),
            get(),
            get(named("SIGNBOX_OUT_DATE_FORMAT"))
        )
    }

    viewModel { OperationDetailViewModel(
        get(),
        get(),
        get(),
        get(named("SIGNBOX_OUT_DATE_FORMAT"))
    ) }
}
