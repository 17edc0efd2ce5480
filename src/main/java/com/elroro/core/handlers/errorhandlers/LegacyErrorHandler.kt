/*
 * Reacts to error events from a view model. setup stores the activity and view model and observes
 * errorEvent with the activity as lifecycle owner. A timeout action runs the timeout navigation,
 * and anything else starts LegacyErrorActivity. The current activity is finished afterwards in
 * both cases.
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
import com.elroro.coreui.errorhandling.LegacyErrorActivity
import com.elroro.coreutils.CoreUtils

class LegacyErrorHandler : ErrorHandler {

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
                    event.getContentIfNotHandled()?.let {
                        when (it.action) {
                            Acciones.TIMEOUT_EXIT_ACTION -> {
                                CoreUtils.navigation().timeOut(activity!!)
                            }
                            else -> {
                                // Unlike the generic handler, this attaches no error data, so
                                // LegacyErrorActivity receives only its class as the target.
                                val intent = Intent(activity, LegacyErrorActivity::class.java)
                                ContextCompat.startActivity(activity as Context, intent, null)
                            }
                        }
                        // Runs after both branches, including the timeout one.
                        activity?.finish()
                    }
                }
            )
        }
    }
}
