package com.braroto.abancasign.presentation.model

import androidx.annotation.StringRes

/**
 * Operation success wrapper
 *
 * @property operationTitle, id resource String operation title tu show in header
 * @property operationDetailVO Operation detail
 * @property pendingOperationVO Pending operation
 * @property modalNoticeList Modal notice List
 * @property noModalNoticeList No modal notice List
 */
data class OperationSuccessWrapper(
    @StringRes var operationTitle: Int,
    var operationDetailVO: OperationDetailVO?,
    var pendingOperationVO: PendingOperationVO? = null,
    var modalNoticeList: List<String>? = null,
    var noModalNoticeList: List<String>? = null
)
