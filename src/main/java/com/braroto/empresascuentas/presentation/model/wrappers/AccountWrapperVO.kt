/*
 * Serializable page of accounts with the pagination id for the next page and an update flag.
 */
package com.braroto.empresascuentas.presentation.model.wrappers

import com.braroto.empresascuentas.presentation.model.AccountVO
import java.io.Serializable

data class AccountWrapperVO(
        val accountVOList: List<AccountVO?>,
        val paginationId: String? = null,
        var isUpdate: Boolean
) : Serializable
