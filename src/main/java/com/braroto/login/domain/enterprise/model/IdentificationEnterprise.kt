package com.braroto.login.domain.enterprise.model

import com.braroto.app2app.vo.App2AppInfoVO
import com.braroto.login.domain.common.model.Identification

/**
 * This data class stores identification result information.
 */
data class IdentificationEnterprise(
    override val result: String,
    override val clientId: String,
    override val userName: String,
    val contractList: List<ClientContract>,
    val app2appInfo: App2AppInfoVO? = null
) : Identification()
