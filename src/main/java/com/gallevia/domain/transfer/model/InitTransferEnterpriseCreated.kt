/*
 * Read-only holder of a result string and a list of Currency values.
 */
package com.gallevia.domain.transfer.model

import com.gallevia.domain.common.model.Currency

class InitTransferEnterpriseCreated(
    val result: String,
    val currencies: List<Currency>
) {

}
