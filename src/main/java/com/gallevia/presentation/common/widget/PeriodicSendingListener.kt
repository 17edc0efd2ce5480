/*
 * Callback that receives the PeriodicSendingVO chosen for a periodic sending.
 */
package com.gallevia.presentation.common.widget

import com.gallevia.presentation.common.model.PeriodicSendingVO

interface PeriodicSendingListener {
    fun onSetPeriodicSending(periodicSendingVO: PeriodicSendingVO)
}
