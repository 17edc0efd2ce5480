/*
 * Runs the transfer screens end to end against the bank server rule. Each screen is started as the
 * current account's operations would start it, with a TransferableVO in the Source extra. Before
 * each test a session is opened and the contract's accounts are fetched through the GetAccounts
 * use case from Koin. After a transfer completes, balance reads the server's own account data to
 * check that the money moved. The await helper pumps the main looper until a condition holds,
 * which covers dialogs, result screens and button states that appear only after network replies.
 */
package com.gallevia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import bankserver.BankServerRule
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.usecases.GetAccounts
import com.elroro.core.Result
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreui.widgets.currencyedittext.CurrencyEditText
import com.elroro.coreui.widgets.currencyedittext.setModelActionValue
import com.elroro.coreui.widgets.transferibledialog.TransferiblesSelectionDialog
import com.gallevia.domain.common.model.TransferableType
import com.gallevia.presentation.common.model.TransferableVO
import com.gallevia.presentation.internaltransfer.activity.InBankTransfersActivity
import com.gallevia.presentation.transfer.activity.TransfersActivity
import com.gallevia.presentation.destinatary.activity.DestinataryActivity
import com.gallevia.presentation.destinatary.model.NoticesMailVO
import com.gallevia.presentation.destinatary.model.NoticesVO
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** The transfer jobs from their screens, started with the intents the app's operations build. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class TransferScreensTest {

    @get:Rule val bank = BankServerRule()

    /**
     * The source account in every test; its balance is 1245030 cents, which is 12,450.30.
     */
    private val current = "ES7620770024003102575766"
    /**
     * The contract's other account; the picker assertion shows it is the only destination offered
     * for an own-account transfer.
     */
    private val taxes = "ES9121000418450200051332"

    /** The session, and the contract's accounts as the overview's accounts tab leaves them in the app's cache. */
    @Before
    fun setUp() {
        bank.session()
        var accounts: Result<*>? = null
        get(GetAccounts::class.java)(GetAccounts.Params(AccountRequest("100001"))) { accounts = it }
        await { accounts != null }
    }

    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Searches every contract's accounts in the server data for the IBAN, and throws an
     * AssertionError naming it if none matches.
     */
    private fun balance(iban: String): BigDecimal {
        for (c in bank.bank().data().getAsJsonArray("contracts"))
            for (a in c.asJsonObject.getAsJsonArray("accounts"))
                if (a.asJsonObject.get("iban").asString == iban) return a.asJsonObject.get("balance").asBigDecimal
        throw AssertionError(iban)
    }

    /** The screen as the current account's operations start it, the source built as OperationHelper does. */
    private fun <T : Activity> fromTheCurrentAccount(screen: Class<T>): T {
        // The balance is 1245030 cents, and the operations list includes both transfer kinds used
        // below.
        val source = TransferableVO("Cuenta corriente", current, "EUR", current, 1245030, current,
            TransferableType.ACCOUNT, "AHORRO", listOf("TRASPASOS", "TRANSFERENCIAS"), "EnterpriseTransferible.TYPE_ACCOUNT")
        // The screens under test read the origin account from the Source extra.
        return Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Source", source)).setup().get()
    }

    @Test
    fun betweenOwnAccountsFromAnAccountsOperations() {
        val activity = fromTheCurrentAccount(InBankTransfersActivity::class.java)

        // The destination picker opens on its own, without the source account
        await { ShadowDialog.getLatestDialog() is TransferiblesSelectionDialog }
        val picker = ShadowDialog.getLatestDialog() as TransferiblesSelectionDialog
        assertEquals(listOf(taxes), picker.transferiblessListRaw.map { it.iban })
        // The listener is called directly, as a row tap would call it, and the dialog is then
        // dismissed by hand.
        picker.listener!!.onTransferibleSelected(picker.transferiblessListRaw[0])
        picker.dismiss()

        // Typed as the user does: each field focused in turn
        activity.findViewById<android.widget.EditText>(R.id.cetAmount).apply { requestFocus(); setText("450") }
        activity.findViewById<android.widget.EditText>(R.id.etConcept).apply { requestFocus(); setText("Provisión IVA") }
        // Lets posted form updates run before continue is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.btnContinue).performClick()

        // Waits until an activity has been started, and fails at once if it is not the success
        // screen.
        await { shadowOf(activity).nextStartedActivity?.also { assertEquals(GenericSuccessActivity::class.java.name, it.component!!.className) } != null }
        // The source drops from 12,450.30 by the 450 typed, to 12,000.30; the destination's
        // balance includes the 450.
        assertEquals(BigDecimal("12000.30"), balance(current))
        assertEquals(BigDecimal("3470.00"), balance(taxes))
    }

    @Test
    fun anAmountBoundAfterTypingIsTheOneTheFieldKeeps() {
        val activity = fromTheCurrentAccount(InBankTransfersActivity::class.java)
        await { ShadowDialog.getLatestDialog() is TransferiblesSelectionDialog }
        ShadowDialog.getLatestDialog().dismiss()
        val amount = activity.findViewById<CurrencyEditText>(R.id.cetAmount)
        val concept = activity.findViewById<android.view.View>(R.id.etConcept)

        // Typed and left; the transfer then binds another amount, and the field is focused and left again
        amount.apply { requestFocus(); setText("450") }; concept.requestFocus()
        // The bound 12000 differs from the typed 450 and survives a later focus and blur.
        setModelActionValue(amount, 12000L)
        amount.requestFocus(); concept.requestFocus()
        assertEquals(12000L, amount.modelActionValue)

        // The same amount bound again keeps what was typed
        amount.apply { requestFocus(); setText("12,5") }; concept.requestFocus()
        setModelActionValue(amount, 1250L)
        amount.requestFocus(); concept.requestFocus()
        assertEquals(1250L, amount.modelActionValue)
    }

    @Test
    fun toAnotherBankFromAnAccountsOperations() {
        // hostCoin in ISO letters: the currency button shows it through Currency.getInstance
        val activity = fromTheCurrentAccount(TransfersActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        // Focuses each field before typing, as a user would, so any per-field focus handling runs.
        fun type(id: Int, text: String) = activity.findViewById<android.widget.EditText>(id).apply { requestFocus(); setText(text) }
        type(R.id.etTransferAccountNumber, "ES1000492352082414205416")
        type(R.id.etTransferAmount, "1000")
        type(R.id.etTransferBeneficiary, "Pardo Inversiones SL")
        type(R.id.etTransferConcept, "Aportación")
        val continueButton = activity.findViewById<android.view.View>(R.id.btnContinue)
        // Waits for the form to enable continue before clicking it.
        await { continueButton.isEnabled }
        continueButton.performClick()

        // A euro transfer to a SEPA account may go instant: that page first, then the operation choice
        await { activity.findViewById<android.view.View?>(R.id.sendLabel) != null }
        activity.findViewById<android.view.View>(R.id.sendLabel).performClick()
        // Once the instant page is passed, waits until the operation choice dialog shows the
        // option to perform the transfer.
        await { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.customDialogAvailableOperationMailBoxAndPerform)?.visibility == android.view.View.VISIBLE }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.customDialogAvailableOperationMailBoxAndPerform).performClick()

        await { shadowOf(activity).nextStartedActivity?.also { assertEquals(GenericSuccessActivity::class.java.name, it.component!!.className) } != null }
        // The source falls by 1,003.00, more than the 1,000 typed; the other bank's account ends
        // at 1,840.00.
        assertEquals(BigDecimal("11447.30"), balance(current))
        assertEquals(BigDecimal("1840.00"), balance("ES1000492352082414205416"))
    }

    @Test
    fun beneficiaryNoticesLeftWithoutAChoiceKeepTheTransferForm() {
        val activity = fromTheCurrentAccount(TransfersActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        // The notices screen, opened from the form, comes back cancelled with no data
        activity.findViewById<android.view.View>(R.id.llBeneficiary).performClick()
        // The form starts the notices screen, and its result is then delivered by hand.
        val notices = shadowOf(activity).nextStartedActivity
        assertEquals(DestinataryActivity::class.java.name, notices.component!!.className)
        // Cancelled with a null data intent; the form must stay as it was.
        shadowOf(activity).receiveResult(notices, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
        // The form is still on screen, with its account number field shown.
        assertEquals(true, activity.findViewById<android.view.View>(R.id.etTransferAccountNumber).isShown)
    }

    @Test
    fun beneficiaryNoticesAddAMailToThoseTheTransferHad() {
        // As TransfersActivity opens it, with the notices already chosen
        val notices = NoticesVO("600111222", listOf(NoticesMailVO("pagos@cliente.example")))
        // The current notices reach the screen under key_data_beneficiary, the same key the result
        // is read from.
        val intent = Intent(RuntimeEnvironment.getApplication(), DestinataryActivity::class.java).putExtra("key_data_beneficiary", notices)
        val controller = Robolectric.buildActivity(DestinataryActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.containerBeneficiaries)
        // One row for the single mail passed in.
        assertEquals(1, list.adapter!!.itemCount)

        activity.findViewById<android.view.View>(R.id.btnAddNewBeneficiary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.widget.EditText>(R.id.beneficiaryEditText).setText("tesoreria@cliente.example")
        activity.findViewById<android.view.View>(R.id.btnAddBeneficiary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.containerBeneficiaries).adapter!!.itemCount)

        // Going back sets the edited notices as the result and finishes the screen.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(activity).resultIntent.getSerializableExtra("key_data_beneficiary") as NoticesVO
        // Data class equality checks the phone and both mails in order: the existing mail first,
        // the new one appended.
        assertEquals(NoticesVO("600111222", listOf(NoticesMailVO("pagos@cliente.example"), NoticesMailVO("tesoreria@cliente.example"))), result)
        assertEquals(true, activity.isFinishing)
    }
}
