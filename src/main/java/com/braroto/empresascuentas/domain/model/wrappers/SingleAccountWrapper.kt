/*
 * Serializable holder for a single optional AccountVO, which is null until assigned.
 */
package com.braroto.empresascuentas.domain.model.wrappers

import com.braroto.empresascuentas.presentation.model.AccountVO
import java.io.Serializable

data class SingleAccountWrapper(var account: AccountVO? = null) : Serializable
