/*
 * Base for setup fragments whose layout has buttonPrimary and buttonSecondary. Once the activity
 * is created, it looks up both buttons and sends their clicks to onContinue and onCancel.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.View
import com.alnezo.R
import com.elroro.coreui.base.BaseKoinFragment
import com.elroro.coreui.base.BaseViewModel
import com.google.android.material.button.MaterialButton

abstract class BaseFPSetupFragment<T : BaseViewModel> : BaseKoinFragment<T>() {

    var primaryButton: MaterialButton? = null
    var secondaryButton: MaterialButton? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        primaryButton = view?.findViewById(R.id.buttonPrimary)
        primaryButton?.setOnClickListener { onContinue() }
        secondaryButton = view?.findViewById(R.id.buttonSecondary)
        secondaryButton?.setOnClickListener { onCancel() }
    }

    /**
     * Does nothing by default, so subclasses override it only when the primary button should act,
     * while onCancel must always be implemented.
     */
    open fun onContinue() {
    }

    abstract fun onCancel()
}
