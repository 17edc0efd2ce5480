/*
 * Runs the internal-transfer and enterprise-transfer use cases against the rule's bank server and
 * checks the results in the server's JSON data. Each test calls a use case through call(). call()
 * passes a callback, then polls with await(), which idles the main looper until the callback has
 * stored a Result. If that takes more than 20 seconds, the test fails. Both repositories are built
 * on the one cache provider taken here. Balances and pending items are read back with balance()
 * and pending(), so the assertions check what the server stored, not what a screen would show.
 */
package com.gallevia

import android.os.Looper
import bankserver.BankServerRule
import com.braroto.core.application.GlobalCache
import com.elroro.CoreIntegrator
import com.elroro.core.Result
import com.elroro.core.UseCase
import com.gallevia.data.internaltransfer.InternalTransferRepository
import com.gallevia.data.internaltransfer.cache.CacheDataSource
import com.gallevia.data.internaltransfer.remote.RemoteDataSource
import com.gallevia.data.transfer.TransferRepository
import com.gallevia.data.transfer.cache.CacheTransferDataSource
import com.gallevia.data.transfer.remote.RemoteTransferDataSource
import com.gallevia.domain.common.model.Balance
import com.gallevia.domain.common.model.Transferable
import com.gallevia.domain.common.model.TransferableType
import com.gallevia.domain.internaltransfer.model.InbankTransfersInitRequest
import com.gallevia.domain.internaltransfer.model.InternalTransfer
import com.gallevia.domain.internaltransfer.usecase.CheckInternalTransferCommission
import com.gallevia.domain.internaltransfer.usecase.ExecuteInternalTransfer
import com.gallevia.domain.internaltransfer.usecase.GetInbankTransfersInit
import com.gallevia.domain.transfer.model.CommissionEnterpriseRequest
import com.gallevia.domain.transfer.model.Receiver
import com.gallevia.domain.transfer.model.TransferEnterpriseRequest
import com.gallevia.domain.transfer.model.TransferPayerEnterpriseRequest
import com.gallevia.domain.transfer.usecase.CalculateEnterpriseTransferCommission
import com.gallevia.domain.transfer.usecase.GetPayerList
import com.gallevia.domain.transfer.usecase.PerformEnterpriseTransfer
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
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** The transfer jobs' use cases against the stand-in bank server, as the screens run them. */
@RunWith(RobolectricTestRunner::class)
class TransfersTest {

    /**
     * The rule's data is the same at the start of each test: in every test the current account
     * starts at 12450.30, which is why separate tests can assert absolute balances.
     */
    @get:Rule val bank = BankServerRule()

    /**
     * Source account of every transfer and commission request here; taxes is the internal
     * destination and otherContract the enterprise one.
     */
    private val current = "ES7620770024003102575766"
    private val taxes = "ES9121000418450200051332"
    private val otherContract = "ES1000492352082414205416"
    /** The contract's pending signatures as the session holds them: its two, and those the transfers add. */
    private val pendingSigns get() = GlobalCache.instance.currentContract!!.numPendingSign.toInt()
    /**
     * internal and transfers are both built on this one cache provider.
     */
    private val cache = CoreIntegrator.getCacheProvider()
    private val internal = InternalTransferRepository(RemoteDataSource(), CacheDataSource(cache))
    private val transfers = TransferRepository(RemoteTransferDataSource(), CacheTransferDataSource(cache))

    /**
     * Runs before each test, so every use case call goes out with a session open on the rule's
     * server.
     */
    @Before
    fun login() = bank.session()

    /**
     * Polls finished every 5 ms, idling the Robolectric main looper each time so results posted to
     * the main thread are delivered; past 20000 ms it fails the test with "no callback".
     */
    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("no callback")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Runs the use case with params and waits until its callback stores a Result, which is either
     * a Response or an Error; the test then casts it to the one it expects.
     */
    private fun <T : Any, P> call(useCase: UseCase<T, P>, params: P): Result<T> {
        var result: Result<T>? = null
        useCase(params) { result = it }
        await { result != null }
        return result!!
    }

    private fun balance(iban: String): BigDecimal {
        for (c in bank.bank().data().getAsJsonArray("contracts"))
            for (a in c.asJsonObject.getAsJsonArray("accounts"))
                if (a.asJsonObject.get("iban").asString == iban) return a.asJsonObject.get("balance").asBigDecimal
        throw AssertionError(iban)
    }

    private fun pending() = bank.bank().data().getAsJsonArray("contracts")[0].asJsonObject.getAsJsonArray("pending")

    private fun product(iban: String) = Transferable("Cuenta", iban, "978", iban, null, iban, TransferableType.ACCOUNT)

    /**
     * An internal transfer of cents from current to taxes in currency 978. The default empty
     * operation is accepted under the signing limit, as the first test shows, and refused over it,
     * as the second test shows.
     */
    private fun internalTransfer(cents: Long, operation: String = "") =
        InternalTransfer(null, product(current), product(taxes), "Provisión IVA", Balance(null, cents, null, "978"), null, selectedOperation = operation)

