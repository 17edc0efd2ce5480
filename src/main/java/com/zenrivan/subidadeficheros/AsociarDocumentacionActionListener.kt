/*
 * Handles the outcome of the documentation-association call, and each branch switches to the UI
 * thread. On success it stores the returned AsociarDocumentacionVO on the activity and either
 * tells the optional listener or advances the flow. On error it leaves the activity if the session
 * can't run, or logs and reports failure.
 */
package com.zenrivan.subidadeficheros

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.vo.AsociarDocumentacionVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.nomasystems.util.NomaLog
import java.util.Hashtable

class AsociarDocumentacionActionListener(private val activity: SubidaDeFicherosBaseActivity, private val listener: SubidaMultipleFinishListener?) : ResultWithTitleAndObjectModelActionListener {
    override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<String, String>?, actionShouldBeDone: ModelAction.Acciones?) {
        activity.runOnUiThread {
            activity.stopWaiting()
            if (!CoreUtils.isSessionReadyToRun(activity)) {
                // When the session is no longer ready, the listener is not notified.
                activity.exitActivity()
            } else {
                CoreUtils.crashLyticsLog("Asociando documento")
                NomaLog.error(SubidaDeFicherosBaseActivity.LOG_TAG, "Error asociando documento")
                listener?.onFinishListener(false)
            }
        }
    }

    override fun onSuccessProcessData(result: Any?) {
        // The cast runs before any UI work is posted, and it throws ClassCastException on null or
        // another type.
        activity.asociarDocumentacionVO = result as AsociarDocumentacionVO
        activity.runOnUiThread {
            // Without a listener, the activity itself stops waiting and moves to the next step.
            if (listener != null) {
                listener.onFinishListener(true)
            } else {
                activity.stopWaiting()
                activity.pulsadoNext()
            }
        }
    }


}
