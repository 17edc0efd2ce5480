/*
 * Contract for wiring an activity to its view model so that errors get handled.
 */
package com.elroro.core.handlers

import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

/**
 * Error Handler for Activities
 */
interface ErrorHandler {

    fun setup(activity: BaseActivity, viewModel: BaseViewModel)

}
