/*
 * Same setup contract as ErrorHandler: it takes an activity and its view model.
 */
package com.elroro.core.handlers

import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

interface LoadingHandler {

    fun setup(activity: BaseActivity, viewModel: BaseViewModel)
}
