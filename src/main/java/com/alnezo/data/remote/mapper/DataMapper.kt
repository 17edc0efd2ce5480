/*
 * Converts a domain ReinforcementSelection plus a device id into the ReinforcementSelectionDTO
 * used for remote sending, through a companion function that needs no instance.
 */
package com.alnezo.data.remote.mapper

import com.alnezo.data.remote.dto.ReinforcementSelectionDTO
import com.alnezo.domain.model.ReinforcementSelection

internal class DataMapper {
    companion object {
        /**
         * Transform into a data class DTO
         */
        fun transform(
            input: ReinforcementSelection,
            deviceId: String
        ): ReinforcementSelectionDTO {
            // actionResult and permission are stored as their toString() text, and deviceId is
            // copied through unchanged.
            return ReinforcementSelectionDTO(
                result = input.actionResult.toString(),
                permission = input.permission.toString(),
                deviceId = deviceId
            )
        }
    }
}
