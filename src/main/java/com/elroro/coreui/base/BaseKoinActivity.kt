package com.elroro.coreui.base

import android.os.Bundle
import com.elroro.core.handlers.ErrorHandler
import com.elroro.core.handlers.errorhandlers.GenericActivityErrorHandler

/**
 * Subclasses supply the view model whose state the screen reflects.
 */
abstract class BaseKoinActivity<T : BaseViewModel> : BaseActivity() {
    abstract val mViewModel: T

    /**
     * Shows the view model's errors; a screen may pick another handler of core.handlers.
     */
    open val errorHandler: ErrorHandler = GenericActivityErrorHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorHandler.setup(this, mViewModel)
        mViewModel.isLoading.observe(this, BaseKoinActivityLoadingObserver<T>().also { it.activity = this })
    }
}
