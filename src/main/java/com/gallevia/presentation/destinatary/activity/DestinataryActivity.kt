/*
 * Hosts a screen for choosing the phone and mail recipients of notices, with BeneficiaryViewModel
 * holding the state. onCreate binds the layout, hands any NoticesVO from the launching intent to
 * the view model, then subscribes to its LiveData streams. Those streams swap the content
 * fragment, switch the phone and mail radio buttons, ask for the contacts permission before
 * loading contacts, show a single-choice contact picker and end the screen. On finish,
 * completeBeneficiaryList is packed into a NoticesVO and returned with RESULT_OK.
 */
package com.gallevia.presentation.destinatary.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.elroro.coreui.base.BaseActivity
import com.gallevia.R
import com.gallevia.databinding.ActivityBeneficiaryBinding
import com.gallevia.domain.destinatary.model.DestinataryContact
import com.gallevia.presentation.destinatary.fragment.DestinataryAddFragment
import com.gallevia.presentation.destinatary.model.NoticesMailVO
import com.gallevia.presentation.destinatary.model.NoticesVO
import com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel

import org.koin.android.viewmodel.ext.android.getViewModel

class DestinataryActivity : BaseActivity() {

    companion object {
        /**
         * The same key reads the incoming NoticesVO in onCreate and writes the result back in
         * finishBeneficiary.
         */
        const val KEY_DATA_BENEFICIARY = "key_data_beneficiary"

        const val REQUEST_READ_CONTACTS = 1001
    }

    override var TAG: String? = "AvisarDestinatario"

    /**
     * Resolved through Koin on first access, so the binding and every observer share one instance.
     */
    val viewModel: BeneficiaryViewModel by lazy { getViewModel<BeneficiaryViewModel>() }

    lateinit var noticesVO: NoticesVO

    /****************************************************************************************
     ***************************************** LIFECYCLE ************************************
     ****************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityBeneficiaryBinding>(this, R.layout.activity_beneficiary)
        binding.viewmodel = viewModel
        if (intent.hasExtra(KEY_DATA_BENEFICIARY)) {
            // noticesVO is set only when this extra exists, and the view model receives it before
            // the observers are attached.
            noticesVO = intent.getSerializableExtra(KEY_DATA_BENEFICIARY) as NoticesVO
            viewModel.updateDataList(noticesVO)
        }
        loadView()
    }

    override fun onBackPressed() {
        // The default finishing is not called here; the screen closes only when the view model
        // emits the finish event.
        viewModel.onBackPressed()
    }

    /****************************************************************************************
     ***************************************** PRIVATE METHODS ******************************
     ****************************************************************************************/

    private fun loadView() {
        loadToolbar()
        setupObservers()
    }

