/*
 * Holds the identification data for the particular login path. It overrides result, clientId and
 * userName from Identification and adds the client's product lists, advertising, params and
 * session flags; only urlInternalCampaign and pinToken may be null.
 */
package com.braroto.login.domain.particular.model

import com.braroto.login.domain.common.model.Identification

data class IdentificationParticular(
    override val result: String,
    override val clientId: String,
    override val userName: String,
    val favoritesMap: List<Map<*, *>>,
    val accountsMap: List<Map<*, *>>,
    val cardsMap: List<Map<*, *>>,
    val loansMap: List<Map<*, *>>,
    val investmentsMap: List<Map<*, *>>,
    val advertisingMap: Map<String, String>,
    val urlInternalCampaign: String? = null,
    val params: Map<*, *>,
    val clientName: String,
    val lastAccessDate: String,
    val forcePinChange: Boolean,
    val pinToken: String? = null,
    val hasManager: String,
    val readMode: Boolean
) : Identification()
