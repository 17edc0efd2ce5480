/*
 * Inflates the success layout and keeps no arguments, state or view model, so it shows the same
 * page however the wizard reached it.
 */
package com.braroto.features.settings.personalize.changepin.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braroto.R
import com.elroro.coreui.base.BaseFragment

/**
 * The wizard's last page; its button calls ChangePinActivity.finishWizard from the layout.
 */
class ChangePinSuccessFragment : BaseFragment() {

    override var TAG: String? = "ChangePinSuccess"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_change_pin_success, container, false)
}
