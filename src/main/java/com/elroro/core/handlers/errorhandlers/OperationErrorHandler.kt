/*
 * Reacts to error events from a view model by showing an error dialog and, depending on the
 * error's action, navigating away. setup stores the activity and view model and then subscribes,
 * so it must be called before any error is handled. The activity also serves as lifecycle owner,
 * so delivery follows its lifecycle. A timeout action triggers the timeout navigation before the
 * dialog appears.
 */
package com.elroro.core.handlers.errorhandlers

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.core.handlers.ErrorHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

class OperationErrorHandler : ErrorHandler {

    var activity: BaseActivity? = null
    var viewModel: BaseViewModel? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel
        setupErrorHandling()
    }

    fun setupErrorHandling() {
        viewModel?.errorEvent?.observe(activity as LifecycleOwner, object : Observer<Event<BaseError>> {
            override fun onChanged(event: Event<BaseError>) {
                // A null here means there is no content to act on, and the whole event is skipped.
                val error = event.getContentIfNotHandled()
                if (error != null) {

                    when (error.action) {
                        ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> {
                            CoreUtils.navigation().timeOut(activity!!)
                        }
                        else -> {}
                    }
                    // The block is handed to the dialog. Every action except going back to the
                    // previous screen clears the cache, restarts at overview with the clear-task
                    // and new-task flags, and finishes this activity.
                    activity?.showDialogError(error.popup) {
                        when (error.action) {
                            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> {}
                            else -> {
                                CoreIntegrator.getCacheProvider().clearCache()
                                CoreIntegrator.getNavigationProvider().overview(activity!!,
                                    listOf(
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                )
                                activity?.finish()
                            }
                        }
                    }
                }
            }
        })
    }

}
