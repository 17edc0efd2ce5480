/*
 * Exercises the accounts data layer without any screens. RemoteDataSource calls block their thread
 * until the reply arrives on the main looper, so offMain runs each call on a worker while await
 * idles the looper. The tests check paging ids, cent amounts, running balances and the trailing
 * null loading row the mappers add, plus a refused request for another contract's account. For
 * personalize, aliases and modify wrap the callback-based model actions in the same await loop. An
 * inflated item binding shows typing reaching the model before the changes are sent with a wrong
 * PIN and then the right one.
 */
package com.braroto.empresascuentas

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import bankserver.BankServerRule
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.empresascuentas.config.modelactions.ListaCuentaAliasModelAction
import com.braroto.empresascuentas.config.modelactions.ModificarAliasCuentaModelAction
import com.braroto.empresascuentas.config.models.AccountAliasListModel
import com.braroto.empresascuentas.config.models.ModificarAliasCuentaRequest
import com.braroto.empresascuentas.data.remote.RemoteDataSource
import com.braroto.empresascuentas.databinding.ItemPersonalizeAccountBindingImpl
import com.braroto.empresascuentas.domain.model.AccountMovementRequest
import com.braroto.empresascuentas.domain.model.AccountRequest
import com.braroto.empresascuentas.domain.model.AccountType
import com.braroto.empresascuentas.presentation.mapper.transform
import com.elroro.core.Result
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Hashtable
import java.util.Vector
import kotlin.concurrent.thread

