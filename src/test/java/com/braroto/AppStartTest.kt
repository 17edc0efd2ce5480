/*
 * Drives the app from its launcher through AppHost against the bank rule, one scenario per test.
 * Each test readies the bank, then launches, taps and types by id name or shown text. It then
 * asserts on the top activity and the shown texts. Every AppHost action settles before it returns,
 * so the asserts see the screen after the bank's replies. Launching again on a running host opens
 * the new intent over the activities already on its stack.
 */
package com.braroto

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import bankserver.BankServerRule
import com.braroto.core.deeplinks.DeepLinkUtils
import com.braroto.empresas.cards.presentation.activity.CardDetailActivity
import com.braroto.empresascuentas.presentation.activities.AccountsActivity
import com.braroto.features.contractselector.presentation.activity.ContractsActivity
import com.braroto.features.infoinstallation.ui.InstallationInfoActivity
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.webview.WebViewActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.provision.ProvisionActivity
import com.elroro.coreutils.CoreUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app from its launcher (start, provisioning, login, contracts, overview, deep links, web view), against the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule val bank = BankServerRule()

    /**
     * Each digit is tapped by its text, since find matches a view's text as well as its id name;
     * every tap settles before the next.
     */
    private fun AppHost.pin(pin: String) = apply { tap("ibPin"); pin.forEach { tap(it.toString()) } }

    /** A provisioned device logged in with the PIN, on the overview of [contract]. */
    private fun overview(contract: String): AppHost {
        bank.provisioned()
        val host = AppHost().launch().pin("1234")
        // The class name is the failure message, so a wrong turn shows where the app ended up.
        assertTrue(host.top.javaClass.name, host.top is ContractsActivity)
        return host.tap(contract)
    }

    @Test
    fun aFreshInstallRegistersTheDeviceThenShowsTheInstallPagesAndLogin() {
        val host = AppHost().launch()
        assertTrue(host.top is ProvisionActivity)
        host.tap("btnYes").type("provisionCardNumberEdiText", "B12345678").type("provisionPinEditText", "1234").tap("btnContinue")
        // The SMS code is read from the bank's data for the first user, at
        // users[0].provisioning.otp, rather than from a message.
        val code = bank.bank().data().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("provisioning").get("otp").asString
        host.type("etSmsCode", code).tap("btnContinue")
        assertTrue(host.top.javaClass.name, host.top is InstallationInfoActivity)
        host.tap("btnInstallationNext").tap("btnInstallationFinish")
        assertTrue(host.top.javaClass.name, host.top is LoginActivity)
        // The PIN's length is stored after provisioning, here "4" for "1234"; the empty default
        // makes a missing key fail the assert.
        assertEquals("4", CoreUtils.preferences().getForm("PIN_LENGTH", ""))
    }

    @Test
    fun theRightPinLeadsToTheContractsAndAContractToTheOverviewWithItsUnreadCount() {
        val host = overview("Talleres Pardo SL")
        assertTrue(host.top is OverviewActivity)
        assertTrue(host.texts().containsAll(listOf("Cuentas", "Tarjetas", "Financiación", "Inversiones", "Cuenta de impuestos")))
        // Two operations wait for this contract's signature: the badge shows them before the mail.
        assertEquals("2", host.top.findViewById<TextView>(R.id.tvNotificationCount).text.toString())
    }

    @Test
    fun aDeepLinkOpensTheAccountInASessionAndLoginWithoutOne() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("examplebank.empresas://cuentas/ES9121000418450200051332"))
        bank.provisioned()
        // The link is the launch intent itself, so without a session it is held while the login
        // shows.
        val host = AppHost().launch(link)
        assertTrue(host.top is LoginActivity)

        // After the PIN and the contract, the link opens its account.
        host.pin("1234").tap("Talleres Pardo SL")
        assertTrue(host.top.javaClass.name, host.top is AccountsActivity)
        assertTrue(host.texts().contains("Cuenta de impuestos"))

        // In the session, the link opens it straight away.
        assertTrue(host.back().top is OverviewActivity)
        // The second launch reuses the same host and its session, and this time no PIN is asked
        // for.
        assertTrue(host.launch(link).top is AccountsActivity)
    }

    @Test
    fun aTransferLinkIsNotTakenForTheInvestmentsLink() {
        val matcher = DeepLinkUtils.getUriMatcher()
        fun code(link: String) = matcher.match(DeepLinkUtils.cleanUri(Uri.parse(link)))
        // Both links are cleaned first, as the app does, and must map to different matcher codes.
        assertNotEquals(code("examplebank.empresas://inversiones"), code("examplebank.empresas://operacion/traspaso"))
    }

    @Test
    fun aFinancingDeepLinkOpensTheFinancingTabAndACardLinkTheCardInASession() {
        val host = overview("Talleres Pardo SL")
        host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("examplebank.empresas://financiacion/PR0001")))
        val tabs = host.top.findViewById<TabLayout>(R.id.tabLayout)
        // The selected tab is read on the activity that is on top after the link.
        assertEquals("Financiación", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        val card = Intent(Intent.ACTION_VIEW, Uri.parse("examplebank.empresas://tarjetas/4548810012345678"))
        host.launch(card)
        assertTrue(host.top.javaClass.name, host.top is CardDetailActivity)
    }

    @Test
    fun aContractsAdvertisingOpensInTheWebViewOverTheOverview() {
        val host = overview("Pardo Inversiones SL")
        // For this contract the tap ends on the web view, and back shows the overview below it.
        assertTrue(host.top.javaClass.name, host.top is WebViewActivity)
        assertTrue(host.back().top is OverviewActivity)
    }
}
