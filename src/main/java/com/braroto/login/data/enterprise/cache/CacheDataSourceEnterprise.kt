/*
 * Implements DataSourceEnterprise by doing no work. Each of its three suspend calls, for login,
 * login migration and contract stats, returns Result.Error() at once without reading its request.
 */
package com.braroto.login.data.enterprise.cache

import com.braroto.login.data.enterprise.DataSourceEnterprise
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.Result

class CacheDataSourceEnterprise : DataSourceEnterprise {

    //ðŸ”¸ ==================================================[OVERRIDE FUNCTIONS]===================================================== ðŸ”¸
    override suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise): Result<IdentificationEnterprise> {
        // No argument is passed, so the error carries whatever defaults Result.Error declares.
        // Callers of this source always land in their failure branch.
        return Result.Error()
    }

    override suspend fun executeLoginMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise): Result<ProvisionMigrationEnterprise> {
        // The migration request is ignored, just as the login request is.
        return Result.Error()
    }

    override suspend fun sendContractsStatsLogin(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog> {
        // The contract log request is ignored too, so nothing is recorded here.
        return Result.Error()
    }

}
