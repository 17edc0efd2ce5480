/*
 * Holds send-money screen state for observers: two Boolean flags that start false and flip on each
 * click, plus the selected transferable, which stays null until setCurrentTransferable runs. The
 * flags are exposed read-only; the transferable is exposed as a MutableLiveData.
 */
package com.gallevia.presentation.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elroro.coreui.base.BaseViewModel
import com.gallevia.presentation.common.model.TransferableVO

class SendMoneyViewModel : BaseViewModel() {
    private val _currentTransferible: MutableLiveData<TransferableVO> = MutableLiveData<TransferableVO>().apply { value = null }
    private val _sendMoneyBankOrPerson: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    private val _sendMoneyBetweenAccounts: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    fun getSendMoneyBankOrPerson(): LiveData<Boolean> = _sendMoneyBankOrPerson
    fun getSendMoneyBetweenAccounts(): LiveData<Boolean> = _sendMoneyBetweenAccounts
    fun getCurrentTransferableVO() : MutableLiveData<TransferableVO> = _currentTransferible

    fun onSendMoneyBankOrPersonClick() {
        // The flag starts as false, so it is never null here and each click alternates false,
        // true, false.
        _sendMoneyBankOrPerson.value = _sendMoneyBankOrPerson.value?.not()
    }

    fun onSendMoneyBetweenAccountsClick() {
        _sendMoneyBetweenAccounts.value = _sendMoneyBetweenAccounts.value?.not()
    }

    fun setCurrentTransferable(transferable: TransferableVO){
        _currentTransferible.value = transferable
    }
}
