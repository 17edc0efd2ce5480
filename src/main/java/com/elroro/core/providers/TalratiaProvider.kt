/*
 * Contract for risk evaluations that return a nullable TalratiaRiskResponse, with separate calls
 * for login, session and transaction operations keyed by command name.
 */
package com.elroro.core.providers

import com.elroro.vo.TalratiaRiskResponse

interface TalratiaProvider {
    /**
     * launchEvaluation defaults to true when callers omit it.
     */
    fun calculateLoginOperationRisk(commandName: String, launchEvaluation:Boolean = true): TalratiaRiskResponse?
    fun calculateSessionOperationRisk(commandName: String): TalratiaRiskResponse?
    fun calculateTransactionOperationRisk(commandName: String,
                                                   ammount: String?,
                                                   target: String?,
                                                   currencyCode: String?): TalratiaRiskResponse?
}
