/*
 * Runs a PIN-change wizard that the ChangePinViewModel drives. The view model emits step names as
 * events, and the activity maps each name to a fragment, which navigateToFragment swaps into
 * flFragmentContainer. Error events open a dialog whose Continue button may send the user back to
 * the validate or create step. When launched with FORCED_CHANGE_PIN_PARAM, the old PIN comes from
 * the extras and the wizard starts at the create step. Otherwise it starts by verifying the old
 * PIN. The observers are attached before initNavigation, so the first step event already has a
 * subscriber.
 */
package com.braroto.features.settings.personalize.changepin

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.settings.personalize.changepin.fragments.ChangePinStepFragment
import com.braroto.features.settings.personalize.changepin.fragments.ChangePinSuccessFragment
import com.alnezo.utils.FingerprintUtils
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.base.BaseViewModelActivity

class ChangePinActivity : BaseViewModelActivity<ChangePinViewModel>() {

    override var TAG: String? = "ChangePin"

    /**
     * Back closes the whole wizard instead of stepping back through fragments.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The fragment now shown, so the next navigation can remove it; it is null before the first
     * step.
     */
    private var currentFragment: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_pin)

        supportActionBar?.title = resources.getString(R.string.change_key_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mViewModel = ViewModelProviders.of(this).get(ChangePinViewModel::class.java)

        observeLoading()
        prepareNavigation()
        observeErrors()

        //initialize viewmodel with navigation
        if (intent.hasExtra(FORCED_CHANGE_PIN_PARAM)) {
            // The extra is an integer list. If it reads as null, no old PIN is set, but the wizard
            // still starts at the create step.
            intent.getIntegerArrayListExtra(FORCED_CHANGE_PIN_PARAM)?.let { oldPin ->
                mViewModel.setOldPin(oldPin.toMutableList())
            }

            mViewModel.initNavigation("Settings.Personalise.ChangePin.CreateNewPin")

        } else {
            mViewModel.initNavigation("Settings.Personalise.ChangePin.VerifyOldPin")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun observeErrors() {
        // The dialog appears only when getContentIfNotHandled yields a non-null error id.
        mViewModel.getPinError().observe(this, Observer { errorEvent ->
            errorEvent?.getContentIfNotHandled()?.let { errorId ->
                val builder = AlertDialog.Builder(this, R.style.Braroto_Dialogs)
                    .setTitle(R.string.change_pin_title)
                // Any id not listed here falls back to the generic error text.
                val errorMessage: String = when (errorId) {
                    "Settings.Personalise.ChangePin.Error.NewPinEqualsOldPin" -> getString(R.string.change_pin_error_dialog_message_creation)
                    "Settings.Personalise.ChangePin.Error.InvalidPinConfirmation" -> getString(R.string.change_pin_error_dialog_message_confirmation)
                    "Settings.Personalise.ChangePin.Error.InvalidPin" -> getString(R.string.change_pin_error_dialog_message_validation)
                    else -> getString(R.string.error)
                }
                // On Continue, InvalidPin returns to the validate step and InvalidPinConfirmation
                // returns to the create step. Any other error just closes the dialog and leaves
                // the current fragment in place.
                builder
                    .setMessage(errorMessage).setPositiveButton(
                        R.string.action_continue
                    ) { dialog, _ ->
                        when (errorId) {
                            "Settings.Personalise.ChangePin.Error.InvalidPin" -> navigateToFragment(
                                ChangePinStepFragment.newInstance("features.settings.personalize.changepin.fragments.ChangePinWizard.VALIDATE"),
                                false
                            )
                            "Settings.Personalise.ChangePin.Error.InvalidPinConfirmation" ->
                                navigateToFragment(
                                    ChangePinStepFragment.newInstance("features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"),
                                    false
                                )
                        }
                        dialog.dismiss()
                    }.show()
            }
        })
    }

    /**
     * A click handler taking a View. A forced change opens the overview before finishing, since
     * nothing may be left below it; a normal change just returns to the caller.
     */
    fun finishWizard(view: View) {
        if (intent.hasExtra(FORCED_CHANGE_PIN_PARAM)) {
            startActivity(IntentHelper.overviewActivityIntent(this))
            finish()
        } else {
            finish()
        }
    }

    private fun prepareNavigation() {
        mViewModel.getNavigateToFragment().observe(this, Observer {
            // Unknown step names finish the activity.
            it?.getContentIfNotHandled()?.let { fragmentName ->
                when (fragmentName) {
                    "Settings.Personalise.ChangePin.VerifyOldPin" -> navigateToFragment(
                        ChangePinStepFragment.newInstance(
                            "features.settings.personalize.changepin.fragments.ChangePinWizard.VALIDATE"
                        ), false
                    )
                    "Settings.Personalise.ChangePin.CreateNewPin" -> navigateToFragment(
                        ChangePinStepFragment.newInstance(
                            "features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"
                        ), true
                    )
                    "Settings.Personalise.ChangePin.ConfirmNewPin" -> navigateToFragment(
                        ChangePinStepFragment.newInstance(
                            "features.settings.personalize.changepin.fragments.ChangePinWizard.CONFIRM"
                        ), false
                    )
                    "Settings.Personalise.ChangePin.ChangePinSuccess" -> {
                        // A stored fingerprint key is deleted once the PIN changes, before the
                        // success fragment is shown.
                        if (FingerprintUtils.isDeviceReadyForFingerprintAuth(this)) {
                            FingerprintUtils.deleteKey()
                        }

                        navigateToFragment(ChangePinSuccessFragment(), false)
                    }
                    else -> finish()
                }
            }
        })
    }

    /**
     * Removes the previous fragment and adds the new one in a single transaction, so only one step
     * fragment sits in the container.
     */
    fun navigateToFragment(fragment: BaseFragment, addtoBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.remove(it)
        }
        transaction.add(R.id.flFragmentContainer, fragment)
        // The commit runs asynchronously, but currentFragment is updated at once, so a quick
        // second navigation still removes this fragment.
        transaction.commit()

        currentFragment = fragment
    }

    companion object {
        /**
         * The extra key whose presence marks a forced change; its value carries the old PIN
         * digits.
         */
        const val FORCED_CHANGE_PIN_PARAM = "ChangePinActivity.ForcedChangedParam"
    }
}
