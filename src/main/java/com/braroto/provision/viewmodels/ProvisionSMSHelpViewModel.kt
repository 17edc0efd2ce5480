/*
 * Asks the service for the second-factor call for the stored user and reports the end through
 * finishedEvent. actionCallMe turns loading on, then picks the enterprise or particular model
 * action from ProvisionIntegrator. The listener turns loading off and posts finished true on both
 * success and error.
 */
package com.braroto.provision.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braroto.provision.modelactions.ProvisionEnterpriseSecondFactorModelAction
import com.braroto.provision.modelactions.particular.ProvisionParticularSecondFactorModelAction
import com.braroto.provision.models.ProvisionRequest
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.provision.utils.PreferenceTags
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

/** ViewModel para las pantallas del provisionamiento */
open class ProvisionSMSHelpViewModel : BaseViewModel() {

    val finishedEvent = MutableLiveData<Event<Boolean>>()

    fun actionCallMe() {
        this.setLoading(true)

        // Only the user is sent; pin keeps its null default.
        val provisionRequest = ProvisionRequest(CoreUtils.preferences().getForm(PreferenceTags.USER))

        val listener = object : ErrorModelListener<BaseModel> {
            // An error also finishes the flow: errorHandling runs first, then finished and loading
            // are posted.
            override fun onErrorProcessData(error: BaseError) {
                this@ProvisionSMSHelpViewModel.errorHandling(error)
                    this@ProvisionSMSHelpViewModel.setFinished(true)
                    this@ProvisionSMSHelpViewModel.setLoading(false)
            }

            override fun onSuccessProcessData(result: BaseModel?) {
                this@ProvisionSMSHelpViewModel.setLoading(false)
                this@ProvisionSMSHelpViewModel.setFinished(true)
            }
        }

        // A null integrator makes this comparison false, so the particular action runs.
        if (ProvisionIntegrator.instance?.isEnterprise() == true) {
            ProvisionEnterpriseSecondFactorModelAction(provisionRequest, listener).execute()
        } else {
            ProvisionParticularSecondFactorModelAction(provisionRequest, listener).execute()
        }
    }

    fun setFinished(isFinished: Boolean) {
        // postValue lets the listener callbacks call this from any thread.
        this.finishedEvent.postValue(Event(isFinished))
    }
}
