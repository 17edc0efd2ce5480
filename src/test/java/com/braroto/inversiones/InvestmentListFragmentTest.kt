/*
 * Tests the investments tab at three levels: the fragment in a bare host activity, the Repository
 * with its remote and cache sources, and InvestmentListViewModel with its two use cases. All of
 * them run against the bank rule with a session opened in setUp. Errors the app reports through
 * ErrorHandlerProvider are collected in errors for the assertions. The work happens off the main
 * thread, so await polls a condition while idling the main looper, and off runs a blocking call on
 * a new thread and waits for its result.
 */
package com.braroto.inversiones

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServerRule
import com.braroto.AppHost
import com.braroto.abancainversiones.R
import com.braroto.inversiones.data.Repository
import com.braroto.inversiones.data.cache.CacheDataSource
import com.braroto.inversiones.data.remote.RemoteDataSource
import com.braroto.inversiones.domain.model.InvestmentRequest
import com.braroto.inversiones.domain.usecases.GetBrokerUrl
import com.braroto.inversiones.domain.usecases.GetInvestments
import com.braroto.inversiones.presentation.adapter.InvestmentAdapter
import com.braroto.inversiones.presentation.fragment.InvestmentListFragment
import com.braroto.inversiones.presentation.viewmodel.InvestmentListViewModel
import com.braroto.inversiones.provider.InvestmentEnterpriseIntegrator
import com.elroro.core.Result
import com.elroro.coreutils.CoreUtils
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.coreui.errorhandling.ErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The investments tab, from the fragment's own start against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class InvestmentListFragmentTest {

    @get:Rule val bank = BankServerRule()

    /** The Overview's stand-in: an activity that shows the tab's fragment. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme is set before super.onCreate so the fragment's views can
            // inflate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // The fragment is added only on a first creation, since after a recreation the
            // fragment manager restores it.
            if (savedInstanceState == null)
                supportFragmentManager.beginTransaction().add(android.R.id.content, InvestmentListFragment()).commitNow()
        }
    }

    private val errors = mutableListOf<BaseError>()

    @Before
    fun setUp() {
        // INSTANCE must already exist; the listener takes every reported error into the list
        // instead of letting the app show it.
        ErrorHandlerProvider.INSTANCE!!.setListener(object : ErrorListener {
            override fun handlerError(error: BaseError) { errors.add(error) }
        })
        bank.session()
    }

    /**
     * Polls every 5 ms, idling the main looper each time so posted LiveData updates and callbacks
     * run, and fails after 20 seconds.
     */
    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs a blocking call (the data sources' runBlocking) off the main thread, as the use cases do. */
    private fun <T> off(call: () -> T): T {
        // A call is counted as done only once result is non-null, so off suits only calls that
        // return a non-null value; a null reads as unfinished until the timeout.
        var result: Any? = null
        Thread { result = call() }.start()
        await { result != null }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    @Test
    fun investmentsAreListedAndAFundOpensTheBrokerPage() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The list counts as loaded only when the adapter holds three rows and the list is
        // visible, not merely when data arrives.
        await { list.adapter?.itemCount == 3 && list.visibility == View.VISIBLE }
        // Measuring and laying out at 1080 by 1920 gives the list room to bind holders for all
        // three positions read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val rows = (0 until 3).map { (list.findViewHolderForAdapterPosition(it) as InvestmentAdapter.InvestmentHolder).binding }
        assertEquals(listOf("Fondo Renta Fija Corto Plazo", "Cartera de valores", "Depósito 12 meses"), rows.map { it.inversionName.text.toString() })
        // Only the prefix is checked: the balance uses a dot for thousands and a comma for
        // decimals.
        assertTrue(rows[0].inversionSaldo.text.startsWith("15.890,12"))
        // A deposit has no broker page: its row takes no clicks.
        assertFalse(rows[2].investmentContainer.hasOnClickListeners())

        rows[0].investmentContainer.performClick()
        // The broker URL comes from a request, so the started activity appears only later.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.bank.example/broker/fondos?contrato=100001", intent.dataString)
        // The broker page leaves the app (no app link of the app takes it).
        assertEquals(listOf(intent), AppHost().launch(intent).external)
    }

    @Test
    fun pagesAddUpInTheCacheThatAnswersTheFirstPageAfterwards() {
        val repository = Repository(RemoteDataSource(), CacheDataSource(InvestmentEnterpriseIntegrator.instance!!))
        // numberResponse of 2 asks for two items per page; the returned paginationId of 2 is the
        // key for the next page.
        val first = off { repository.getInvestments(InvestmentRequest("100001", numberResponse = "2")) } as Result.Response
        assertEquals(listOf("FI0001", "VA0001"), first.data.investmentList.map { it.apiId })
        assertEquals("2", first.data.paginationId)

        // Passes that key back with the same page size, and gets the one remaining item.
        val next = off { repository.getInvestments(InvestmentRequest("100001", "2", "2")) } as Result.Response
        assertEquals(listOf("DE0001"), next.data.investmentList.map { it.apiId })

        // With the session gone, only the cache can answer: it holds both pages and no next page.
        bank.bank().reset()
        val cached = off { repository.getInvestments(InvestmentRequest("100001")) } as Result.Response
        assertEquals(listOf("FI0001", "VA0001", "DE0001"), cached.data.investmentList.map { it.apiId })
        // The cached answer merges both pages and carries no key, so no further page is requested.
        assertNull(cached.data.paginationId)
    }

    @Test
    fun securitiesOpenTheirPageAndARefusedBrokerRequestBringsTheListBack() {
        val repository = Repository(RemoteDataSource(), CacheDataSource(InvestmentEnterpriseIntegrator.instance!!))
        val viewModel = InvestmentListViewModel(GetInvestments(repository), GetBrokerUrl(repository))
        viewModel.getInvestments()
        await { viewModel.investments.value != null }
        // Destructuring takes the second non-null item, the securities account in the list's
        // order.
        val (_, securities) = viewModel.investments.value!!.investmentList.filterNotNull()

        viewModel.getBrokerUrl(securities)
        await { viewModel.openUrl.value != null }
        assertEquals("https://www.bank.example/broker/valores?contrato=100001", viewModel.openUrl.value!!.peekContent())

        // With this NACTIVA value stored, the bank refuses the broker request that follows.
        CoreUtils.preferences().storeForm("NACTIVA", "CG0000000009")
        viewModel.getBrokerUrl(securities)
        // Progress is shown as soon as the call is made, before the request answers; after the
        // refusal the list is visible again.
        assertEquals(View.VISIBLE, viewModel.viewListConfiguration.value!!.progressVisibility)
        await { errors.isNotEmpty() }
        assertEquals(View.VISIBLE, viewModel.viewListConfiguration.value!!.listVisibility)
        assertEquals("Broker no disponible", errors.single().popup!!.popupTitle)
    }
}
