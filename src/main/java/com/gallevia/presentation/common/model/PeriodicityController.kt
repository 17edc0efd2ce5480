/*
 * Contract for a component that loads periodicities and exposes them, a conditions URL and the
 * loading state as LiveData.
 */
package com.gallevia.presentation.common.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface PeriodicityController {

    fun getPeriodicityData(errorMessageDefault: String)
    /**
     * periodicityList and periodicityScreenState are mutable, so code outside the implementation
     * can post to them; urlConditions is read-only.
     */
    val periodicityList: MutableLiveData<List<PeriodicityVO>>
    val urlConditions: LiveData<String>
    val periodicityScreenState: MutableLiveData<ScreenState>

}