    @Test
    fun betweenOwnAccountsWithoutCommissionGoesStraightAway() {
        // The init call for the pair of accounts offers three periodicities, checked by code and
        // in order.
        val init = call(GetInbankTransfersInit(internal), GetInbankTransfersInit.Params(InbankTransfersInitRequest(sourceProductId = current, destinationProductId = taxes))) as Result.Response
        assertEquals(listOf("M", "T", "A"), init.data.periodicities.map { it.code })

        // 45000 cents is 450.00: under the limit no commission is charged, and signing and
        // executing is among the operations offered.
        val commission = call(CheckInternalTransferCommission(internal), CheckInternalTransferCommission.Params(internalTransfer(45000))) as Result.Response
        assertEquals(0L, commission.data.centsAmount)
        assertEquals(listOf("ENVIAR_A_BUZON", "FIRMAR_Y_ENVIAR_A_BUZON", "FIRMAR_Y_EJECUTAR"), commission.data.operations)

        // Executed at once: 12450.30 - 450.00 = 12000.30 in current, 3470.00 in taxes, and the
        // pending signatures stay at 2 because nothing went to the signing box.
        assertTrue(call(ExecuteInternalTransfer(internal), ExecuteInternalTransfer.Params(internalTransfer(45000))) is Result.Response)
        assertEquals(BigDecimal("12000.30"), balance(current))
        assertEquals(BigDecimal("3470.00"), balance(taxes))
        assertEquals(2, pendingSigns)
    }

    @Test
    fun overTheSigningLimitOnlyTheSignatureBoxIsOffered() {
        // 700000 cents is 7000.00, over what can be signed and executed: no commission amount
        // comes back and FIRMAR_Y_EJECUTAR is not offered.
        val commission = call(CheckInternalTransferCommission(internal), CheckInternalTransferCommission.Params(internalTransfer(700000))) as Result.Response
        assertNull(commission.data.centsAmount)
        assertFalse("FIRMAR_Y_EJECUTAR" in commission.data.operations)

        // Executing with no operation chosen is refused with a popup and leaves the pending
        // signatures at 2.
        val refused = call(ExecuteInternalTransfer(internal), ExecuteInternalTransfer.Params(internalTransfer(700000))) as Result.Error
        assertEquals("Operación no permitida", refused.error!!.popup!!.popupTitle)
        assertEquals(2, pendingSigns)

        val before = pending().size()
        // Sent to the signing box instead, it adds one pending item and one pending signature,
        // from 2 to 3, and moves no money, so current stays at 12450.30.
        assertTrue(call(ExecuteInternalTransfer(internal), ExecuteInternalTransfer.Params(internalTransfer(700000, "ENVIAR_A_BUZON"))) is Result.Response)
        assertEquals(before + 1, pending().size())
        assertEquals(3, pendingSigns)
        assertEquals(BigDecimal("12450.30"), balance(current))
    }

    @Test
    fun moreThanTheAvailableBalanceIsRefused() {
        // 1300000 cents is 13000.00, more than the 12450.30 in current, so the commission check
        // already refuses it.
        val error = (call(CheckInternalTransferCommission(internal), CheckInternalTransferCommission.Params(internalTransfer(1300000))) as Result.Error).error!!
        assertEquals("Saldo insuficiente", error.popup!!.popupTitle)
    }

    @Test
    fun toAnotherAccountPaysItsCommission() {
        // Payers offered for a transfer to another contract's account, in the order the server
        // lists them.
        val payers = call(GetPayerList(transfers), GetPayerList.Params(TransferPayerEnterpriseRequest(productId = current, accountTo = otherContract, currency = "978"))) as Result.Response
        assertEquals(listOf("C0001", "C0101"), payers.data.payerList.map { it.apiId })

        val request = CommissionEnterpriseRequest("", current, otherContract, beneficiaryName = "", amount = Balance(null, 100000, null, "978"))
        // 1000.00 to another contract carries a 300-cent commission, 3.00, and instant payment is
        // available.
        val commission = call(CalculateEnterpriseTransferCommission(transfers), CalculateEnterpriseTransferCommission.Params(request)) as Result.Response
        assertEquals(300L, commission.data.commissionAmount!!.centsAmount)
        assertTrue(commission.data.hasCommission && commission.data.instPayAvailable)

        // Here the amount is a string of cents and the transfer is not instant; the amount and the
        // commission are both charged.
        val transfer = TransferEnterpriseRequest("", current, "C0001", accountTo = otherContract, originSender = "C0001",
            receiver = Receiver("Pardo Inversiones SL"), concept = "Aportación", amount = "100000", currency = "978",
            instantTransaction = "N", selectedOperation = "FIRMAR_Y_EJECUTAR")
        assertTrue(call(PerformEnterpriseTransfer(transfers), PerformEnterpriseTransfer.Params(transfer)) is Result.Response)
        // 12450.30 - 1000.00 - 3.00 = 11447.30.
        assertEquals(BigDecimal("11447.30"), balance(current))
        assertEquals(BigDecimal("1840.00"), balance(otherContract))
    }

    @Test
    fun aWrongIbanIsRefused() {
        // The destination differs from current only in its last digit, and the commission call
        // already refuses it with a popup.
        val request = CommissionEnterpriseRequest("", current, "ES7620770024003102575767", beneficiaryName = "", amount = Balance(null, 1000, null, "978"))
        val error = (call(CalculateEnterpriseTransferCommission(transfers), CalculateEnterpriseTransferCommission.Params(request)) as Result.Error).error!!
        assertEquals("Cuenta no válida", error.popup!!.popupTitle)
    }
}
