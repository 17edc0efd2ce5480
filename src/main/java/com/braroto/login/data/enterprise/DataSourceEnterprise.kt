/*
 * Declares the enterprise login calls a data source must provide: identification login, migration
 * login and sending contract stats. Each is a suspend function that takes a request model and
 * returns a Result wrapping its response model.
 */
package com.braroto.login.data.enterprise

import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.Result

interface DataSourceEnterprise {
    suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise): Result<IdentificationEnterprise>
    suspend fun executeLoginMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise): Result<ProvisionMigrationEnterprise>
    /**
     * Stats sending returns a Result like the login calls, so callers handle its success and error
     * the same way.
     */
    suspend fun sendContractsStatsLogin(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog>
}
