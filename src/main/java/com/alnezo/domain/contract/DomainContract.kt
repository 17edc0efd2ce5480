/*
 * Holds the repository interface through which a reinforcement selection is sent along with a
 * device id.
 */
package com.alnezo.domain.contract

import com.alnezo.domain.model.ReinforcementSelection
import com.elroro.core.Result

class DomainContract {

    interface SendReinforcementSelectionRepository {
        fun sendSelection(selection: ReinforcementSelection, deviceId: String): Result<Any>
    }
}
