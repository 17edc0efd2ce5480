package com.elroro.coreui.base

/**
 * Subclasses supply the view model whose state the screen reflects.
 */
abstract class BaseKoinActivity<T : BaseViewModel> : BaseActivity() {
    abstract val mViewModel: T
}
