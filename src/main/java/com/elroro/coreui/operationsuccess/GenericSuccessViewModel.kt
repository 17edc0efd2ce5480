package com.elroro.coreui.operationsuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * State of the success screen: its rows, the final action and the favourite prompt.
 */
class GenericSuccessViewModel : BaseViewModel() {
    val rows = MutableLiveData<ArrayList<SuccessRow>>()
    val finalAction = MutableLiveData<String>()
    val genericFavInfo = MutableLiveData<GenericFavInfo>()
    val mustSaveFavourite = MutableLiveData<Boolean>()

    private val _finalActionEvent = MutableLiveData<Event<String>>()
    val finalActionEvent: LiveData<Event<String>> = _finalActionEvent
    private val _saveFavouriteEvent = MutableLiveData<Event<GenericFavInfo>>()
    val saveFavouriteEvent: LiveData<Event<GenericFavInfo>> = _saveFavouriteEvent

    /**
     * Ends the screen: saves the favourite first when the switch asks for it, then takes the final
     * action (FINISH when none was given).
     */
    fun actionFinish() {
        val favInfo = genericFavInfo.value
        if (mustSaveFavourite.value == true && favInfo != null) {
            _saveFavouriteEvent.value = Event(favInfo)
        }
        _finalActionEvent.value = Event(finalAction.value ?: GenericSuccessActivity.FINAL_ACTION_FINISH)
    }
}
