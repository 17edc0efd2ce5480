/*
 * Request naming a contract by ID, with an optional online ID.
 */
package com.braroto.features.contractselector.presentation.model

class EnterpriseContractLogRequest (
        var contractID: String,
        var onlineID: String?
)
