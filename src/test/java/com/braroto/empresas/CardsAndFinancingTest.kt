/*
 * Checks the cards and financing lists by hosting each tab's fragment in a bare AppCompatActivity
 * and waiting for the bank server's replies through await, which idles the main looper. The card
 * tests click the first row, take the intent the shadow recorded, and build CardDetailActivity
 * from it. They then use its Koin view model for movements, the limits panel and the lock action.
 * One test opens the detail from a deep link and tears it down before the card-art reply arrives,
 * then waits for that reply to land in the CoreUtils cache. The financing test walks each row's
 * visible TextViews in layout order and checks them by index.
 */
package com.braroto.empresas

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServerRule
import com.braroto.core.deeplinks.DeepLinkActivity
import com.braroto.empresas.cards.R
import com.braroto.empresas.cards.presentation.activity.CardDetailActivity
import com.braroto.empresas.cards.presentation.fragment.CardsListFragment
import com.braroto.empresas.cards.presentation.model.CardNavigation
import com.braroto.empresas.cards.presentation.viewmodel.CardDetailViewModel
import com.braroto.empresas.cards.provider.CardsEnterpriseIntegrator
import com.braroto.empresas.financiacion.presentation.fragmet.FinancingListFragment
import com.elroro.coreutils.CoreUtils
import com.elroro.utils.cardimages.CardRepresentationVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.braroto.core.utils.FC

/** Cards and financing as the overview tabs start them, against the bank server. */
@RunWith(RobolectricTestRunner::class)
class CardsAndFinancingTest {

    /**
     * Bank server rule shared by all tests; start() opens a session on it before each test.
     */
    @get:Rule val bank = BankServerRule()

