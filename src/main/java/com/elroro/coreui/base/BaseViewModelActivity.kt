/*
 * Gives activities a typed view model and shows or hides the loading indicator as isLoading
 * changes, ignoring null values.
 */
package com.elroro.coreui.base

import androidx.lifecycle.Observer

abstract class BaseViewModelActivity<T : BaseViewModel> : BaseActivity() {

    lateinit var mViewModel: T

    fun observeLoading() {
        mViewModel.isLoading.observe(this, Observer { isLoading ->
            isLoading?.let { if (it) showLoading() else hideLoading() }
        })
    }
}
