/*
 * Turns a loading flag into showLoading or hideLoading calls on the bound activity and ignores
 * null; set activity before the first change arrives.
 */
package com.elroro.coreui.base

import androidx.lifecycle.Observer

class BaseKoinActivityLoadingObserver<T> : Observer<Boolean> {
    lateinit var activity: BaseKoinActivity<*>

    override fun onChanged(aBoolean: Boolean?) {
        if (aBoolean != null) {
            if (aBoolean) {
                activity.showLoading()
            } else {
                activity.hideLoading()
            }
        }
    }
}
