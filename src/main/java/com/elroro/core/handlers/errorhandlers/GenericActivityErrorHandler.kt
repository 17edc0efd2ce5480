/*
 * Reacts to error events from a view model by leaving the current activity. setup stores both
 * references, then registers an observer bound to the activity's lifecycle. A timeout action runs
 * the timeout navigation, and any other action opens GenericErrorActivity carrying the error.
 */
package com.elroro.core.handlers.errorhandlers

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.elroro.core.handlers.ErrorHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.errorhandling.GenericErrorActivity
import com.elroro.coreutils.CoreUtils

class GenericActivityErrorHandler : ErrorHandler {

    var activity: BaseActivity? = null
    var viewModel: BaseViewModel? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel

        setupErrorHandling()
    }

    fun setupErrorHandling() {
        viewModel?.apply {

            // If errorEvent is null, nothing is observed; the activity is cast to LifecycleOwner
            // so that observation follows its lifecycle.
            this.errorEvent?.observe(activity as LifecycleOwner,
                Observer<Event<BaseError>> { event ->
                    event.getContentIfNotHandled()?.let {
                        when (it.action) {
                            Acciones.TIMEOUT_EXIT_ACTION -> {
                                CoreUtils.navigation().timeOut(activity!!)
                            }
                            else -> {
                                // The BaseError goes in as an extra, so it must be Parcelable or
                                // Serializable for this putExtra overload to apply.
                                val intent =
                                    Intent(activity, GenericErrorActivity::class.java).apply {
                                        putExtra(
                                            "GenericErrorActivity.PARAM_BASE_ERROR",
                                            it
                                        )
                                    }
                                ContextCompat.startActivity(activity as Context, intent, null)
                            }
                        }
                        // Runs after either branch, so the current screen also closes when the
                        // timeout navigation was taken.
                        activity?.finish()
                    }
                }
            )
        }
    }

}
