/*
 * Serializable result carrying a conditions URL and a list of periodicities; Java serialization
 * succeeds only if each Periodicity is serializable too.
 */
package com.gallevia.domain.internaltransfer.model

import com.gallevia.domain.common.model.Periodicity
import java.io.Serializable

data class InbankTransfersInitWrapper(
    var result: String,
    var urlConditions: String,
    var periodicities: List<Periodicity>
) : Serializable
