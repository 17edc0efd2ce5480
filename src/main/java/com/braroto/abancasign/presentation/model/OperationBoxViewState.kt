/*
 * State of one signed operation type: a mutable list configuration and operation items.
 */
package com.braroto.abancasign.presentation.model

import com.braroto.abancasign.domain.model.SignedOperationType
import com.elroro.core.common.ListConfigurationVO

data class OperationBoxViewState(
    val signedOperationType: SignedOperationType,
    var listConfigurationVO: ListConfigurationVO = ListConfigurationVO(),
    var dataList: List<BaseOperationVO?>  = emptyList(),
)
