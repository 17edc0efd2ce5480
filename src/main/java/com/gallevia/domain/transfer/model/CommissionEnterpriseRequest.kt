/*
 * Mutable request whose only defaults are swiftCode, periodicSending and inmediate, so every other
 * field must be passed.
 */
package com.gallevia.domain.transfer.model

import com.gallevia.domain.common.model.Balance
import com.gallevia.domain.common.model.PeriodicSending

class CommissionEnterpriseRequest(
    var clientId: String,
    var productId: String,
    var accountTo : String,
    var swiftCode: String? = null,
    var beneficiaryName: String,
    var periodicSending: PeriodicSending? = null,
    var amount: Balance,
    var inmediate: String? = "N"
) {


}
