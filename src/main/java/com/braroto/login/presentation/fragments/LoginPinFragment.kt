/*
 * Runs the PIN login screen on a LoginViewModel that is shared with the host activity and bound
 * into the data-binding layout. The on-screen keyboard feeds digits straight into the PIN
 * container, and the container hands every completion to the view model. View-model LiveData
 * drives several things: the regain-access row, the loading dialog text, PIN resets and login
 * errors. Setup waits for onActivityCreated, and onResume comes after it, so resetPin always finds
 * the view. On an invalid-credentials error, the fingerprint key is deleted and the reported PIN
 * length is stored before the host activity is told.
 */
package com.braroto.login.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.login.R
import com.braroto.login.databinding.FragmentLoginPinBinding
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.card.LoginCardActivity
import com.braroto.login.presentation.model.ValidationPin
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.alnezo.utils.FingerprintUtils
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.base.Event
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinCompleteListener
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import java.util.Hashtable

class LoginPinFragment : BaseFragment() {

    private val mViewModel: LoginViewModel by lazy {
        getSharedViewModel<LoginViewModel>(from = { activity as ViewModelStoreOwner })
    }

    override var TAG: String? = "Login"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding: FragmentLoginPinBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_login_pin, container, false
        )

        fragmentBinding.viewModel = mViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground clears any partly typed PIN and re-runs the view model's
        // login check.
        resetPin()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupObservers()
        preparePinContainer()
        linkPinControls()
    }

    private fun preparePinContainer() {
        val pinContainer: PinContainerView = requireView().findViewById(R.id.pcLoginPinContainer)
        pinContainer.setPinCompleteListener(object : PinCompleteListener {
            override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
                // Called for each change the container reports, with isComplete telling the view
                // model whether enough digits are in.
                mViewModel.pinCompleted(incomingPin, isComplete)
            }

        })
    }


    private fun linkPinControls() {
        val pinKeyboard: PinKeyboard = requireView().findViewById(R.id.pkLoginPinKeyboard)
        val pinContainer: PinContainerView = requireView().findViewById(R.id.pcLoginPinContainer)

        // The container is the keyboard's key listener, so each key press goes into the container,
        // which then calls the listener set in preparePinContainer.
        pinKeyboard.setOnKeyPressedListener(pinContainer)
    }

    private fun setupObservers() {
        mViewModel.showLoginRegainAccess.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(visible: Boolean) {
                val loginRegainAccess: RelativeLayout = requireView().findViewById(R.id.rvLoginRegainAccess)
                // GONE rather than INVISIBLE, so the hidden row takes no layout space.
                loginRegainAccess.visibility = if (visible) View.VISIBLE else View.GONE
            }

        })

        mViewModel.changeLoadingText.observe(viewLifecycleOwner, object : Observer<Event<Boolean>> {
            override fun onChanged(event: Event<Boolean>?) {

                // Marks the event as handled; an event already handled changes nothing
                if (event != null && event.getContentIfNotHandled() == null) {
                    // A null event passes this check and still updates the text.
                    return
                }

                // Throws if the host is not a BaseActivity. When no loading dialog exists, nothing
                // changes.
                var loadingDialog = (activity as BaseActivity).getLoadingDialog()
                loadingDialog?.changeText(R.string.loading_obtaining_data)

            }

        })

        mViewModel.resetPin.observe(viewLifecycleOwner, object : Observer<Event<Boolean>> {
            override fun onChanged(event: Event<Boolean>?) {

                event?.run {
                    val data = getContentIfNotHandled()
                    // Only the event's presence matters: content of false resets the PIN just as
                    // true does.
                    data?.also { _ ->
                        resetPin()
                    }
                }

            }

        })

        mViewModel.errorEvent.observe(viewLifecycleOwner, object : Observer<Event<BaseError>> {
            override fun onChanged(event: Event<BaseError>) {
                event.getContentIfNotHandled()?.run {
                    error?.let {
                        onLoginError(it)
                    }
                }
            }
        })
    }

    private fun onLoginError(error: Hashtable<String, *>) {
        // The handling matches the fingerprint screen, with one addition: the PIN length reported
        // with the error is saved.
        val response = ValidationPin.extractError(error)

        var deleteCredentials = false
        response.isUserCredentialsInvalidShowHelp().let {
            response.run {
                if (isUserCredentialsInvalid()){

                    FingerprintUtils.deleteKey()

                    deleteCredentials = true

                    invalidPinLength?.also {
                        // Saved under "PIN_LENGTH" only when the response carries a length.
                        NetworkIntegrator.getNetworkIntegration()
                            .persistenceStoreForm("PIN_LENGTH", it)
                    }
                }
            }
        }

        // If the fragment is detached, nothing is reported. Each branch smart-casts to reach that
        // host type's errorLogin.
        activity?.run {
            if (this is LoginActivity) {
                errorLogin(deleteCredentials, response.isUserCredentialsInvalidShowHelp())
            }
            else if (this is LoginCardActivity){
                errorLogin(deleteCredentials, response.isUserCredentialsInvalidShowHelp())
            }
        }
    }


    private fun resetPin() {
        val pinContainer: PinContainerView = requireView().findViewById(R.id.pcLoginPinContainer)
        // The entered digits are cleared before the view model re-checks whether login is
        // possible.
        pinContainer.resetPin()
        mViewModel.checkIfCanLogIn()
    }


}
