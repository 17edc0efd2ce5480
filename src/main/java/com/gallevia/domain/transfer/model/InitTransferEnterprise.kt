/*
 * Mutable pair of optional identifiers, both null when built without arguments.
 */
package com.gallevia.domain.transfer.model

class InitTransferEnterprise(
    var contractId: String? = null,
    var sourceProductId: String? = null
) {

}