/** Accounts below their screens: list, movements with the period filter, and personalize, against the bank server. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    /**
     * Bank server rule whose data the alias checks read back.
     */
    @get:Rule val bank = BankServerRule()

    /**
     * IBAN of the first account, used by the movement requests and the alias checks.
     */
    private val iban = "ES7620770024003102575766"

    /**
     * Same polling loop, failing with "no callback" after 20000 ms.
     */
    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("no callback")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The data sources block their thread until the reply comes on the main looper. */
    private fun <T> offMain(block: () -> T): T {
        // result is written on the worker and read only after it has ended.
        var result: T? = null
        val worker = thread { result = block() }
        // Waits for the worker to end while idling the main looper, which is what lets the blocked
        // call get its reply; if block throws, the worker ends with result still null and result!!
        // throws.
        await { !worker.isAlive }
        return result!!
    }

    @Before
    fun login() {
        bank.login()
    }

    @Test
    fun accountsPageAndMovementsWithThePeriodFilter() {
        // With numberResponse "1", the reply holds a single account and paginationId "1".
        val accounts = offMain { RemoteDataSource().getAccounts(AccountRequest("100001", numberResponse = "1")) }
        val page = (accounts as Result.Response).data
        assertEquals("1", page.paginationId)
        val account = page.accountList.single()
        assertEquals(AccountType.AHORRO, account.type)
        // Amounts are in cents: 1245030 is 12,450.30.
        assertEquals(1245030L, account.availableBalance.centsAmount)
        // More pages: the list gets a loading row after the account.
        val listVO = transform(page)
        assertEquals(iban, listVO.accountVOList[0]!!.iban)
        assertEquals(R.string.ahorro_type, listVO.accountVOList[0]!!.type)
        // Index 1 is the null loading row appended after the only account.
        assertNull(listVO.accountVOList[1])

        // A last-movements search for this account, up to 50 entries.
        val last = AccountMovementRequest("100001", numberResponse = "50", productId = iban,
            searchType = AccountMovementRequest.ULTIMOS_MOVIMIENTOS)
        val movements = (offMain { RemoteDataSource().getAccountMovements(last) } as Result.Response).data
        assertEquals(iban, movements.accountId)
        assertEquals(listOf("Nómina mayo", "Recibo electricidad", "Transferencia recibida Cliente Norte"),
            movements.accountMovementList.map { it.description })
        // Balances run back from the account's: 12450.30 after the newest, 18250.30 before it.
        assertEquals(1245030L, movements.accountMovementList[0].posteriorBalanceList.centsAmount)
        // The previous balance is 1825030 cents.
        assertEquals(1825030L, movements.accountMovementList[0].previousBalanceList.centsAmount)
        val movementsVO = transform(movements)
        assertEquals(3, movementsVO.movementList.size)
        with(movementsVO.movementList[0]!!) {
            // Each mapped movement gets codeTypeMovement "0" and positive dates.
            assertEquals("0", codeTypeMovement)
            assertTrue(dateMovement > 0 && accountingDate > 0)
        }

        // copy keeps the contract and IBAN and switches to a date search from 03-05-2024 to
        // 05-05-2024, given as dd-MM-yyyy strings.
        val period = last.copy(searchType = AccountMovementRequest.MOVIMIENTOS_POR_FECHA, dateStart = "03-05-2024", dateEnd = "05-05-2024")
        val filtered = (offMain { RemoteDataSource().getAccountMovements(period) } as Result.Response).data
        assertEquals(listOf("Recibo electricidad"), filtered.accountMovementList.map { it.description })

        // With two per page, one of the three movements is left over, so paginationId is "2" and
        // transform with true ends the list with a null loading row.
        val paged = (offMain { RemoteDataSource().getAccountMovements(last.copy(numberResponse = "2")) } as Result.Response).data
        assertEquals("2", paged.paginationId)
        assertNull(transform(paged, true).movementList.last())
    }

    @Test
    fun movementsOfAnotherContractsAccountAreRefused() {
        // Contract 100002 asks for the IBAN that the first test reads under contract 100001.
        val request = AccountMovementRequest("100002", numberResponse = "50", productId = iban)
        val error = (offMain { RemoteDataSource().getAccountMovements(request) } as Result.Error).error!!
        assertEquals(ModelAction.Acciones.PREVIOUS_SCREEN_ACTION, error.action)
        assertEquals("Cuenta no disponible", error.popup!!.popupTitle)
    }

    /**
     * Runs the list action and waits for its listener; any error fails the test and reports the
     * error's action.
     */
    private fun aliases(): AccountAliasListModel {
        var list: AccountAliasListModel? = null
        ListaCuentaAliasModelAction(object : ErrorModelListener<AccountAliasListModel> {
            override fun onSuccessProcessData(result: AccountAliasListModel?) { list = result }
            override fun onErrorProcessData(error: BaseError) = fail("list: ${error.action}")
        }).execute()
        await { list != null }
        return list!!
    }

    /**
     * Returns null on success or the error from the listener; done is set on both paths, so await
     * ends on either reply.
     */
    private fun modify(list: AccountAliasListModel, pin: String): BaseError? {
        var done = false
        var error: BaseError? = null
        // Only rows whose isModified() is true are sent, each converted to a Hashtable.
        val changes = Vector<Hashtable<*, *>>(list.accountsAlias.filter { it.isModified() }.map { it.toHashtable() })
        ModificarAliasCuentaModelAction(ModificarAliasCuentaRequest(changes, pin), object : ErrorModelListener<BaseModel> {
            override fun onSuccessProcessData(result: BaseModel?) { done = true }
            override fun onErrorProcessData(e: BaseError) { error = e; done = true }
        }).execute()
        await { done }
        return error
    }

    @Test
    fun personalizeRowEditsAliasAndVisibilityAndTheServerKeepsThem() {
        val list = aliases()
        assertEquals(3, list.accountsAlias.size)
        val first = list.accountsAlias[0]
        assertEquals(iban, first.iban)
        // numeroCuenta is the IBAN without its first four characters, the country code and check
        // digits.
        assertEquals(iban.substring(4), first.numeroCuenta)
        assertTrue(first.visible && first.newVisible && !first.isModified())

        // The row writes what the user types and unticks back into the model.
        val context = RuntimeEnvironment.getApplication()
        // Inflated with a parent for its layout params but not attached to it.
        val root = LayoutInflater.from(context).inflate(R.layout.item_personalize_account, FrameLayout(context), false)
        // The binding is built over the inflated root with no data-binding component.
        val binding = ItemPersonalizeAccountBindingImpl(null, root)
        binding.setAccount(first)
        // Applies the account model to the views at once instead of waiting for the next frame.
        binding.executePendingBindings()
        assertEquals("Cuenta corriente", binding.tvAlias.text.toString())
        // The binding writes the typed text and the unticked box back to newAlias and newVisible.
        binding.etAccountAlias.setText("Pagos")
        binding.cbAccountVisible.isChecked = false
        assertEquals("Pagos", first.newAlias)
        assertFalse(first.newVisible)

        // PIN 9999 comes back as an error, and the alias read back afterwards is unchanged.
        assertEquals(ModelAction.Acciones.BASE_SCREEN_ACTION, modify(list, "9999")!!.action)
        assertEquals("Cuenta corriente", aliases().accountsAlias[0].alias)

        // The same list, still holding the edits, is sent again with 1234, and this time no error
        // comes back.
        assertNull(modify(list, "1234"))
        val after = aliases().accountsAlias
        assertEquals("Pagos", after[0].alias)
        assertFalse(after[0].visible)
        // Rows left alone keep their alias and stay visible.
        assertEquals("Cuenta de impuestos", after[1].alias)
        assertTrue(after[1].visible)
    }
}
