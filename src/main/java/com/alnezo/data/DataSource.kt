/*
 * Sends a reinforcement selection tagged with a device id and returns a Result.
 */
package com.alnezo.data

import com.alnezo.domain.model.ReinforcementSelection
import com.elroro.core.Result

interface DataSource {

    fun sendSelection(selection: ReinforcementSelection, deviceId:String): Result<Any>

}
