/*
 * Runs the fingerprint login screen on top of a LoginViewModel that is shared with the host
 * activity. Tapping the fingerprint image asks the view model to show its fingerprint dialog.
 * Errors come back through the view model's one-shot errorEvent and are read through
 * ValidationPin.extractError. When that result reports invalid user credentials, the stored
 * fingerprint key is deleted before the host activity is told. The host is reached only if it is a
 * LoginActivity or a LoginCardActivity.
 */
package com.braroto.login.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.braroto.login.R
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.card.LoginCardActivity
import com.braroto.login.presentation.model.ValidationPin
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.alnezo.utils.FingerprintUtils
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.base.Event
import org.koin.android.viewmodel.ext.android.getSharedViewModel

class LoginFingerprintFragment : BaseFragment() {

    override var TAG: String? = "Login"

    private val mViewModel: LoginViewModel by lazy {
        // Scoped to the host activity, so this fragment and its host share one instance. The cast
        // throws if the first access happens while the fragment is detached.
        getSharedViewModel<LoginViewModel>(from = { activity as ViewModelStoreOwner })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_fingerprint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivFingerprintAccess).setOnClickListener { mViewModel.showFingerprintDialog() }
        setupObservers()
    }

    private fun setupObservers() {
        mViewModel.errorEvent.observe(viewLifecycleOwner, object : Observer<Event<BaseError>> {
            override fun onChanged(event: Event<BaseError>) {
                // The event is consumed here, so an error already taken by another observer of the
                // same view model, or redelivered on re-subscription, is skipped.
                event.getContentIfNotHandled()?.run {
                    error?.let {
                        val response = ValidationPin.extractError(it)

                        // Stays false unless the response reports invalid user credentials, which
                        // is the flag passed to the host.
                        var deleteCredentials = false
                        response.isUserCredentialsInvalidShowHelp().let {
                            response.run {
                                if (isUserCredentialsInvalid()) {

                                    FingerprintUtils.deleteKey()

                                    deleteCredentials = true

                                }
                            }
                        }

                        // A detached fragment has no activity, so nothing is reported. Each branch
                        // smart-casts to its own host type to reach that type's errorLogin.
                        activity?.run {
                            if (this is LoginActivity) {
                                errorLogin(deleteCredentials, response.isUserCredentialsInvalidShowHelp())
                            }
                            else if (this is LoginCardActivity){
                                errorLogin(deleteCredentials, response.isUserCredentialsInvalidShowHelp())
                            }
                        }


                    }
                }
            }
        })
    }

}
