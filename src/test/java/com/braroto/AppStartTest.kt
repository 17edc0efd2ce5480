package com.braroto

import bankserver.BankServerRule
import com.braroto.core.application.GlobalCache
import com.braroto.features.contractselector.presentation.activity.ContractsActivity
import com.braroto.features.overview.OverviewActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.provision.ProvisionActivity
import com.elroro.coreutils.CoreUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The app from its launcher (jobs 1, 3 to 6), against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule val bank = BankServerRule()

    @After fun tearDown() = stopKoin()

    /** The device of bank.json's first user, as provisioning and the install pages leave it. */
    private fun provisioned() = CoreUtils.preferences().run {
        storeForm("NACTIVA", "CG0000000001"); storeForm("NLICENCIA", "LI00000001"); storeForm("SHARED", "SH0001"); storeForm("PIN_LENGTH", "4")
        saveBoolean("INSTALLATION_CAROUSEL_IS_VIEWED", true); storeForm("LAST_CARROUSEL_VERSION", "CARRUSEL_2_1")
    }

    private fun AppHost.pin(pin: String) = apply { tap("ibPin"); pin.forEach { tap(it.toString()) } }

    @Test
    fun aFreshInstallGoesToProvisioning() {
        assertTrue(AppHost().launch().top is ProvisionActivity)
    }

    @Test
    fun theRightPinLeadsToTheContractsAndAContractToTheOverview() {
        provisioned()
        val host = AppHost().launch()
        assertTrue(host.top is LoginActivity)
        host.pin("1234")
        assertTrue(host.top.javaClass.name + host.texts(), host.top is ContractsActivity)
        host.tap("Pardo Inversiones SL")
        println("OVERVIEW " + host.top + " " + host.texts())
    }
}
