/*
 * Wires the login feature's object graph for Koin: remote data sources feed repositories,
 * repositories feed use cases, and use cases plus device details feed one login view model. Two
 * DataSourceParticular implementations, and two particular repository and use-case chains, share
 * the same types, so only the string qualifiers declared below tell them apart. The view model's
 * concrete class is picked when it is created, from the login type that LoginProvider reports.
 * LoginProvider is itself resolved from the container, so a definition for it has to be loaded
 * with this module.
 */
package com.braroto.login.di

import android.os.Build
import com.braroto.login.data.DataSource
import com.braroto.login.data.enterprise.DataSourceEnterprise
import com.braroto.login.data.enterprise.RepositoryEnterpriseImpl
import com.braroto.login.data.enterprise.remote.RemoteDataSourceEnterprise
import com.braroto.login.data.common.remote.RemoteDataSource
import com.braroto.login.data.particular.DataSourceParticular
import com.braroto.login.data.particular.RepositoryParticularImpl
import com.braroto.login.data.particular.remote.RemoteDataSourceParticular
import com.braroto.login.data.particular.remote.RemoteDataSourceParticularLite
import com.braroto.login.domain.DeviceInfo
import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.usecases.DoChallengeEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteIdentificationEnterprise
import com.braroto.login.domain.enterprise.usecases.ExecuteProvisionMigration
import com.braroto.login.domain.enterprise.usecases.SendContractStatsLogin
import com.braroto.login.domain.particular.usecases.DoChallengeParticular
import com.braroto.login.domain.particular.usecases.ExecuteIdentificationParticular
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.presentation.viewmodels.enterprise.LoginEnterpriseViewModel
import com.braroto.login.presentation.viewmodels.particular.LoginParticularViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.ext.getFullName

/**
 * These are qualifier names. A definition and every lookup of it must use the same tag, or Koin
 * cannot find the instance when it resolves it.
 */
const val ENTERPRISE_REMOTE_DATASOURCE_TAG = "EnterpriseLoginRemoteDataSource"
const val PARTICULAR_REMOTE_DATASOURCE_TAG = "ParticularLoginRemoteDataSource"
const val PARTICULAR_LITE_REMOTE_DATASOURCE_TAG = "ParticularLiteLoginRemoteDataSource"

/**
 * Both tags label ExecuteIdentificationParticular instances: one is built on the full particular
 * repository and the other on the lite one.
 */
const val PARTICULAR_USECASE_TAG = "ParticularUseCase"
const val PARTICULAR_LITE_USECASE_TAG = "ParticularLiteUseCase"

const val PARTICULAR_REPOSITORY_TAG = "ParticularRepository"
const val PARTICULAR_LITE_REPOSITORY_TAG = "ParticularLiteRepository"

val loginModule = module {
    // Singletons here are created lazily on their first resolution, then shared by every consumer.
    single<DataSourceEnterprise>(qualifier = named(ENTERPRISE_REMOTE_DATASOURCE_TAG)) {
        RemoteDataSourceEnterprise()
    }

    single<DataSourceParticular>(qualifier = named(PARTICULAR_REMOTE_DATASOURCE_TAG)) {
        RemoteDataSourceParticular()
    }

    // This has the same bound type as the previous definition, so only its qualifier separates the
    // two.
    single<DataSourceParticular>(qualifier = named(PARTICULAR_LITE_REMOTE_DATASOURCE_TAG)) {
        RemoteDataSourceParticularLite()
    }

    // It is unqualified, so all three repositories below receive this same common data source.
    single<DataSource> { RemoteDataSource() }

    // The enterprise repository is unqualified, so the plain get() calls in the enterprise use
    // cases resolve to it.
    single<DomainContract.RepositoryEnterprise> { RepositoryEnterpriseImpl(remoteDataSourceEnterprise = get(qualifier = named(ENTERPRISE_REMOTE_DATASOURCE_TAG)), remoteDataSourceCommon = get()) }

    single<DomainContract.RepositoryParticular>(qualifier = named(PARTICULAR_REPOSITORY_TAG)) {
        RepositoryParticularImpl(remoteDataSourceParticular = get(qualifier = named(PARTICULAR_REMOTE_DATASOURCE_TAG)), remoteDataSourceCommon = get())
    }

    // This reuses RepositoryParticularImpl. The two particular repositories differ only in which
    // qualified data source they wrap.
    single<DomainContract.RepositoryParticular>(qualifier = named(PARTICULAR_LITE_REPOSITORY_TAG)) {
        RepositoryParticularImpl(remoteDataSourceParticular = get(qualifier = named(PARTICULAR_LITE_REMOTE_DATASOURCE_TAG)), remoteDataSourceCommon = get())
    }

    single { ExecuteIdentificationEnterprise(repositoryEnterprise = get()) }
    single { ExecuteProvisionMigration(repositoryEnterprise = get()) }
    single { SendContractStatsLogin(repository = get()) }

    single(qualifier = named(PARTICULAR_USECASE_TAG)) { ExecuteIdentificationParticular(repositoryParticular = get(qualifier = named(PARTICULAR_REPOSITORY_TAG))) }
    single(qualifier = named(PARTICULAR_LITE_USECASE_TAG)) { ExecuteIdentificationParticular(repositoryParticular = get(qualifier = named(PARTICULAR_LITE_REPOSITORY_TAG))) }

    // The challenge is always built on the full particular repository, even when identification
    // takes the lite path.
    single { DoChallengeParticular(repository = get(qualifier = named(PARTICULAR_REPOSITORY_TAG))) }
    single { DoChallengeEnterprise(repository = get()) }

    // It is built once on first request, so the provider's values are read a single time and
    // reused while the container lives.
    single {
        val provider = get<LoginProvider>()
        DeviceInfo(
            deviceId = provider.getDeviceUUID(),
            appVersion = provider.getAppVersion(),
            swVersion = provider.getDeviceOsVersion(),
            vendor = Build.MANUFACTURER,
            buildVersion = provider.getBuildVersion()
        )
    }

    // This factory runs each time a view model is created, so the login-type check is repeated on
    // every creation. Any login type other than Enterprise yields LoginParticularViewModel, and
    // both branches are exposed only as LoginViewModel.
    viewModel<LoginViewModel> {
        if (get<LoginProvider>().getLoginType() == LoginTypeVO.Enterprise) {
            LoginEnterpriseViewModel(
                executeIdentificationEnterprise = get(),
                executeProvisionMigration = get(),
                sendContractStatsLogin = get(),
                loginProvider = get(),
                doChallenge = get(),
                deviceInfo = get()
            )
        } else {
            LoginParticularViewModel(
                executeIdentificationParticular = get(qualifier = named(PARTICULAR_USECASE_TAG)),
                executeIdentificationParticularLite = get(qualifier = named(PARTICULAR_LITE_USECASE_TAG)),
                loginProvider = get(),
                liteLoginProvider = try {
                    get<LiteLoginProvider>()
                } catch (e: Exception) {
                    KoinApplication.logger.error("Can't get instance for ${LiteLoginProvider::class.getFullName()}")
                    null
                },
                doChallenge = get(),
                deviceInfo = get()
            )
        }
    }
}
