/*
 * Keeps a list of mail and phone recipients and decides which screen the host shows by posting a
 * DestinataryConfigurationVO. completeBeneficiaryList holds every entry, and
 * _beneficiariesTypedList is a filtered copy for the selected tab, rebuilt after each change. The
 * contact use cases report through the shared resultContact callback, which switches to the
 * contact-list screen. Typed input is validated per type, and addBeneficiary appends it and
 * returns to the list screen. Once a phone entry exists, the add button is disabled on the phone
 * tab, and clickAddBeneficiary honours that flag.
 */
package com.gallevia.presentation.destinatary.viewmodel

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.gallevia.domain.destinatary.model.DestinataryContact
import com.gallevia.domain.destinatary.usecase.GetEmailContactList
import com.gallevia.domain.destinatary.usecase.GetPhoneContactList
import com.gallevia.presentation.destinatary.fragment.DestinataryAddFragment
import com.gallevia.presentation.destinatary.fragment.DestinataryContactListFragment
import com.gallevia.presentation.destinatary.fragment.DestinataryListFragment
import com.gallevia.presentation.destinatary.model.DestinataryConfigurationVO
import com.gallevia.presentation.destinatary.model.DestinataryConfigurationVO.DestinataryAdd
import com.gallevia.presentation.destinatary.model.DestinataryConfigurationVO.DestinataryAddContact
import com.gallevia.presentation.destinatary.model.DestinataryConfigurationVO.DestinataryList
import com.gallevia.presentation.destinatary.model.DestinataryVO
import com.gallevia.presentation.destinatary.model.NoticesVO

