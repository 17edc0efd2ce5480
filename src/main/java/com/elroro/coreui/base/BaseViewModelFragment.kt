/*
 * Connects a fragment to its view model once it starts. Loading changes toggle the indicator, and
 * one-shot ok and error events are routed to the host activity when it is a BaseViewModelActivity.
 * Error actions map to exit, previous-screen, base-screen, timeout or not-handled callbacks, and
 * any popup is carried along. If the host is not of that type, the callbacks do nothing.
 */
package com.elroro.coreui.base

import android.util.Log
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction.Acciones

abstract class BaseViewModelFragment<T : BaseViewModel> : BaseFragment() {

    lateinit var mViewModel: T
    var handlesError = true

    private fun activateLoading() {
        // Resetting to false and dropping earlier observers before observing again stops restarts
        // from stacking loading observers, and the new observer first receives false, which hides
        // the spinner.
        mViewModel.isLoading.value = false
        mViewModel.isLoading.removeObservers(this)
        mViewModel.isLoading.observe(this, Observer { isLoading ->
            isLoading?.let { if (it) showLoading() else hideLoading() }
        })
    }

    private fun setupOkHandling() {
        mViewModel.okAction.observe(this, Observer {
            // Events are consumed once, so a value redelivered to a new observer after a restart
            // is not acted on again.
            it?.getContentIfNotHandled()?.let { okAction ->
                okHandling(okAction)
            }
        })
    }

    open fun okHandling(okAction: Boolean) {
        (activity as? BaseViewModelActivity<*>)?.okHandling()
    }

    private fun setupErrorHandling() {
        mViewModel.errorAction.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { errorAction ->
                errorHandling(errorAction)
            }
        })

        mViewModel.errorEvent.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { error ->
                errorHandling(error)
            }
        })

    }

    /**
     * BUSINESS_ACTION is treated like PREVIOUS_SCREEN_ACTION, and this overload passes no popup.
     */
    open fun errorHandling(errorAction: Acciones) {
        when (errorAction) {
            Acciones.EXIT_ACTION -> onErrorExitAction()
            Acciones.PREVIOUS_SCREEN_ACTION -> onErrorPreviousScreenAction()
            Acciones.BASE_SCREEN_ACTION -> onErrorBaseScreenAction()
            Acciones.TIMEOUT_EXIT_ACTION -> onErrorTimeoutExitAction()
            Acciones.BUSINESS_ACTION -> onErrorPreviousScreenAction()
            else -> {
                onErrorNotHandled()
            }
        }
    }

    /**
     * Uses the same mapping as the Acciones overload, but passes the error's popup to every branch
     * except the timeout one.
     */
    open fun errorHandling(error: BaseError) {
        when (error.action) {
            Acciones.EXIT_ACTION -> onErrorExitAction(error.popup)
            Acciones.PREVIOUS_SCREEN_ACTION -> onErrorPreviousScreenAction(error.popup)
            Acciones.BASE_SCREEN_ACTION -> onErrorBaseScreenAction(error.popup)
            Acciones.TIMEOUT_EXIT_ACTION -> onErrorTimeoutExitAction()
            Acciones.BUSINESS_ACTION -> onErrorPreviousScreenAction(error.popup)
            else -> {
                onErrorNotHandled(error.popup)
            }
        }
    }

    open fun onErrorExitAction(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorExitAction(popup)
    }

    open fun onErrorBaseScreenAction(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorBaseScreenAction(popup)
    }

    private fun onErrorPreviousScreenAction(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorPreviousScreenAction(popup)
    }

    private fun onErrorNotHandled(popup: PopupModel? = null) {
        (activity as? BaseViewModelActivity<*>)?.errorNotHandled(popup)
    }

    /**
     * Needs only a BaseActivity host, unlike the other callbacks, which need a
     * BaseViewModelActivity.
     */
    private fun onErrorTimeoutExitAction() {
        (activity as? BaseActivity)?.errorTimeoutExitAction()
    }

    override fun onStart() {
        super.onStart()
        // If mViewModel has not been assigned yet, the first lateinit access throws, so the error
        // is logged and no observers are registered.
        try {
            setupOkHandling()
            // Setting handlesError to false before onStart leaves errorAction and errorEvent
            // unobserved by this class.
            if (handlesError) setupErrorHandling()
            activateLoading()
        } catch (e: UninitializedPropertyAccessException) {
            Log.e("BaseViewModelFragment", e.message)
        }
    }
}
