/*
 * Reacts to error events from a view model by showing the error's popup in a dialog and then
 * navigating according to the error's action. setup stores the activity and view model and
 * registers an observer bound to the activity's lifecycle. Navigation and the final finish run
 * inside the lambda given to showDialogError, not when the event arrives. A timeout action is the
 * exception: it navigates at once and still shows the dialog.
 */
package com.elroro.core.handlers.errorhandlers

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.elroro.CoreIntegrator
import com.elroro.core.handlers.ErrorHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

class GenericDialogErrorHandler : ErrorHandler {

    var activity: BaseActivity? = null
    var viewModel: BaseViewModel? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel

        setupErrorHandling()
    }

    fun setupErrorHandling() {
        viewModel?.apply {

            this.errorEvent?.observe(activity as LifecycleOwner,
                Observer<Event<BaseError>> { event ->
                    event.getContentIfNotHandled()?.let { baseError ->
                        if (baseError.action == Acciones.TIMEOUT_EXIT_ACTION) {
                            CoreUtils.navigation().timeOut(activity!!)
                        }
                        // Everything in this lambda, including finishing the activity, takes
                        // effect only if showDialogError invokes it.
                        activity?.showDialogError(baseError.popup, {

                            when (baseError.action) {
                                // These two actions navigate nowhere; only the finish below takes
                                // effect.
                                Acciones.PREVIOUS_SCREEN_ACTION -> {
                                }
                                Acciones.EXIT_ACTION -> {
                                    CoreUtils.cache().clearCacheSession()
                                    CoreUtils.navigation().login(activity!!)
                                }
                                Acciones.BUSINESS_ACTION -> {
                                }
                                Acciones.BASE_SCREEN_ACTION -> {
                                    // The clear-task and new-task flags make the target the only
                                    // activity in a fresh task: overview for a logged session,
                                    // login otherwise.
                                    if (CoreUtils.session().isLogged) {
                                        CoreIntegrator.getNavigationProvider().overview(activity!!, mutableListOf(FLAG_ACTIVITY_CLEAR_TASK, FLAG_ACTIVITY_NEW_TASK))
                                    } else {
                                        CoreIntegrator.getNavigationProvider().login(activity!!, listOf(FLAG_ACTIVITY_CLEAR_TASK,FLAG_ACTIVITY_NEW_TASK))
                                    }
                                }
                                else -> {
                                    // Unlisted actions, TIMEOUT_EXIT_ACTION among them, clear the
                                    // session cache and restart at login.
                                    CoreIntegrator.getCacheProvider().clearCacheSession()
                                    CoreIntegrator.getNavigationProvider().login(activity!!, listOf(FLAG_ACTIVITY_CLEAR_TASK,FLAG_ACTIVITY_NEW_TASK))
                                }
                            }
                            activity?.finish()

                        })
                    }
                }
            )
        }
    }
}
