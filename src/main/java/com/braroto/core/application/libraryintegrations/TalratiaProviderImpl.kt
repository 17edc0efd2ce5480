/*
 * Starts Talratia risk checks on a background thread and hands the caller an operation id straight
 * away. Each public method fixes a transaction type and delegates to the six-argument
 * calculateRisk. That method checks that the SDK is initialized, reads an operation id from the
 * wrapper singleton and returns it in a TalratiaRiskResponse. The thread then calls the wrapper
 * method that matches the type and, if asked, executes an EvaluacionRiesgoModelAction with the
 * result and the same id.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.talratia_library.modelaction.EvaluacionRiesgoModelAction
import com.braroto.talratia_library.wrapper.TalratiaRiskResults
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import com.elroro.core.providers.TalratiaProvider
import com.elroro.vo.TalratiaRiskResponse

class TalratiaProviderImpl : TalratiaProvider {
    private fun calculateRisk(
        transactionType: String,
        commandName: String,
        launchEvaluation: Boolean
    ): TalratiaRiskResponse? {
        // Passes null for amount, target and currency, since only the "transaction" branch reads
        // them.
        return calculateRisk(transactionType, commandName, null, null, null, launchEvaluation)
    }

    private fun calculateRisk(
        transactionType: String,
        commandName: String,
        ammount: String?,
        target: String?,
        currencyCode: String?,
        launchEvaluation: Boolean
    ): TalratiaRiskResponse? {
        var result: TalratiaRiskResponse? = null
        // If the SDK is not initialized, no thread starts and the caller gets null.
        if (TalratiaWrapper.getInstance().isSdkInitialized()) {
            // Read once so that the returned response and the later evaluation share the same id.
            val operationID = TalratiaWrapper.getInstance().operationUUID
            result = TalratiaRiskResponse(operationID, transactionType)

            // The risk calculation runs in the background; the caller gets the operation id right away
            Thread(object : Runnable {
                override fun run() {
                    var riskResult: TalratiaRiskResults? = null

                    // Types are compared ignoring case. A type that matches none of the three
                    // leaves riskResult null, and that null is still passed to the evaluation.
                    if ("login".equals(transactionType, ignoreCase = true)) {
                        riskResult =
                            TalratiaWrapper.getInstance().calcularRiesgoOperacionLogin(commandName)
                    } else if ("in session".equals(transactionType, ignoreCase = true)) {
                        riskResult =
                            TalratiaWrapper.getInstance()
                                .calcularRiesgoOperacionInSession(commandName)
                    } else if ("transaction".equals(transactionType, ignoreCase = true)) {
                        riskResult =
                            TalratiaWrapper.getInstance().calcularRiesgoTransaccion(
                                commandName,
                                ammount,
                                target,
                                currencyCode
                            )
                    }

                    // The evaluation runs on this same background thread, after the risk call has
                    // returned.
                    if (launchEvaluation) {
                        val evaluacionRiesgoModelAction =
                            EvaluacionRiesgoModelAction(
                                riskResult,
                                operationID
                            )
                        evaluacionRiesgoModelAction.execute()
                    }
                }
            }).start()
        } else {
            result = null
        }

        return result

    }

    override fun calculateLoginOperationRisk(
        commandName: String,
        launchEvaluation: Boolean
    ): TalratiaRiskResponse? {

        return calculateRisk("login", commandName, launchEvaluation)
    }

    override fun calculateSessionOperationRisk(commandName: String): TalratiaRiskResponse? {

        // Session and transaction checks always launch the evaluation; only the login check lets
        // the caller choose.
        return calculateRisk("in session", commandName, true)
    }

    override fun calculateTransactionOperationRisk(
        commandName: String, ammount: String?,
        target: String?, currencyCode: String?
    ): TalratiaRiskResponse? {

        return calculateRisk("transaction", commandName, ammount, target, currencyCode, true)
    }
}
