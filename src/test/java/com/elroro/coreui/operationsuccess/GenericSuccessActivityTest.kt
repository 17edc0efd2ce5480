/*
 * Opens GenericSuccessActivity with an intent carrying a list of row objects, a final action and
 * optional favourite info, then checks what is drawn and where the buttons lead. The start helper
 * builds that intent and idles the main looper, so posted layout work has run before the views are
 * read. The texts helper walks nested LinearLayouts and collects every TextView's text. This lets
 * the assertions ignore how each row lays out its labels.
 */
package com.elroro.coreui.operationsuccess

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.elroro.R
import com.braroto.features.overview.OverviewActivity
import com.braroto.login.presentation.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class GenericSuccessActivityTest {

    @After fun tearDown() = stopKoin()

    /**
     * Four rows of different kinds: title, icon, money and text. The favourite info extra is added
     * only when one is given.
     */
    private fun start(finalAction: String, favInfo: GenericFavInfo? = null): GenericSuccessActivity {
        val rows = arrayListOf<Any>(
            AnyTitleSuccessRow("Transferencia hecha"),
            AnyIconSuccessRow(R.drawable.ic_check_on),
            AnyMoneySuccessRow("Has enviado", 123456, "EUR", "a Ana"),
            AnyTextSuccessRow("Llegará mañana")
        )
        val intent = Intent().putExtra(GenericSuccessActivity.PARAM_ROWS, rows)
            .putExtra(GenericSuccessActivity.PARAM_FINAL_ACTION, finalAction)
        favInfo?.let { intent.putExtra(GenericSuccessActivity.PARAM_FAVORITE_INFO, it) }
        val activity = Robolectric.buildActivity(GenericSuccessActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Buttons are TextViews too, so their labels are collected; children of other ViewGroup types
     * are skipped.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is LinearLayout -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheRowsAndTheFinalActionGoesWhereItSays() {
        val overview = start(GenericSuccessActivity.FINAL_ACTION_OVERVIEW)
        val container = overview.findViewById<LinearLayout>(R.id.llSuccessContainer)
        // One child per row passed in, four in all.
        assertEquals(4, container.childCount)
        val shown = texts(container)
        assertTrue(shown.toString(), shown.containsAll(listOf("Transferencia hecha", "Has enviado", "a Ana", "Llegará mañana")))
        // The money row's 123456 is in cents and is shown with dot thousands and comma decimals,
        // as 1.234,56.
        assertTrue(shown.toString(), shown.any { it.contains("1.234,56") })
        // the favourite row is hidden without favourite info
        assertEquals(View.GONE, overview.findViewById<View>(R.id.rlAddFavorite).visibility)

        // With FINAL_ACTION_OVERVIEW the top button starts OverviewActivity.
        overview.findViewById<View>(R.id.btnContinueTop).performClick()
        assertEquals(OverviewActivity::class.java.name, shadowOf(overview).nextStartedActivity.component?.className)

        val login = start(GenericSuccessActivity.FINAL_ACTION_LOGIN)
        // The flat button container also follows the final action: with FINAL_ACTION_LOGIN it
        // starts LoginActivity.
        login.findViewById<View>(R.id.flFlatButtonContainer).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)

        val finish = start(GenericSuccessActivity.FINAL_ACTION_FINISH)
        finish.findViewById<View>(R.id.btnContinueTop).performClick()
        // With FINAL_ACTION_FINISH the top button closes the screen.
        assertTrue(finish.isFinishing)
    }

    @Test
    fun favouriteSwitchIsBoundBothWaysAndSavesOnFinish() {
        val fav = GenericFavInfo("deep://transfer", "hash", "Transferencia")
        val activity = start(GenericSuccessActivity.FINAL_ACTION_FINISH, fav)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlAddFavorite).visibility)
        assertEquals("Guardar en favoritos", activity.findViewById<TextView>(R.id.tvAddFavorite).text.toString())
        // the favourite prompt rows follow the caller's
        assertEquals(6, activity.findViewById<LinearLayout>(R.id.llSuccessContainer).childCount)

        activity.findViewById<Switch>(R.id.sAddFavorite).isChecked = true
        // The label change is posted, so the looper is idled before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Checking the switch relabels the flat button to say the favourite will be saved.
        assertEquals("Finalizar y guardar favorito", activity.findViewById<Button>(R.id.btFlatButton).text.toString())

        activity.findViewById<View>(R.id.flFlatButtonContainer).performClick()
        // peekContent reads the event without marking it handled; the event holds the same
        // favourite info that was passed in.
        assertEquals(fav, activity.mViewModel.saveFavouriteEvent.value?.peekContent())
        assertTrue(activity.isFinishing)
    }
}
