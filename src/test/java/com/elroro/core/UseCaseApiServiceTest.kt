/*
 * Runs a UseCase subclass that calls the accounts endpoint through ApiService against the bank
 * server rule, after a login before each test. The nested data classes use Moshi @Json to map the
 * server's JSON field names to Kotlin properties, so the reply is parsed straight into Accounts.
 * Results arrive through a callback, and the accounts helper pumps the main looper until one
 * lands. It returns either a Result.Response holding the DTO or a Result.Error holding an action
 * and a popup.
 */
package com.elroro.core

import android.os.Looper
import bankserver.BankServerRule
import com.braroto.abancanetwork.model.ModelAction
import com.squareup.moshi.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A use case of the accounts job (EmpresaPosicionCuentas) through ApiService against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class UseCaseApiServiceTest {

    @get:Rule val bank = BankServerRule()

    /**
     * pageSize is optional; the refusal test leaves it null and sends only the contract.
     */
    data class AccountsRequest(
        @Json(name = "ID_CLIENTE_CONTRATO") val contract: String,
        @Json(name = "NUM_RESPUESTAS") val pageSize: String? = null
    )
    /**
     * Amounts are whole cents with a currency code, so 1245030 means 12,450.30 EUR.
     */
    data class Balance(@Json(name = "IMPORTE_CENTIMOS") val cents: Long, @Json(name = "CODIGO_MONEDA") val code: String)
    data class Account(
        @Json(name = "IBAN") val iban: String,
        @Json(name = "SALDO_DISPONIBLE") val available: Balance,
        @Json(name = "NUC") val nuc: Long,
        @Json(name = "ORDEN") val order: Int,
        @Json(name = "OPERACIONES_DISPONIBLES") val operations: List<String>
    )
    data class Accounts(
        @Json(name = "ID_PAGINACION") val next: String? = null,
        @Json(name = "TOTAL") val total: Int,
        @Json(name = "ITEMS") val items: List<Account>
    )

    class GetAccounts : UseCase<Accounts, AccountsRequest>() {
        // The params go through ApiRequest, the endpoint name is passed to runEndpoint, and the
        // reply is parsed into the Accounts class given here.
        override suspend fun run(params: AccountsRequest): Result<Accounts> =
            ApiService(ApiRequest(params), Accounts::class.java).runEndpoint("EmpresaPosicionCuentas")
    }

    /**
     * Sleeps before idling so work finished on other threads has time to post its callback to the
     * main looper; fails after 20 seconds.
     */
    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("no callback")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Before
    fun login() {
        // Logs in before each test, so every endpoint call runs within a session.
        bank.login()
    }

    private fun accounts(request: AccountsRequest): Result<Accounts> {
        var result: Result<Accounts>? = null
        // invoke delivers its Result to the lambda; result stays null until then, and the await
        // loop waits for that.
        GetAccounts().invoke(request) { result = it }
        await { result != null }
        return result!!
    }

    @Test
    fun accountsComeBackInTheDto() {
        // A page size of 1 gives one item out of a total of 2, and next carries the pagination id
        // for the remaining item.
        val result = accounts(AccountsRequest("100001", "1")) as Result.Response
        with(result.data) {
            assertEquals(2, total)
            assertEquals("1", next)
            val account = items.single()
            assertEquals("ES7620770024003102575766", account.iban)
            assertEquals(Balance(1245030, "EUR"), account.available)
            assertEquals(3102575766L, account.nuc)
            assertEquals(0, account.order)
            assertTrue("CONSULTA_MOVIMIENTOS" in account.operations)
        }
    }

    @Test
    fun refusalIsAnErrorWithThePopup() {
        // Contract 100009 is refused, and the call still completes, as a Result.Error holding the
        // screen action and the popup text.
        val error = (accounts(AccountsRequest("100009")) as Result.Error).error!!
        assertEquals(ModelAction.Acciones.BASE_SCREEN_ACTION, error.action)
        assertEquals("Contrato no disponible", error.popup!!.popupTitle)
        assertEquals("El contrato indicado no está asociado a su usuario.", error.popup!!.popupText)
    }
}