    private fun loadToolbar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = resources.getText(R.string.beneficiary_title)
        }
    }

    private fun setupObservers() {
        viewModel.apply {
            // Each configuration carries the fragment to show and whether the toggle row is
            // visible. With the add fragment, the keyboard is hidden and the phone option is
            // disabled once hasPhoneAdded is true. Any other fragment re-enables phone.
            getDestinataryConfigurationVO().observe(this@DestinataryActivity, Observer {
                replaceFragment(it.fragment)
                findViewById<LinearLayout>(R.id.toggleContainer).visibility = if (it.showToggle) View.VISIBLE else View.GONE
                if (it.fragment is DestinataryAddFragment) {
                    hideKeyboard()
                    enablePhoneRadioButton(hasPhoneAdded.not())
                } else {
                    enablePhoneRadioButton(true)
                }
            })
            // One flag turns both options on or off together.
            getEnableRadioButton().observe(this@DestinataryActivity, Observer {
                enablePhoneRadioButton(it)
                enableMailRadioButton(it)
            })
            // The radio group follows the view model's selection, so the checked button mirrors
            // state rather than driving it.
            isMailSelected().observe(this@DestinataryActivity, Observer {
                if (it)
                    findViewById<RadioGroup>(R.id.toggleGroup).check(R.id.rbBeneficiaryMail)
                else
                    findViewById<RadioGroup>(R.id.toggleGroup).check(R.id.rbBeneficiaryPhone)
            })
            // Each one-shot event is acted on only when getContentIfNotHandled returns non-null.
            // This gates the permission request here, the error toast and finishing.
            getShowBeneficiaryContact().observe(this@DestinataryActivity, Observer { if (it.getContentIfNotHandled() != null) checkPermissionContact() })
            getShowDestinataryContactSelector().observe(this@DestinataryActivity, Observer { showBeneficiaryContactSelector(it) })
            getShowBeneficiaryError().observe(this@DestinataryActivity, Observer {
                if (it.getContentIfNotHandled() != null) {
                    // Shown when the view model reports there are no contacts to list.
                    Toast.makeText(this@DestinataryActivity, "No tienes contactos para mostrar", Toast.LENGTH_LONG).show()
                }
            })
            getOnFinishBeneficiary().observe(this@DestinataryActivity, Observer { if (it.getContentIfNotHandled() != null) finishBeneficiary() })
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // Every configuration replaces whatever sits in the container. Nothing goes on the back
        // stack, so back handling stays with the view model.
        supportFragmentManager.beginTransaction().replace(R.id.flBeneficiaryContainer, fragment).commit()
    }

    private fun enablePhoneRadioButton(enable: Boolean) {
        findViewById<RadioButton>(R.id.rbBeneficiaryPhone).apply {
            isEnabled = enable
            isClickable = enable
        }
    }

    private fun enableMailRadioButton(enable: Boolean) {
        findViewById<RadioButton>(R.id.rbBeneficiaryMail).apply {
            isEnabled = enable
            isClickable = enable
        }
    }

    private fun showBeneficiaryContactSelector(destinataryContact: DestinataryContact?) {
        // A null contact shows no dialog.
        destinataryContact?.also { beneficiary ->
            var contact: String? = null

            val adapter = beneficiary.data.toTypedArray()

            AlertDialog.Builder(this).apply {
                // -1 preselects nothing, so contact stays null until a row is tapped. Tapping
                // index 2, for example, stores beneficiary.data[2]. The positive button passes the
                // contact on only when one was picked and otherwise shows a toast.
                setSingleChoiceItems(adapter, -1) { _, which ->
                    contact = beneficiary.data[which]
                }
                setPositiveButton(R.string.btn_add) { dialog: DialogInterface, _: Int ->
                    if (contact != null) {
                        viewModel.selectedBeneficiaryContact(contact!!)
                        dialog.dismiss()
                    } else {
                        Toast.makeText(this@DestinataryActivity, "Tienes que seleccionar al menos uno!", Toast.LENGTH_LONG).show()
                    }
                }
                setNegativeButton(R.string.action_cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                show()
            }
        }
    }

    private fun checkPermissionContact() {
        // Contacts are loaded only when PermissionManager reports the permission as granted. A
        // denial leads to nothing further.
        PermissionManager.requestPermission(this, PermissionVO.CONTACTS) { if (it) searchContact() }
    }

    private fun searchContact() {
        viewModel.getAllContacts()
    }

    private fun finishBeneficiary() {
        // The launching intent is reused as the result, and the incoming extra is overwritten
        // under the same key.
        intent.putExtra(KEY_DATA_BENEFICIARY, buildNoticesVO())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Type 2001 holds the phone beneficiary, type 2002 the mail beneficiaries
    private fun buildNoticesVO(): NoticesVO =
            NoticesVO(
                    viewModel.completeBeneficiaryList.filter { it.type == 2001 }.map { it.beneficiary }.let { if (it.isNotEmpty()) it[0] else null },
                    viewModel.completeBeneficiaryList.filter { it.type == 2002 }.takeIf { it.isNotEmpty() }?.map { it.beneficiary }?.map { NoticesMailVO(it) }
            )

}