    /**
     * Runs the queued main-looper tasks, which is where server replies reach the screens.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 5 ms while idling the looper, and fails after 20000 ms.
     */
    private fun await(finished: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!finished()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
            idle()
        }
    }

    @Before
    fun start() {
        // Picasso.get() takes its context from PicassoProvider, which this setup does not create
        // by itself, so it is created before any card image loads.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        bank.session()
    }

    /**
     * The row count is 0 while no adapter is set, so await can start polling before the first
     * reply.
     */
    private fun RecyclerView.rows() = adapter?.itemCount ?: 0

    /**
     * commitNow attaches the fragment synchronously into android.R.id.content, so its list view
     * exists by the time it is looked up.
     */
    private fun tab(fragment: Fragment): Pair<AppCompatActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list id comes from the shared com.elroro R class, not from the cards module's.
        val list = activity.findViewById<RecyclerView>(com.elroro.R.id.list)
        return activity to list
    }

    @Test
    fun cardListOpensDetailWithMovementsPictureAndLimits() {
        val (activity, list) = tab(CardsListFragment())
        await { list.rows() == 1 }
        // RecyclerView creates no view holders without measure and layout, so a 1000 by 3000 pass
        // binds the rows and lets position 0 be found.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // trim() drops any whitespace around the formatted card number.
        assertEquals("4548 8100 1234 5678", row.findViewById<TextView>(R.id.tvCardNumber).text.toString().trim())
        row.findViewById<android.view.View>(R.id.cardContainer).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(CardDetailActivity::class.java.name, open.component!!.className)
        val navigation = open.getSerializableExtra(CardDetailActivity.CARD_DETAIL_NAVIGATION) as CardNavigation
        // The navigation extra carries the tapped row's position, which is 0 for the first card.
        assertEquals(0, navigation.index)

        val detail = Robolectric.buildActivity(CardDetailActivity::class.java, open).setup().get()
        val movements = detail.findViewById<RecyclerView>(R.id.rvMovementsRecyclerView)
        await { movements.rows() == 2 }
        // getViewModel returns the instance scoped to this activity, the same one the screen
        // observes.
        val viewModel = detail.getViewModel(CardDetailViewModel::class)
        assertEquals("Papelería Centro", viewModel.movementsByCard.value!!.movementList.first()!!.concept)
        // Card art from the server's card-art service colours the header.
        await { (detail.findViewById<android.view.View>(R.id.appbar).background as? ColorDrawable)?.color == 0xFF1E4D8C.toInt() }
        // Limits panel: drawn amount and the ATM limit capped from the card's data.
        viewModel.toggleConfigVisibility(true)
        // Runs what the toggle posted, so the panel's texts are set before they are read.
        idle()
        // startsWith checks only the number and ignores anything after it; 789,6 uses a comma
        // decimal.
        assertTrue(detail.findViewById<TextView>(R.id.txtLimiteCajeros).text.startsWith("600"))
        assertTrue(detail.findViewById<TextView>(R.id.tvCardDispuestoValue).text.startsWith("789,6"))
    }

    @Test
    fun lockActionReachesTheViewModel() {
        val (activity, list) = tab(CardsListFragment())
        await { list.rows() == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Here the whole row is clicked rather than its card container as in the first test; both
        // are expected to start the detail.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(CardDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val viewModel = detail.getViewModel(CardDetailViewModel::class)
        viewModel.toggleConfigVisibility(true)
        idle()
        // The lock layout's click must set lockCardSelected to true and log an Analytics event.
        detail.findViewById<android.view.View>(R.id.layoutBloquearTarjeta).performClick()
        assertEquals(true, viewModel.lockCardSelected.value)
        // The logged message must start with the Firebase event name that FC maps
        // AccItemTarjetaBlockCard to, followed by a space.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith(FC.getEquivalentFirebaseEvent("AccItemTarjetaBlockCard") + " ") })
    }

    @Test
    fun leavingTheCardDetailBeforeItsPictureArrivesDoesNotCrash() {
        // A link opens the card's detail (the overview under it): no list has fetched its card art yet.
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("examplebank.empresas://tarjetas/4548810012345678"))).setup().get()
        // Waits until the link activity has started something; it may start several intents before
        // the detail.
        await { shadowOf(link).peekNextStartedActivity() != null }
        // Pops started intents in order until the detail's; first() throws if the sequence hits
        // null before finding it.
        val open = generateSequence { shadowOf(link).nextStartedActivity }.first { it.component!!.className == CardDetailActivity::class.java.name }
        // Opened and left with no idle between: the card-art reply is still on its way.
        val controller = Robolectric.buildActivity(CardDetailActivity::class.java, open).create().start().resume()
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        // The reply, saved under its URL as it is handed over, reaches the closed screen's callback.
        await { CoreUtils.cache().get(CardsEnterpriseIntegrator.instance!!.getCardImageUrl() + "454881001", CardRepresentationVO::class.java) != null }
    }

    @Test
    fun financingListShowsLoansAndGuarantees() {
        // The financing list must show two rows, a loan first and then a guarantee.
        val (_, list) = tab(FinancingListFragment())
        await { list.rows() == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // Collects the visible TextViews depth-first in child order, so the indexes follow the row
        // layout: for the loan, 1 is PR0001, 2 a label, 3 its amount and 4 the next label.
        fun texts(i: Int) = (list.findViewHolderForAdapterPosition(i)!!.itemView as android.view.ViewGroup).let { root ->
            val out = mutableListOf<String>()
            // Only each TextView's own visibility counts; a hidden ViewGroup is still walked.
            fun walk(v: android.view.View) { if (v is TextView && v.visibility == android.view.View.VISIBLE) out += v.text.toString(); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(root); out
        }
        val loan = texts(0)
        assertEquals("PR0001", loan[1])
        assertEquals("Importe concedido", loan[2])
        assertTrue(loan[3].startsWith("40.000,00"))
        assertEquals("Capital pendiente", loan[4])
        val guarantee = texts(1)
        // The guarantee row puts different labels at the same positions, 2 and 4.
        assertEquals("Importe avalado", guarantee[2])
        assertEquals("Importe dispuesto", guarantee[4])
    }
}
