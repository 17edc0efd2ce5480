/*
 * Drives the signature box's screens, repository and row binding against BankServerRule's bank
 * server, whose JSON data the tests read back to see what the server changed. await pumps the main
 * looper until a condition holds; pendingList and confirm build on it to find the pending tab's
 * list and press the newest dialog's positive button. signOp0002FromTheBox opens the box, wraps
 * the error listener so errors are both recorded and shown, and signs the second pending row; the
 * two signing tests differ only in the activation code stored before it. The repository test
 * replaces the remote source with a reflective proxy to count calls per page cursor.
 */
package com.braroto.abancasign

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServerRule
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancasign.data.DataSource
import com.braroto.abancasign.data.Repository
import com.braroto.abancasign.data.cache.CacheDataSource
import com.braroto.abancasign.domain.model.OperationbyIdRequest
import com.braroto.abancasign.domain.model.SignBoxEnterpriseRequest
import com.braroto.abancasign.domain.model.SignOperationRequest
import com.braroto.abancasign.domain.model.SignedOperationType
import com.braroto.abancasign.domain.usecase.GetOperationById
import com.braroto.abancasign.presentation.activity.OperationBoxActivity
import com.braroto.abancasign.presentation.activity.OperationDetailActivity
import com.braroto.abancasign.presentation.activity.success.OperationSuccessActivity
import com.braroto.abancasign.presentation.activity.success.OperationSuccessParams
import com.braroto.abancasign.presentation.fragment.OperationBoxFragment
import com.braroto.abancasign.presentation.model.PendingOperationVO
import com.braroto.abancasign.provider.SignBoxIntegrator
import com.braroto.braroto_sign.R
import com.braroto.braroto_sign.databinding.ItemPendingOperationBoxBinding
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CoreUtils
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.libraryintegrations.ErrorHandlerProviderImpl
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.coreui.errorhandling.ErrorListener
import com.google.gson.JsonObject
import com.teldelix.widgets.components.activities.detail.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** The signature box, from its own screens against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class SignBoxTest {

    @get:Rule val bank = BankServerRule()

    /**
     * Filled only through the wrapper that signOp0002FromTheBox installs; the refused-signature
     * test waits on it.
     */
    private val errors = mutableListOf<BaseError>()
    /**
     * Polls every 5 ms for up to 20000 ms and idles the main looper each pass; on timeout it fails
     * with "no " plus what.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("no $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Before
    fun setUp() = bank.session()

    /**
     * Read from the app's cache, not from the server; !! fails the test if no contract is cached.
     * The tests expect 2 before a signature and 1 after an operation is executed or cancelled.
     */
    private val pendingSigns get() = GlobalCache.getInstance().currentContract!!.numPendingSign.toInt()

    /**
     * Read again on each call, so it shows the server's data as it stands after the last action.
     */
    private fun contract(): JsonObject = bank.bank().data().getAsJsonArray("contracts")[0].asJsonObject

    /**
     * Gives the ids of one of the contract's operation lists, for example "pending" gives [OP0001,
     * OP0002] before anything is signed.
     */
    private fun ids(list: String) = contract().getAsJsonArray(list).map { it.asJsonObject["id"].asString }

    private fun confirm() {
        // Queued work runs first, so that a dialog shown from it exists before the latest dialog
        // is taken; the cast fails if that dialog is not an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The pending tab of the box, once it lists `rows` operations. */
    private fun pendingList(box: OperationBoxActivity, rows: Int): RecyclerView {
        var list: RecyclerView? = null
        await("pending list") {
            // The fragment and its view are looked up again on each pass because they may not
            // exist yet; first throws if no fragment shows the pending type.
            list = box.supportFragmentManager.fragments.filterIsInstance<OperationBoxFragment>()
                .first { it.signedOperationType is SignedOperationType.Pending }.view?.findViewById(R.id.rvOperationList)
            // RecyclerView creates its child views only on layout, so the list is measured and
            // laid out at 1080x1920 each pass.
            list?.run { measure(0, 0); layout(0, 0, 1080, 1920) }
            // Both the adapter count and the laid-out children must match, so the caller can fetch
            // row views by position straight away.
            list?.adapter?.itemCount == rows && list?.childCount == rows
        }
        return list!!
    }

    private fun signOp0002FromTheBox(): OperationBoxActivity {
        val box = Robolectric.buildActivity(OperationBoxActivity::class.java).setup().get()
        // The errors that reach the box, which shows them as the app does.
        val shown = (ErrorHandlerProvider.INSTANCE as ErrorHandlerProviderImpl).errorListener!!
        ErrorHandlerProvider.INSTANCE!!.setListener(object : ErrorListener {
            override fun handlerError(error: BaseError) { errors.add(error); shown.handlerError(error) }
        })
        val list = pendingList(box, 2)
        // Position 1 is the second pending row, OP0002.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val sign = row.findViewById<View>(R.id.itemPendingOperationSignButton)
        assertEquals(View.VISIBLE, sign.visibility)
        sign.performClick()
        // Signing asks for confirmation first; pressing the positive button sends the signature.
        confirm()
        return box
    }

    @Test
    fun signingTheLastSignatureFromTheBoxExecutesTheOperation() {
        val box = signOp0002FromTheBox()
        var started: Intent? = null
        // nextStartedActivity hands each intent out once, so it is kept in started the first time
        // it appears.
        await("success screen") { shadowOf(box).nextStartedActivity?.also { started = it } != null }
        assertEquals(OperationSuccessActivity::class.java.name, started!!.component!!.className)
        val params = started!!.getParcelableExtra<OperationSuccessParams>(OperationSuccessActivity.OPERATION_SUCCESS_PARAMS)!!
        // 98000 cents is an amount of 980.00.
        assertEquals(98000L, params.amountCents)
        assertEquals("Alquiler nave junio", params.detailActivityParams!!.title)
        // The success screen's detail row opens the operation's detail page.
        val success = Robolectric.buildActivity(OperationSuccessActivity::class.java, started).setup().get()
        // The success list is laid out by hand so that its rows exist before one is clicked.
        val rows = success.findViewById<RecyclerView>(R.id.successRecyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Position 2 is the row that opens the detail page.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(DetailActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
        assertEquals(listOf("OP0001"), ids("pending"))
        assertEquals(listOf("OP0000", "OP0002"), ids("signed"))
        // toPlainString keeps the balance in plain decimal digits for the text comparison.
        assertEquals("11470.30", contract().getAsJsonArray("accounts")[0].asJsonObject["balance"].asBigDecimal.toPlainString())
        assertEquals(1, pendingSigns)
        // The box must not be left with its window marked not touchable once the operation has
        // finished.
        assertFalse(box.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        // The box reloads its lists from the server: the pending tab holds the one left.
        pendingList(box, 1)
    }

    @Test
    fun aRefusedSignatureLeavesTheOperationPendingAndTheScreenUsable() {
        // With a different activation code stored, the server refuses the signature with
        // EXIT_ACTION, so nothing starts and the lists and count stay as they were.
        CoreUtils.preferences().storeForm("NACTIVA", "CG0000000099")
        val box = signOp0002FromTheBox()
        await("error") { errors.isNotEmpty() }
        assertEquals(ModelAction.Acciones.EXIT_ACTION, errors[0].action)
        assertNull(shadowOf(box).nextStartedActivity)
        assertEquals(listOf("OP0001", "OP0002"), ids("pending"))
        assertEquals(2, pendingSigns)
        assertFalse(box.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
    }

    /** As a deep link opens it: GetOperationById finds the pending operation, then its detail is shown and cancelled. */
    @Test
    fun cancellingFromTheOperationDetail() {
        var found: Result<*>? = null
        get(GetOperationById::class.java).invoke(GetOperationById.Params(OperationbyIdRequest("OP0001", SignedOperationType.Pending()))) { found = it }
        await("operation") { found != null }
        // The casts fail the test if the lookup returned an error or a different wrapper.
        val operation = ((found as Result.Response<*>).data as com.braroto.abancasign.domain.model.wrappers.SingleOperationWrapper).operation as PendingOperationVO
        val intent = Intent(RuntimeEnvironment.getApplication(), OperationDetailActivity::class.java).putExtra(OperationDetailActivity.OPERATION_DETAIL, operation)
        val detail = Robolectric.buildActivity(OperationDetailActivity::class.java, intent).setup().get()
        val signers = detail.findViewById<RecyclerView>(R.id.signerExpandableList)
        // Three rows are expected: the two signers checked below and a last row that opens further
        // information.
        await("signers") { signers.run { measure(0, 0); layout(0, 0, 1080, 1920) }; signers.childCount == 3 }
        val names = (0 until 2).map { signers.getChildAt(it).findViewById<android.widget.TextView>(R.id.nameSurnameTextView).text.toString() }
        assertEquals(listOf("Marcos Pardo Vidal", "Lucía Pardo Iglesias"), names)
        // The last row opens the further information: the operation's signature rule and its signers.
        shadowOf(Looper.getMainLooper()).idle()
        signers.getChildAt(2).findViewById<View>(R.id.furtherInformation).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rules = detail.findViewById<RecyclerView>(R.id.expressionDataList).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals("2 firmas necesarias", rules.getChildAt(0).findViewById<android.widget.TextView>(R.id.expressionsLabel).text.toString())
        // Back leaves the further information and returns to the detail view, whose button
        // container must then be visible.
        detail.onBackPressed()
        val buttons = detail.findViewById<ViewGroup>(R.id.buttonContainerOperationDetail)
        assertEquals(View.VISIBLE, buttons.visibility)
        // The first button cancels, as the cancelled list checked below shows.
        buttons.getChildAt(0).performClick()
        confirm()
        await("finish") { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertEquals(OperationSuccessActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertEquals(listOf("OP0002"), ids("pending"))
        assertEquals(listOf("OP0001"), ids("cancelled"))
        assertEquals(1, pendingSigns)
    }

    @Test
    fun repositoryServesFirstPagesFromCacheAndFollowsTheCachedCursor() {
        val asked = mutableListOf<String?>()
        // The proxy answers getOperations by cursor: null gives a page with op A and next cursor
        // "1", and "1" gives a last page with op B and no cursor. signOperation gives an error,
        // and any other method gives null.
        val remote = Proxy.newProxyInstance(DataSource::class.java.classLoader, arrayOf(DataSource::class.java)) { _, m, args ->
            when (m.name) {
                "getOperations" -> {
                    val cursor = (args[0] as SignBoxEnterpriseRequest).paginationId
                    asked.add(cursor)
                    Result.Response(if (cursor == null) SignedOperationType.Signed("1", listOf(op("A"))) else SignedOperationType.Signed(null, listOf(op("B"))))
                }
                "signOperation" -> Result.Error()
                else -> null
            }
        } as DataSource
        // The real cache is used, so the cache behaviour under test is the app's own.
        val repository = Repository(remote, CacheDataSource(SignBoxIntegrator.instance!!, CoreIntegrator.getCacheProvider()))
        // false asks for the first page and true asks for the next one.
        fun list(more: Boolean) = (repository.getOperations(SignBoxEnterpriseRequest(loadMorePage = more, signType = SignedOperationType.Signed())) as Result.Response).data

        assertEquals("1", list(false).paginationId)
        assertEquals(1, list(false).list.size)              // cached: no second call
        assertEquals(listOf("B"), list(true).list.map { (it as com.braroto.abancasign.domain.model.Operation).apiId })
        // Only two remote calls so far, first with no cursor and then with the cached "1".
        assertEquals(listOf(null, "1"), asked)
        assertEquals(0, list(true).list.size)              // no cursor left: no call
        // A first-page request now returns both cached pages, A and B, with no new call.
        assertEquals(2, list(false).list.size)             // the cache holds both pages
        assertEquals(2, asked.size)

        // A refused signature from the proxy clears the cache, so the next first-page request
        // calls the remote a third time while the pending count stays at 2.
        repository.signOperation(SignOperationRequest())    // refused: cache emptied, count kept
        list(false)
        assertEquals(3, asked.size)
        assertEquals(2, pendingSigns)
    }

    private fun op(id: String) = com.braroto.abancasign.domain.model.Operation(id, "Transferencia", id, "06-05-2024", null, "0", "/firmas/$id", true)

    @Test
    fun pendingRowShowsEachActionAsItsFlag() {
        // The row is inflated on its own, with no parent or list, to test only its binding.
        val row = ItemPendingOperationBoxBinding.inflate(android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // The flags say the row may be cancelled but not signed.
        row.operation = PendingOperationVO(null, "06/05/2024", "Pago", 100L, "EUR", "OP1", "OP1", "/firmas/OP1", "Transferencia",
            showSignButton = false, showCancelButton = true, signedByMe = false, signedOperationType = SignedOperationType.Pending(), isHistoric = false)
        // The bindings are applied at once instead of waiting for the next frame, so the
        // visibilities can be read straight away.
        row.executePendingBindings()
        assertEquals(View.GONE, row.itemPendingOperationSignButton.visibility)
        assertEquals(View.VISIBLE, row.itemPendingOperationCancelButton.visibility)
        assertTrue(row.itemPendingLayoutOperations.visibility == View.VISIBLE)
    }
}
