/*
 * Serializable holder for one optional operation; null means none matched.
 */
package com.braroto.abancasign.domain.model.wrappers

import com.braroto.abancasign.presentation.model.BaseOperationVO
import java.io.Serializable

data class SingleOperationWrapper(
    var operation: BaseOperationVO? = null
) : Serializable
