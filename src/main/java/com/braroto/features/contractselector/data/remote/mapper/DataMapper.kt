/*
 * Converts between presentation models and wire DTOs in both directions. A log request is
 * flattened into its DTO for sending, and the reply DTO is rebuilt as an EnterpriseContractLog,
 * with an Advertising mapping nested inside it.
 */
package com.braroto.features.contractselector.data.remote.mapper

import com.braroto.features.contractselector.data.remote.model.AdvertisingDTO
import com.braroto.features.contractselector.data.remote.model.EnterpriseContractLogDTO
import com.braroto.features.contractselector.data.remote.model.EnterpriseContractLogRequestDTO
import com.braroto.features.contractselector.presentation.model.Advertising
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLog
import com.braroto.features.contractselector.presentation.model.EnterpriseContractLogRequest

fun EnterpriseContractLogRequest.transform() =
    EnterpriseContractLogRequestDTO(
        contractID = contractID,
        onlineID = onlineID
    )

fun EnterpriseContractLogDTO.transform() =
    EnterpriseContractLog(
        result = result,
        dateLastAccess = dateLastAccess,
        dateTimeLastAccess = datetimeLastAccess,
        unreadMessages = unreadMessages,
        showUnreadMessages = showUnreadMessages,
        advertising = advertising?.transform(),
        internalCampaignUrl = internalCampaignUrl
    )

fun AdvertisingDTO.transform() =
    Advertising(
        version = version,
        url = url,
        enableJavascript = enableJavascript
    )
