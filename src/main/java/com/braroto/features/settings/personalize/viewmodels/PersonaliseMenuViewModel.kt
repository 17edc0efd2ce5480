/*
 * Publishes language changes as one-shot events; changeLanguage always posts success for the given
 * locale and, by setting value, must run on the main thread.
 */
package com.braroto.features.settings.personalize.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class PersonaliseMenuViewModel : BaseViewModel() {

    class LocaleSuccess(val success: Boolean, val locale: String)

    var languageChangeSuccess: MutableLiveData<Event<LocaleSuccess>> = MutableLiveData()

    fun changeLanguage(locale: String) {
        languageChangeSuccess.value = Event(LocaleSuccess(true, locale))
    }
}
