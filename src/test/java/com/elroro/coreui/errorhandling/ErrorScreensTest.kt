/*
 * Exercises four error screens and states: the timeout screen, the error popup a base activity
 * shows, the generic error screen a view model error opens, and the loading overlay.
 * FailingActivity is a minimal BaseKoinActivity whose view model the tests drive directly by
 * setting its errorEvent and isLoading values. The global cache holds the PIN and last view time
 * that the screens read, so it is cleared after each test, and Koin is stopped as well.
 */
package com.elroro.coreui.errorhandling

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.elroro.R
import com.braroto.core.application.GlobalCache
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.features.overview.OverviewActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.base.PopupModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ErrorScreensTest {

    /**
     * Adds nothing to BaseViewModel, so what the tests observe is the base class's error and
     * loading behaviour.
     */
    class FailingViewModel : BaseViewModel()

    class FailingActivity : BaseKoinActivity<FailingViewModel>() {
        /**
         * Built directly rather than injected, so the test holds the same instance the activity
         * observes.
         */
        override val mViewModel = FailingViewModel()
    }

    @After fun tearDown() { GlobalCache.getInstance().clearCacheSession(); stopKoin() }

    /** Lets the Lottie composition load on its worker thread and reach the main looper. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 250 rounds of 20 ms, about five seconds; if done never holds, it just returns
        // and the assertion that follows reports the failure.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun timeOutScreenSendsBackToProvisionEvenWithAnExpiredSession() {
        GlobalCache.getInstance().savePin("1234")
        // The last view is ten minutes back (600000 ms), yet the screen stays open.
        GlobalCache.getInstance().setLastViewTime(System.currentTimeMillis() - 600000)
        val activity = Robolectric.buildActivity(TimeOutActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("Volver a entrar", activity.findViewById<Button>(R.id.btFlatButton).text.toString())

        activity.findViewById<View>(R.id.btnContinue).performClick()
        // Continuing clears the saved PIN from the cache and opens the login screen.
        assertEquals(null, GlobalCache.getInstance().pin)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun baseActivityShowsTheErrorPopupAndActsOnDismiss() {
        val activity = Robolectric.buildActivity(TimeOutActivity::class.java).setup().get()
        // The end of this test shows that PREVIOUS_SCREEN_ACTION makes dismissing the popup finish
        // the activity.
        activity.handlerError(BaseError(Acciones.PREVIOUS_SCREEN_ACTION, PopupModel("Sin conexión", "Inténtalo más tarde")))
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals("Sin conexión", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Inténtalo más tarde", dialog.findViewById<TextView>(R.id.tvText).text.toString())

        dialog.dismiss()
        // The dismiss handling is posted, so the looper must run before isFinishing turns true.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewModelErrorOpensGenericErrorScreenWhoseRetryTakesTheAction() {
        val failing = Robolectric.buildActivity(FailingActivity::class.java).setup().get()
        val error = BaseError(Acciones.BASE_SCREEN_ACTION, PopupModel("No disponible", "Vuelve a intentarlo"))
        // Setting the LiveData on the main thread notifies the resumed activity at once, so the
        // next started intent is already recorded.
        failing.mViewModel.errorEvent.value = Event(error)
        val next: Intent = shadowOf(failing).nextStartedActivity
        assertEquals(GenericErrorActivity::class.java.name, next.component?.className)
        assertTrue(failing.isFinishing)

        // A PIN is saved first; with it in the cache, retry leads to OverviewActivity.
        GlobalCache.getInstance().savePin("1234")
        // The recorded intent carries the title and text, so launching the error screen with it
        // shows what the view model sent.
        val screen = Robolectric.buildActivity(GenericErrorActivity::class.java, next).setup().get()
        assertEquals("No disponible", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Vuelve a intentarlo", screen.findViewById<TextView>(R.id.tvText).text.toString())
        screen.retryClicked(View(screen))
        assertEquals(OverviewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun viewModelLoadingShowsTheLoadingOverlay() {
        val activity = Robolectric.buildActivity(FailingActivity::class.java).setup().get()
        // isLoading toggles the same dialog instance: it is shown on true and hidden on false.
        activity.mViewModel.isLoading.value = true
        assertTrue(activity.getLoadingDialog()!!.isShowing)
        activity.mViewModel.isLoading.value = false
        assertFalse(activity.getLoadingDialog()!!.isShowing)
    }
}
