package com.elroro.coreui.operationsuccess

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.elroro.R
import com.elroro.coreui.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GenericSuccessActivityTest {

    @Before
    fun host() = Host.install()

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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is LinearLayout -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheRowsAndTheFinalActionGoesWhereItSays() {
        val overview = start(GenericSuccessActivity.FINAL_ACTION_OVERVIEW)
        val container = overview.findViewById<LinearLayout>(R.id.llSuccessContainer)
        assertEquals(4, container.childCount)
        val shown = texts(container)
        assertTrue(shown.toString(), shown.containsAll(listOf("Transferencia hecha", "Has enviado", "a Ana", "Llegará mañana")))
        assertTrue(shown.toString(), shown.any { it.contains("1.234,56") })
        // the favourite row is hidden without favourite info
        assertEquals(View.GONE, overview.findViewById<View>(R.id.rlAddFavorite).visibility)

        overview.findViewById<View>(R.id.btnContinueTop).performClick()
        assertTrue(Host.calls.toString(), Host.calls.any { it.startsWith("overview:") })

        val login = start(GenericSuccessActivity.FINAL_ACTION_LOGIN)
        login.findViewById<View>(R.id.flFlatButtonContainer).performClick()
        assertTrue(Host.calls.any { it.startsWith("login:") })

        val finish = start(GenericSuccessActivity.FINAL_ACTION_FINISH)
        finish.findViewById<View>(R.id.btnContinueTop).performClick()
        assertTrue(finish.isFinishing)
    }

    @Test
    fun favouriteSwitchIsBoundBothWaysAndSavesOnFinish() {
        Host.answers["supportsFavourites"] = true
        val fav = GenericFavInfo("deep://transfer", "hash", "Transferencia")
        val activity = start(GenericSuccessActivity.FINAL_ACTION_FINISH, fav)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlAddFavorite).visibility)
        assertEquals("Guardar en favoritos", activity.findViewById<TextView>(R.id.tvAddFavorite).text.toString())
        // the favourite prompt rows follow the caller's
        assertEquals(6, activity.findViewById<LinearLayout>(R.id.llSuccessContainer).childCount)

        activity.findViewById<Switch>(R.id.sAddFavorite).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Finalizar y guardar favorito", activity.findViewById<Button>(R.id.btFlatButton).text.toString())

        activity.findViewById<View>(R.id.flFlatButtonContainer).performClick()
        assertTrue(Host.calls.toString(), Host.calls.contains("addFavorite:$activity"))
        assertTrue(activity.isFinishing)
    }
}
