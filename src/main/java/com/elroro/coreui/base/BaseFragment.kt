/*
 * Gives fragments shared helpers that pass loading, progress-dialog and keyboard work to the
 * hosting activity. Each of these helpers acts only when the host is a BaseActivity, and does
 * nothing when the fragment is detached or has another host. Analytics events and screen hits go
 * through CoreIntegrator's analytics provider. Each start hides any loading indicator and reports
 * a screen hit named by TAG. Each pause hides the keyboard.
 */
package com.elroro.coreui.base

import androidx.fragment.app.Fragment
import com.elroro.CoreIntegrator
import com.elroro.core.providers.PreferenceProvider
import com.elroro.coreui.widgets.loadingcontroller.LoadingController

import java.util.Hashtable

abstract class BaseFragment : Fragment() {
    /**
     * Screen name for the hit sent in onStart; while it is null or empty, no hit is sent.
     */
    open var TAG: String? = null

    /**
     * Fetched from CoreIntegrator on first access, then reused for the rest of this fragment's
     * life.
     */
    val preferences: PreferenceProvider by lazy {
        CoreIntegrator.getPreferenceProvider()
    }

    private fun hideKeyboard() {
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            activity.hideKeyboard()
        }
    }

    /**
     * Se usa para enviar eventos de analítica.
     *
     * @param event nombre del evento.
     * @param params Datos a enviar en el evento.
     */
    fun registerEvent(
        event: String,
        params: Hashtable<String, String>? = null
    ) {
        CoreIntegrator.getAnalyticsProvider().registerEvent(
            event, params
        )
    }

    private fun registerScreenHit(nombre: String?) {
        if (!nombre.isNullOrEmpty()) {
            CoreIntegrator.getAnalyticsProvider().registerScreenHit(nombre)
        }
    }

    fun finishActivity() {
        activity?.finish()
    }

    fun dismissProgressDialog() {
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            activity.dismissProgressDialog()
        }
    }

    /**
     * Returns null when there is no BaseActivity host, so callers must handle a missing
     * controller.
     */
    fun getLoading(): LoadingController? {
        val activity = activity
        return if (activity != null && activity is BaseActivity) {
            activity.getLoadingDialog()
        } else null
    }

    fun hideLoading() {
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            activity.hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }
    
    override fun onStart() {
        super.onStart()
        // Runs on every start, so an indicator still shown when the fragment becomes visible is
        // cleared before the screen hit is reported.
        hideLoading()
        registerScreenHit(TAG)
    }

    fun showLoading() {
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            activity.showLoading()
        }
    }

    fun showProgressDialog(
        title: String? = null,
        description: String? = null
    ) {
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            activity.showProgressDialog(title, description)
        }
    }

    /**
     * Unlike the other forwarding helpers, this one has no null or type check and expects a
     * BaseActivity host.
     */
    fun statusBarColor(statusBarColor: Int) {
        (activity as BaseActivity).statusBarColor(statusBarColor)
    }
}
