/*
 * Generic base for dialog fragments bound to a BaseViewModel type, with a helper that looks up
 * fragment-scoped ViewModels.
 */
package com.elroro.coreui.base

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

abstract class BaseDialogFragment<T: BaseViewModel>: DialogFragment() {

    var TAG = "BASE_DIALOG_FRAGMENT"
    lateinit var mViewModel : T

    inline fun <reified T : ViewModel> getViewModel(): T {
        return ViewModelProviders.of(this).get(T::class.java)
    }
}
