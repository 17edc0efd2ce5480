/*
 * Serializable holder for a result string, the urlConditions string and a list of Periodicity
 * values.
 */
package com.gallevia.domain.transfer.model

import com.gallevia.domain.common.model.Periodicity

import java.io.Serializable

data class TransferPeriodicitiesWrapper(var result: String, var urlConditions: String, var periodicities: List<Periodicity>) : Serializable {
}
