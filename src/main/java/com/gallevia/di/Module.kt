/*
 * Wires the send-money feature into a Koin dependency graph, with data sources at the bottom,
 * repositories built from them, single-parameter use cases built on those, and view models at the
 * top. Each unqualified get() is resolved by the type of the constructor parameter it fills, so
 * the graph links itself by type. Named qualifiers are needed only where two definitions share an
 * interface.
 */
package com.gallevia.di

import com.gallevia.data.destinatary.ContactDataSource
import com.gallevia.data.destinatary.DestinataryDataSource
import com.gallevia.data.destinatary.DestinataryRepository
import com.gallevia.data.internaltransfer.DataSource
import com.gallevia.data.internaltransfer.InternalTransferRepository
import com.gallevia.data.internaltransfer.cache.CacheDataSource
import com.gallevia.data.internaltransfer.remote.RemoteDataSource
import com.gallevia.data.transfer.TransferDataSource
import com.gallevia.data.transfer.TransferRepository
import com.gallevia.data.transfer.cache.CacheTransferDataSource
import com.gallevia.data.transfer.remote.RemoteTransferDataSource
import com.gallevia.domain.destinatary.usecase.GetEmailContactList
import com.gallevia.domain.destinatary.usecase.GetPhoneContactList
import com.gallevia.domain.internaltransfer.usecase.CheckInternalTransferCommission
import com.gallevia.domain.internaltransfer.usecase.ExecuteInternalTransfer
import com.gallevia.domain.internaltransfer.usecase.GetDestinationTransferableList
import com.gallevia.domain.internaltransfer.usecase.GetInbankTransfersInit
import com.gallevia.domain.internaltransfer.usecase.GetSourceTransferableList
import com.gallevia.domain.transfer.usecase.CalculateEnterpriseTransferCommission
import com.gallevia.domain.transfer.usecase.ExecuteTransferPeriodicities
import com.gallevia.domain.transfer.usecase.GetFromTransferableList
import com.gallevia.domain.transfer.usecase.GetPayerList
import com.gallevia.domain.transfer.usecase.InitEnterpriseTransfer
import com.gallevia.domain.transfer.usecase.PerformEnterpriseTransfer
import com.gallevia.presentation.common.viewmodel.SendMoneyViewModel
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel
import com.gallevia.presentation.internaltransfer.viewmodel.InternalTransferViewModel
import com.gallevia.presentation.transfer.viewmodel.TransferViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These strings are qualifier names, not log tags. They must stay distinct from each other,
 * because two definitions of one type under the same name would clash in Koin.
 */
const val REMOTE_DATASOURCE_TAG = "InternalTransfersRemoteDataSource"
const val CACHE_DATASOURCE_TAG = "InternalTransfersCacheDataSource"
const val REMOTE_TRANSFER_DATASOURCE_TAG = "TransfersRemoteDataSource"
const val CACHE_TRANSFER_DATASOURCE_TAG = "TransfersCacheDataSource"
const val CONTACT_DATASOURCE_TAG = "ContactDataSource"

val sendMoneyModule = module {
    // Both internal-transfer sources are bound as DataSource, so the qualifier is the only way a
    // consumer can ask for the remote or the cached one. An unqualified get<DataSource>() would
    // not resolve to either.
    single<DataSource>(named(REMOTE_DATASOURCE_TAG)) { RemoteDataSource() }

    // The single get() is resolved by the type of CacheDataSource's constructor parameter, so that
    // type needs its own unqualified definition.
    single<DataSource>(named(CACHE_DATASOURCE_TAG)) { CacheDataSource(get()) }

    single<TransferDataSource>(named(REMOTE_TRANSFER_DATASOURCE_TAG)) { RemoteTransferDataSource() }

    single<TransferDataSource>(named(CACHE_TRANSFER_DATASOURCE_TAG)) { CacheTransferDataSource(get()) }

    // The context argument is resolved from the container, so a Context must be registered when
    // Koin starts.
    single<ContactDataSource>(named(CONTACT_DATASOURCE_TAG)) { ContactDataSource(context = get()) }

    // The arguments are positional and both have the type DataSource. Swapping the two qualifiers
    // would still compile and resolve, but the repository would get remote and cache the wrong way
    // round.
    single {
        InternalTransferRepository(
            get(named(REMOTE_DATASOURCE_TAG)),
            get(named(CACHE_DATASOURCE_TAG))
        )
    }

    single {
        TransferRepository(
            get(named(REMOTE_TRANSFER_DATASOURCE_TAG)),
            get(named(CACHE_TRANSFER_DATASOURCE_TAG))
        )
    }

    // Giving the type explicitly lets get() pick the qualified ContactDataSource definition.
    single {
        DestinataryRepository(
            get<ContactDataSource>(named(CONTACT_DATASOURCE_TAG))
        )
    }

    // Like every use case below, this is a single. It is built once, on first request, and then
    // shared by every view model that injects it.
    single {
        CheckInternalTransferCommission(
            get()
        )
    }

    single {
        ExecuteInternalTransfer(
            get()
        )
    }

    single {
        ExecuteTransferPeriodicities(
            get()
        )
    }

    single {
        GetSourceTransferableList(
            get()
        )
    }

    single {
        GetDestinationTransferableList(
            get()
        )
    }

    single {
        GetFromTransferableList(
            get()
        )
    }

    single {
        InitEnterpriseTransfer(
            get()
        )
    }

    single {
        CalculateEnterpriseTransferCommission(
            get()
        )
    }

    single {
        PerformEnterpriseTransfer(
            get()
        )
    }

    single {
        GetInbankTransfersInit(
            get()
        )
    }

    single {
        GetPayerList(
            get()
        )
    }

    single {
        GetEmailContactList(
            get()
        )
    }

    single {
        GetPhoneContactList(
            get()
        )
    }


    // A viewModel definition creates a new instance for each ViewModel owner, rather than one
    // shared instance like a single.
    viewModel {
        SendMoneyViewModel()
    }

    // Each get() is matched by the parameter's type, not its position. A parameter type with no
    // definition in this module or another loaded module fails when the view model is first
    // created.
    viewModel {
        InternalTransferViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        TransferViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        BeneficiaryViewModel(
            get(),
            get()
        )
    }
}
