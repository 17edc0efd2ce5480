/*
 * Mirrors a view model's isLoading flag onto the activity's loading indicator. setup stores both
 * objects and then observes isLoading with the activity as lifecycle owner. True shows the
 * indicator and false hides it.
 */
package com.elroro.core.handlers.loadinghandlers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.elroro.core.handlers.LoadingHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

class DefaultLoadingHandler : LoadingHandler {

    var activity: BaseActivity? = null
    var viewModel: BaseViewModel? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel
        setupLoadingHandling()
    }

    private fun setupLoadingHandling() {
        viewModel?.isLoading?.observe(activity as LifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean?) {
                // A null value changes nothing, so the indicator keeps its current state.
                loading?.let {
                    if (it) {
                        activity?.showLoading()
                    } else {
                        activity?.hideLoading()
                    }
                }
            }
        })
    }
}
