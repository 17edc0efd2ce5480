package com.elroro.coreui.errorhandling

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.elroro.R
import com.elroro.coreui.Host
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.base.PopupModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorScreensTest {

    class FailingViewModel : BaseViewModel()

    class FailingActivity : BaseKoinActivity<FailingViewModel>() {
        override val mViewModel = FailingViewModel()
    }

    @Before
    fun host() = Host.install()

    /** Lets the Lottie composition load on its worker thread and reach the main looper. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun timeOutScreenSendsBackToProvisionEvenWithAnExpiredSession() {
        Host.answers["isSessionExpired"] = true
        val activity = Robolectric.buildActivity(TimeOutActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals("Volver a entrar", activity.findViewById<Button>(R.id.btFlatButton).text.toString())

        activity.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals(listOf("clearCacheSession", "provision:$activity"), Host.calls.filter { it.startsWith("clear") || it.startsWith("provision") })
    }

    @Test
    fun baseActivityShowsTheErrorPopupAndActsOnDismiss() {
        val activity = Robolectric.buildActivity(TimeOutActivity::class.java).setup().get()
        activity.handlerError(BaseError(Acciones.PREVIOUS_SCREEN_ACTION, PopupModel("Sin conexión", "Inténtalo más tarde")))
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals("Sin conexión", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Inténtalo más tarde", dialog.findViewById<TextView>(R.id.tvText).text.toString())

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewModelErrorOpensGenericErrorScreenWhoseRetryTakesTheAction() {
        val failing = Robolectric.buildActivity(FailingActivity::class.java).setup().get()
        val error = BaseError(Acciones.BASE_SCREEN_ACTION, PopupModel("No disponible", "Vuelve a intentarlo"))
        failing.mViewModel.errorEvent.value = Event(error)
        val next: Intent = shadowOf(failing).nextStartedActivity
        assertEquals(GenericErrorActivity::class.java.name, next.component?.className)
        assertTrue(failing.isFinishing)

        Host.answers["isLogged"] = true
        val screen = Robolectric.buildActivity(GenericErrorActivity::class.java, next).setup().get()
        assertEquals("No disponible", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Vuelve a intentarlo", screen.findViewById<TextView>(R.id.tvText).text.toString())
        screen.retryClicked(View(screen))
        assertTrue(Host.calls.toString(), Host.calls.any { it.startsWith("overview:") })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun viewModelLoadingShowsTheLoadingOverlay() {
        val activity = Robolectric.buildActivity(FailingActivity::class.java).setup().get()
        activity.mViewModel.isLoading.value = true
        assertTrue(activity.getLoadingDialog()!!.isShowing)
        activity.mViewModel.isLoading.value = false
        assertFalse(activity.getLoadingDialog()!!.isShowing)
    }
}