class BeneficiaryViewModel(
    private val getPhoneContactList: GetPhoneContactList,
    private val getEmailContactList: GetEmailContactList
) : BaseViewModel() {

    /**
     * onBackPressed reads the fragment of the current value here to choose where back navigation
     * goes.
     */
    private val _beneficiaryConfiguration = MutableLiveData<DestinataryConfigurationVO>()
    private val _showDataContactSelector = MutableLiveData<DestinataryContact>()
    private val _showBeneficiaryContact = MutableLiveData<Event<Unit>>()
    private val _showBeneficiaryError = MutableLiveData<Event<Unit>>()
    private val _beneficiaryContactList = MutableLiveData<List<DestinataryContact>>()
    private val _showEditMode = MutableLiveData(false)
    private val _onFinishBeneficiary = MutableLiveData<Event<Unit>>()
    private val _validBeneficiary = MutableLiveData(false)
    private val _newBeneficiary = MutableLiveData<String>()
    private val _newBeneficiaryFromContact = MutableLiveData<String>()
    private val _currentBeneficiaryType = MutableLiveData(MAIL_TYPE)
    private val _isMailSelected = MutableLiveData(true)
    private val _beneficiariesTypedList = MutableLiveData<List<DestinataryVO>>()
    /**
     * Source of truth for both types; changing it directly notifies no observer until a method
     * rebuilds _beneficiariesTypedList.
     */
    val completeBeneficiaryList = mutableListOf<DestinataryVO>()
    /**
     * Set when a phone entry is added or loaded, and recomputed from the full list in
     * showEditMode, so deleting the phone clears it.
     */
    var hasPhoneAdded: Boolean = false
    private val _enableRadioButton = MutableLiveData(true)
    private val _enableAddButton = MutableLiveData(true)

    /**
     * Starts on the mail tab with the list screen selected.
     */
    init {
        _currentBeneficiaryType.value = MAIL_TYPE
        if (completeBeneficiaryList.isNotEmpty()) {
            _beneficiariesTypedList.value = getBeneficiaryTypedListByType(MAIL_TYPE)
        }
        _beneficiaryConfiguration.value = DestinataryList()
    }

    private fun getAllMailContacts() {
        getEmailContactList.invoke(GetEmailContactList.Params(), resultContact)
    }

    private fun getAllPhoneContacts() {
        getPhoneContactList.invoke(GetPhoneContactList.Params(), resultContact)
    }

    /**
     * Both getAllMailContacts and getAllPhoneContacts pass this callback. On success the contacts
     * are stored before the screen switches, so the contact-list screen can read them through
     * getContactList. On error only the one-shot error event fires and the screen stays as it was.
     */
    private val resultContact: (Result<List<DestinataryContact>>) -> Unit = { result ->
        when (result) {
            is Result.Response -> {
                _beneficiaryContactList.value = result.data
                _beneficiaryConfiguration.value = DestinataryAddContact()
            }
            is Result.Error -> {
                _showBeneficiaryError.value = Event(Unit)
            }
        }
    }

    /**
     * Returns a new list, so assigning it always gives observers a fresh value.
     */
    private fun getBeneficiaryTypedListByType(type: Int): MutableList<DestinataryVO> {
        return completeBeneficiaryList.filter { it.type == type }.toMutableList()
    }

    /**
     * Null when nothing has been typed yet; otherwise true for any text containing "@", such as
     * "a@b".
     */
    private fun validateMail(): Boolean? = _newBeneficiary.value?.contains(other = "@")

    /**
     * Null when nothing has been typed; a 9-character number passes and an 8-character one fails.
     */
    private fun validatePhone(): Boolean? = _newBeneficiary.value?.let { it.length > 8 }

    /**
     * Appends the typed value under the current type, refreshes that tab, clears both input
     * fields, resets validity and returns to the list screen.
     */
    fun addBeneficiary() {
        val newBeneficiary = _newBeneficiary.value.toString()
        _currentBeneficiaryType.value?.let {
            completeBeneficiaryList.add(DestinataryVO(beneficiary = newBeneficiary, type = it))
            _beneficiariesTypedList.value = completeBeneficiaryList.filter { beneficiary ->
                beneficiary.type == it
            }.toMutableList()
            // Turns the add button off; showPhoneList later applies the same flag, so it stays off
            // on the phone tab.
            if (it == PHONE_TYPE) {
                hasPhoneAdded = true
                _enableAddButton.value = !hasPhoneAdded
            }
            _newBeneficiary.value = ""
            _newBeneficiaryFromContact.value = ""
            _validBeneficiary.value = false
            _beneficiaryConfiguration.value = DestinataryList()
        }
    }

    /**
     * The add screen opens first. A contact with exactly one value fills the field directly, while
     * several values open the selector, and selectedBeneficiaryContact finishes that choice.
     */
    fun addBeneficiaryFromContact(destinataryContact: DestinataryContact) {
        _beneficiaryConfiguration.value = DestinataryAdd()
        if (destinataryContact.data.size == 1) {
            _newBeneficiaryFromContact.value = destinataryContact.data[0]
        } else {
            _showDataContactSelector.value = destinataryContact
        }
    }

    /**
     * Ignored while the add button is disabled, which stops a second phone entry from being added.
     */
    fun clickAddBeneficiary() {
        if (getEnableAddButton().value == true) {
            _beneficiaryConfiguration.value = DestinataryAdd()
        }
    }

    /**
     * Removes entries by equality. Calling showEditMode(false) rebuilds the tab list, leaves edit
     * mode and recomputes the phone flag.
     */
    fun deleteBeneficiaries(destinataries: List<DestinataryVO>) {
        completeBeneficiaryList.removeAll(destinataries)
        showEditMode(edit = false)
    }

    /**
     * When the type is null or neither constant, nothing is requested.
     */
    fun getAllContacts() {
        when (_currentBeneficiaryType.value) {
            MAIL_TYPE -> getAllMailContacts()
            PHONE_TYPE -> getAllPhoneContacts()
        }
    }

    fun getBeneficiariesTypedList(): LiveData<List<DestinataryVO>> = _beneficiariesTypedList

    /**
     * Returns the current value, not an observable, so it is null until a contact load has
     * succeeded.
     */
    fun getContactList(): List<DestinataryContact>? = _beneficiaryContactList.value

    fun getDestinataryConfigurationVO(): LiveData<DestinataryConfigurationVO> =
        _beneficiaryConfiguration

    fun getEnableAddButton(): LiveData<Boolean> = _enableAddButton

    fun getEnableRadioButton(): LiveData<Boolean> = _enableRadioButton

    fun getNewBeneficiaryFromContact(): LiveData<String> = _newBeneficiaryFromContact

    fun getOnFinishBeneficiary(): LiveData<Event<Unit>> = _onFinishBeneficiary

    fun getShowBeneficiaryContact(): LiveData<Event<Unit>> = _showBeneficiaryContact

    fun getShowBeneficiaryError(): LiveData<Event<Unit>> = _showBeneficiaryError

    fun getShowDestinataryContactSelector(): LiveData<DestinataryContact> =
        _showDataContactSelector

    fun getShowEditMode(): LiveData<Boolean> = _showEditMode

    fun getValidBeneficiary(): LiveData<Boolean> = _validBeneficiary

    fun isMailSelected(): LiveData<Boolean> = _isMailSelected

    /**
     * The text is stored before validating, because both validators read _newBeneficiary. Every
     * type other than mail uses the phone rule.
     */
    fun isValidNewBeneficiary(editable: Editable) {
        _newBeneficiary.value = editable.toString()
        _validBeneficiary.value = when (_currentBeneficiaryType.value) {
            MAIL_TYPE -> validateMail()
            else -> validatePhone()
        }
    }

    /**
     * The first matching case wins. On the add screen with no entries yet, no case matches and the
     * flow finishes. On the list screen, back first leaves edit mode. The contact list goes back
     * to the add screen.
     */
    fun onBackPressed() {
        when {
            (completeBeneficiaryList.isNotEmpty() && getDestinataryConfigurationVO().value?.fragment is DestinataryAddFragment) ->
                _beneficiaryConfiguration.value = DestinataryList()
            (getDestinataryConfigurationVO().value?.fragment is DestinataryListFragment && getShowEditMode().value == true) -> showEditMode(
                edit = false
            )
            (getDestinataryConfigurationVO().value?.fragment is DestinataryContactListFragment) -> _beneficiaryConfiguration.value =
                DestinataryAdd()
            else -> _onFinishBeneficiary.value = Event(Unit)
        }
    }

    /**
     * The tab radio buttons are disabled while the delete control is shown.
     */
    fun onEnableRadioButton(showDelete: Boolean) {
        _enableRadioButton.value = !showDelete
    }

    /**
     * The view answers this one-shot event, for example by starting the contact search.
     */
    fun searchContact() {
        _showBeneficiaryContact.value = Event(Unit)
    }

    fun selectedBeneficiaryContact(beneficiarySelected: String) {
        _newBeneficiaryFromContact.value = beneficiarySelected
    }

    /**
     * Does nothing when the tab list is null or empty, so edit mode cannot start without entries.
     * filter keeps the same objects, so apply also sets editMode on the entries in
     * completeBeneficiaryList.
     */
    fun showEditMode(edit: Boolean) {
        if (!getBeneficiariesTypedList().value.isNullOrEmpty()) {
            _beneficiariesTypedList.value = completeBeneficiaryList.filter {
                _currentBeneficiaryType.value == it.type
            }.map {
                it.apply { editMode = edit }
            }.toMutableList()
            // Recomputed from the complete list, so it sees phone entries whichever tab is shown.
            hasPhoneAdded = completeBeneficiaryList.filter {
                it.type == PHONE_TYPE
            }.isNotEmpty()
            // The mail tab is always enabled. The phone tab is enabled only while no phone entry
            // exists: phone tab with one phone gives false, and mail tab gives true.
            _enableAddButton.value = _currentBeneficiaryType.value != PHONE_TYPE || !hasPhoneAdded
            _showEditMode.value = edit
        }
    }

    /**
     * Mail entries have no limit, so the add button is re-enabled unconditionally.
     */
    fun showMailList() {
        _currentBeneficiaryType.value = MAIL_TYPE
        _isMailSelected.value = true
        _enableAddButton.value = true
        _beneficiariesTypedList.value = getBeneficiaryTypedListByType(MAIL_TYPE)
    }

    /**
     * Keeps the add button off when a phone entry already exists.
     */
    fun showPhoneList() {
        _currentBeneficiaryType.value = PHONE_TYPE
        _isMailSelected.value = false
        _enableAddButton.value = !hasPhoneAdded
        _beneficiariesTypedList.value = getBeneficiaryTypedListByType(PHONE_TYPE)
    }

    /**
     * Entries from the notices are appended to whatever the list already holds. A null argument
     * leaves everything unchanged.
     */
    fun updateDataList(noticesVO: NoticesVO?) {
        noticesVO?.run {
            // Only a non-empty phone is added. The add button is not updated here; showPhoneList
            // applies hasPhoneAdded when the phone tab is opened.
            if (phone != null && phone!!.length > 0) {
                completeBeneficiaryList.add(
                    DestinataryVO(
                        beneficiary = phone!!,
                        type = PHONE_TYPE
                    )
                )
                hasPhoneAdded = true
            }

            // map is used only for its side effect: each mail is appended as a mail entry.
            mails?.map {
                completeBeneficiaryList.add(
                    DestinataryVO(
                        beneficiary = it.mail,
                        type = MAIL_TYPE
                    )
                )
            }
            // Only the selected tab is refreshed; the other tab is rebuilt when it is shown.
            _currentBeneficiaryType.value?.let {
                _beneficiariesTypedList.value = getBeneficiaryTypedListByType(it)
            }
        }
    }

    companion object {
        // Beneficiary types
        private const val PHONE_TYPE = 2001
        /**
         * Types are compared only for equality, and the two values just need to differ.
         */
        private const val MAIL_TYPE = 2002
    }
}
