/*
 * Serializable holder that pairs a mutable account list with a nullable pagination id, null by
 * default.
 */
package com.braroto.empresascuentas.domain.model.wrappers

import com.braroto.empresascuentas.domain.model.Account
import java.io.Serializable

data class AccountsWrapper(
    var accountList: MutableList<Account> = mutableListOf(),
    var paginationId: String? = null
) : Serializable
