/*
 * Koin module that registers the permission, reinforcement, onboarding and fingerprint-setup view
 * models, plus the singletons they depend on. Each single entry is built once on its first lookup.
 * Each viewModel entry is created through the view-model store of whoever requests it.
 */
package com.alnezo.di

import com.alnezo.data.DataSource
import com.alnezo.data.remote.RemoteDataSource
import com.alnezo.data.repository.SendReinforcementSelectionRepositoryImpl
import com.alnezo.domain.contract.DomainContract
import com.alnezo.domain.usecase.SendReinforcementSelection
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.alnezo.presentation.viewmodel.PermissionViewModel
import com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel
import com.alnezo.utils.FingerprintUtils
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val permissionModule = module {

    // Permission
    viewModel { PermissionViewModel() }

    // needBioAuth must be supplied as a parameter when this view model is requested; the two get()
    // calls are resolved by Koin.
    viewModel { (needBioAuth: Boolean) -> ReinforcementPermissionsViewModel(needBioAuth, get(), get()) }

    // Its two get() calls are resolved by type from the definitions Koin has loaded.
    single { SendReinforcementSelection(get(), get()) }

    // Registered under the interface type. A get() asking for
    // DomainContract.SendReinforcementSelectionRepository resolves here, but one asking for the
    // implementation type does not.
    single<DomainContract.SendReinforcementSelectionRepository> { SendReinforcementSelectionRepositoryImpl(get()) }

    // Data source
    single<DataSource> { RemoteDataSource() }

    // Onboarding
    viewModel {
        OnboardingViewModel(permissionsProvider = get())
    }

    // FPP
    viewModel {
        FPSetupViewModel(
            permissionsProvider = get(),
            isFingerprintEnabled = FingerprintUtils.isDeviceReadyForFingerprintAuth(androidContext())
        )
    }
}
