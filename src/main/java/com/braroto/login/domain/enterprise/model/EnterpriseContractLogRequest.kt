/*
 * Input to sendContractsStatsLogin: contractID is required and mutable, and onlineID may be null.
 */
package com.braroto.login.domain.enterprise.model

class EnterpriseContractLogRequest(
    var contractID: String,
    var onlineID: String?,
)
