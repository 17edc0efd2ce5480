/*
 * Application class that connects each library's integration slot to this app's implementations
 * before any screen runs. attachBaseContext runs first. It registers the core providers on
 * CoreIntegrator, then attaches a base context wrapped by the locale provider. onCreate fills each
 * remaining integrator slot, but only where it is still empty, then initializes analytics and
 * publishes itself in the companion field. Last, it starts Koin with the feature modules. The
 * locale is applied again whenever the configuration changes.
 */
package com.braroto.core.application

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.abancasign.di.signatureBoxModule
import com.braroto.abancasign.provider.SignBoxIntegrator
import com.braroto.core.application.libraryintegrations.AccountEnterprisesProviderImpl
import com.braroto.core.application.libraryintegrations.BuzonIntegrationImpl
import com.braroto.core.application.libraryintegrations.CardsEnterpriseProviderImpl
import com.braroto.core.application.libraryintegrations.ConfigProviderImpl
import com.braroto.core.application.libraryintegrations.CoreIntegrationImpl
import com.braroto.core.application.libraryintegrations.ErrorHandlerProviderImpl
import com.braroto.core.application.libraryintegrations.FinancingEnterpriseIntegrationImpl
import com.braroto.core.application.libraryintegrations.InvestmentProviderImpl
import com.braroto.core.application.libraryintegrations.NavigationProviderImpl
import com.braroto.core.application.libraryintegrations.NetworkIntegrationImpl
import com.braroto.core.application.libraryintegrations.OficinasIntegrationImpl
import com.braroto.core.application.libraryintegrations.ProvisionProviderImpl
import com.braroto.core.application.libraryintegrations.SendMoneyProviderImpl
import com.braroto.core.application.libraryintegrations.SignBoxProviderImpl
import com.braroto.core.application.libraryintegrations.TalratiaIntegrationImpl
import com.braroto.core.application.libraryintegrations.TalratiaProviderImpl
import com.braroto.core.application.libraryintegrations.URLManagerImpl
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.SessionUtil
import com.braroto.core.utils.preferences.PreferenceManager
import com.braroto.di.appModule
import com.braroto.empresas.cards.di.cardModule
import com.braroto.empresas.cards.provider.CardsEnterpriseIntegrator
import com.braroto.empresas.financiacion.di.financingModule
import com.braroto.empresas.financiacion.provider.FinancingEnterpriseIntegrator
import com.braroto.empresascuentas.di.accountEnterprisesModule
import com.braroto.empresascuentas.provider.AccountEnterpriseIntegrator
import com.braroto.inversiones.di.investmentEnterprisesModule
import com.braroto.inversiones.provider.InvestmentEnterpriseIntegrator
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.talratia_library.TalratiaLibraryIntegrator
import com.alnezo.di.permissionModule
import com.zenrivan.BuzonIntegrator
import com.elroro.CoreIntegrator
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.nomasystems.activamovil.util.PersistenceManager
import com.pelsanix.OficinasIntegrator
import com.gallevia.di.sendMoneyModule
import com.gallevia.integration.SendMoneyIntegrator
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import com.braroto.login.di.loginModule

class Braroto : MultiDexApplication() {

    companion object {
        /**
         * Stays null until onCreate has run. It is set after all integrators and analytics are
         * initialized and before Koin starts.
         */
        var application: Braroto? = null
    }

    override fun attachBaseContext(base: Context) {
        // Providers are built from base, not this, because nothing is attached to this wrapper
        // until super.attachBaseContext runs.
        initNewCoreIntegration(base)
        // The context passed to super is the one returned by setLocale, so every later resource
        // lookup in the app uses that locale.
        super.attachBaseContext(CoreIntegrator.getLocaleProvider().setLocale(base))
    }

    fun getApplicationName(): String {
        val applicationInfo = applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means the manifest gives no string resource, so the literal
        // nonLocalizedLabel text is returned instead.
        return if (stringId == 0)
            applicationInfo.nonLocalizedLabel.toString()
        else
            getString(stringId)
    }

    /**
     * Creates a new PreferenceManager on every call rather than returning a shared one.
     */
    fun getPersistenceManager(): PersistenceManager = PreferenceManager(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the locale to the application after a configuration change. Unlike
        // attachBaseContext, this ignores the returned context.
        CoreIntegrator.getLocaleProvider().setLocale(this)
    }

    override fun onCreate() {
        super.onCreate()
        initUrlManager()
        initNetworkManager()
        initBuzonManager()
        initCoreManager()
        initInvestmentsManager()
        initEnterprisesAccount()
        initFinancingManager()
        initCardEnterpriseManager()
        initSignBoxManager()
        initOfficeManager()
        // Must run after initEnterprisesAccount and initCardEnterpriseManager, because it reads
        // their cache tags. Called earlier, those instances could be null and null tags would be
        // passed on.
        initSendMoneyManager()
        initTimeOutErrorManager()
        initTalratiaManager()
        initProvisionManager()
        AnalyticsUtil.initialize(this)
        application = this

        // Koin starts only after every integrator slot is filled. androidContext supplies this
        // application as the Context the modules resolve.
        startKoin {
            modules(
                listOf(
                    appModule,
                    loginModule,
                    signatureBoxModule,
                    investmentEnterprisesModule,
                    accountEnterprisesModule,
                    financingModule,
                    cardModule,
                    sendMoneyModule,
                    permissionModule
                )
            )
            androidContext(this@Braroto)
        }
    }

