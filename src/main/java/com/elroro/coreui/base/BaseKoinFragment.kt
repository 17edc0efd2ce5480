/*
 * Wires a fragment to its view model's LiveData on each start: ok events, error events when
 * handlesError is true, and the loading flag. Each wiring first removes this fragment's earlier
 * observers, so repeated starts leave one observer per stream. Error actions are mapped to handler
 * methods that pass to a BaseKoinActivity host, along with any popup. These handlers do nothing
 * when the fragment is detached or has another host.
 */
package com.elroro.coreui.base

import android.util.Log

import androidx.lifecycle.Observer

import com.braroto.abancanetwork.model.ModelAction

import kotlin.UninitializedPropertyAccessException

abstract class BaseKoinFragment<T : BaseViewModel> : BaseFragment() {

    /**
     * When false, onStart skips wiring errorAction and errorEvent, so neither stream reaches
     * errorHandling here.
     */
    var handlesError: Boolean = true

    abstract val mViewModel: T

    private fun activateLoading() {
        // Resetting to false before observing makes the new observer's first delivery hide any
        // indicator left from before.
        mViewModel.isLoading.value = false
        mViewModel.isLoading.removeObservers(this)
        mViewModel.isLoading.observe(this,
            Observer {
                if (it != null) {
                    if (it) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            })
    }

    /**
     * Handles a bare action. BUSINESS_ACTION is treated like PREVIOUS_SCREEN_ACTION, and any
     * unlisted action goes to the not-handled path without a popup.
     */
    open fun errorHandling(errorAction: ModelAction.Acciones) {
        when (errorAction) {
            ModelAction.Acciones.EXIT_ACTION -> onErrorExitAction()
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> onErrorPreviousScreenAction()
            ModelAction.Acciones.BASE_SCREEN_ACTION -> onErrorBaseScreenAction()
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> onErrorTimeoutExitAction()
            ModelAction.Acciones.BUSINESS_ACTION -> onErrorPreviousScreenAction()
            else -> onErrorNotHandled()
        }
    }

    /**
     * Same mapping for a BaseError, passing its popup to each handler except the timeout one,
     * which takes none.
     */
    open fun errorHandling (error: BaseError) {
        when (error.action) {
            ModelAction.Acciones.EXIT_ACTION -> onErrorExitAction(error.popup)
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> onErrorPreviousScreenAction(error.popup)
            ModelAction.Acciones.BASE_SCREEN_ACTION -> onErrorBaseScreenAction(error.popup)
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> onErrorTimeoutExitAction()
            ModelAction.Acciones.BUSINESS_ACTION -> onErrorPreviousScreenAction(error.popup)
            else -> onErrorNotHandled(error.popup)
        }
    }

    private fun onErrorNotHandled(popup: PopupModel? = null) {
        val activity = activity
        if (activity != null && activity is BaseKoinActivity<*>) {
            activity.errorNotHandled(popup)
        }
    }

    open fun onErrorExitAction(popup: PopupModel? = null) {
        val activity = activity
        if (activity != null && activity is BaseKoinActivity<*>) {
            activity.errorExitAction(popup)
        }
    }

    open fun onErrorBaseScreenAction(popup: PopupModel? = null) {
        val activity = activity
        if (activity != null && activity is BaseKoinActivity<*>) {
            activity.errorBaseScreenAction(popup)
        }
    }

    /**
     * The okAction value is ignored; the host's okHandling runs only when the host is a
     * BaseViewModelActivity.
     */
    open fun okHandling(okAction: Boolean) {
        val activity = activity
        if (activity != null && activity is BaseViewModelActivity<*>) {
            activity.okHandling()
        }
    }

    private fun onErrorPreviousScreenAction(popup: PopupModel? = null) {
        val activity = activity
        if (activity != null && activity is BaseKoinActivity<*>) {
            activity.errorPreviousScreenAction(popup)
        }
    }

    private fun onErrorTimeoutExitAction() {
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            activity.errorTimeoutExitAction()
        }
    }

    private fun setupErrorHandling() {
        mViewModel.errorAction.removeObservers(this)
        // Only non-null content from getContentIfNotHandled reaches errorHandling; a null event or
        // empty content is skipped.
        mViewModel.errorAction.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                errorHandling(it)
            }
        })
        mViewModel.errorEvent.removeObservers(this)
        mViewModel.errorEvent.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                errorHandling(it)
            }
        })
    }

    private fun setupOkHandling() {
        mViewModel.okAction.removeObservers(this)
        mViewModel.okAction.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                okHandling(it)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // If a property used here is not yet initialized, the exception stops the sequence and is
        // only logged. Any stream not yet wired stays unobserved until the next start.
        try {
            setupOkHandling()
            if (handlesError) setupErrorHandling()
            activateLoading()
        } catch (e: UninitializedPropertyAccessException) {
            Log.e("BaseViewModelFragment", e.message)
        }
    }
}
