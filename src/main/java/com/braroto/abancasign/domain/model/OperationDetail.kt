/*
 * Holds an operation's details and derives its schedule progress: at construction, the day counts
 * come from the dd/MM/yyyy start and end dates and the current time, then become a percentage.
 */
package com.braroto.abancasign.domain.model

import com.elroro.coreutils.DateUtils
import java.util.Calendar

/**
 * Default values are evaluated in order, so progressPercentage sees the computed totalDays and
 * remainingDays, and remainingDays is fixed at creation time.
 */
data class OperationDetail(
    val result: String?,
    val sourceAccount: String?,
    val formatSourceAccount: String?,
    val balance: Balance?,
    val fileType: String?,
    val destinationAccount: String?,
    val formatDestinationAccount: String?,
    val operationConcept: String?,
    val beneficiaryName: String?,
    val payerName: String?,
    val transferType: String?,
    val regularityType: String?,
    val transferDescriptionType: String?,
    val transferPeriodicityType: String?,
    val startDate: String?,
    val endDate: String?,
    val expressionDataList: List<ExpressionData>,
    val signerList: List<Signer>,
    val totalDays: Long = DateUtils.daysBetween(
        startDate,
        "dd/MM/yyyy",
        endDate,
        "dd/MM/yyyy"
    ),
    val remainingDays: Long = DateUtils.daysBetween(
        Calendar.getInstance().time,
        endDate,
        "dd/MM/yyyy"
    ),
    val progressPercentage: Long = progressDay(totalDays, remainingDays)
)

fun progressDay(totalDays: Long, remainingDays: Long): Long {
    /**
     * A non-positive span gives 100; otherwise integer division truncates, e.g. 30 total and 12
     * remaining give 1800 / 30 = 60.
     */
    return if (totalDays > 0) ((totalDays - remainingDays) * 100 / totalDays) else 100
}