    private fun initTimeOutErrorManager() {
        // Keeps any instance already set and installs the app implementation only when the slot is
        // null, so repeated calls never replace it.
        ErrorHandlerProvider.INSTANCE = ErrorHandlerProvider.INSTANCE ?: ErrorHandlerProviderImpl()
    }

    private fun initSendMoneyManager() {
        // The cache tags reach SendMoneyProviderImpl through safe calls, so an unset account or
        // card integrator gives null for that tag.
        SendMoneyIntegrator.INSTANCE = SendMoneyIntegrator.INSTANCE ?: SendMoneyProviderImpl(
            AccountEnterpriseIntegrator.instance?.geCacheTag(),
            CardsEnterpriseIntegrator.instance?.getCacheTag()
        )
    }

    private fun initOfficeManager() {
        // The Oficinas integrator uses a getter and setter pair, but the rule is the same: install
        // only when nothing is set.
        if (OficinasIntegrator.getOficinasIntegration() == null) {
            OficinasIntegrator.setOficinasIntegration(OficinasIntegrationImpl())
        }
    }

    private fun initSignBoxManager() {
        if (SignBoxIntegrator.instance == null) {
            SignBoxIntegrator.instance = SignBoxProviderImpl()
        }
    }

    private fun initCardEnterpriseManager() {
        if (CardsEnterpriseIntegrator.instance == null) {
            CardsEnterpriseIntegrator.instance = CardsEnterpriseProviderImpl()
        }
    }

    private fun initTalratiaManager() {
        if (TalratiaLibraryIntegrator.getTalratiaIntegration() == null) {
            TalratiaLibraryIntegrator.setTalratiaIntegration(TalratiaIntegrationImpl())
        }
    }

    private fun initUrlManager() {
        if (URLManager.getUrlManager() == null) {
            URLManager.setUrlManager(URLManagerImpl())
        }
    }

    /**
     * Initialize the NetworkIntegrator with the implementation of the interface
     */
    private fun initNetworkManager() {
        if (NetworkIntegrator.getNetworkIntegration() == null) {
            // applicationContext is available here because onCreate runs after attachBaseContext
            // has attached the base context.
            NetworkIntegrator.setNetworkIntegration(NetworkIntegrationImpl(applicationContext))
        }
    }

    private fun initBuzonManager() {
        if (BuzonIntegrator.getBuzonIntegration() == null) {
            BuzonIntegrator.setBuzonIntegration(BuzonIntegrationImpl())
        }
    }


    private fun initCoreManager() {
        if (CoreIntegrator.getCoreIntegration() == null) {
            CoreIntegrator.setCoreIntegration(CoreIntegrationImpl())
        }
    }

    /**
     * Initialize the new core integration with the implementation of the interface.
     */
    private fun initNewCoreIntegration(base: Context) {
        // Unlike the onCreate initializers, these setters run without any null check, replacing
        // whatever provider was registered before.
        com.elroro.CoreIntegrator.setAnalyticsProvider(AnalyticsUtil)
        com.elroro.CoreIntegrator.setPreferenceProvider(PreferenceManager(base))
        // A second PreferenceManager is built from the same base context for the migration
        // provider, separate from the one set just above.
        CoreIntegrator.setPreferenceMigrationProvider(PreferenceManager(base))
        CoreIntegrator.setCacheProvider(GlobalCache.getInstance())
        CoreIntegrator.setNavigationProvider(NavigationProviderImpl())
        CoreIntegrator.setSessionProvider(SessionUtil)
        CoreIntegrator.setConfigProvider(ConfigProviderImpl(base))
        CoreIntegrator.setTalratiaProvider(TalratiaProviderImpl())
    }

    private fun initEnterprisesAccount() {
        if (AccountEnterpriseIntegrator.instance == null) {
            AccountEnterpriseIntegrator.instance = AccountEnterprisesProviderImpl()
        }
    }

    private fun initFinancingManager() {
        if (FinancingEnterpriseIntegrator.instance == null) {
            FinancingEnterpriseIntegrator.instance = FinancingEnterpriseIntegrationImpl()
        }
    }

    private fun initInvestmentsManager() {
        if (InvestmentEnterpriseIntegrator.instance == null) {
            InvestmentEnterpriseIntegrator.instance = InvestmentProviderImpl()
        }
    }

    private fun initProvisionManager() {
        if (ProvisionIntegrator.instance == null) {
            ProvisionIntegrator.instance = ProvisionProviderImpl()
        }
    }
}
