/*
 * Sends each of three enterprise requests to its own named endpoint through ApiService, then maps
 * the reply back to a domain model. Every method takes the same path. The domain request is
 * converted with transform and wrapped in an ApiRequest. That request is paired with the DTO class
 * expected back and run against its endpoint. The data of a Response is converted again with
 * transform, while an Error is returned as is. The methods share no state, since each builds its
 * own ApiService.
 */
package com.braroto.login.data.enterprise.remote

import com.braroto.login.data.enterprise.DataSourceEnterprise
import com.braroto.login.data.enterprise.remote.dto.EnterpriseContractLogDTO
import com.braroto.login.data.enterprise.remote.dto.IdentificationEnterpriseDTO
import com.braroto.login.data.enterprise.remote.dto.ProvisionMigrationEnterpriseDTO
import com.braroto.login.data.enterprise.remote.mapper.transform
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

class RemoteDataSourceEnterprise : DataSourceEnterprise {

    //ðŸ”¸ ==================================================[CONST]===================================================== ðŸ”¸
    companion object {
        /**
         * These are the endpoint names given to runEndpoint. Each override uses exactly one of
         * them, and this one belongs to sendContractsStatsLogin.
         */
        const val ENDPOINT_CONTRACT_LOGIN_ENTERPRISE = "EmpresaLoginContrato"
        const val ENDPOINT_IDENTIFICATION_ENTERPRISE = "EmpresaIdentificacion"
        const val ENDPOINT_PROVISION_MIGRATION_ENTERPRISE = "ProvisionEmpresasMigracion"
    }

    //ðŸ”¸ ==================================================[OVERRIDE FUNCTIONS]===================================================== ðŸ”¸
    override suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise): Result<IdentificationEnterprise> {
        // runBlocking holds the calling thread until runEndpoint finishes, even though this method
        // is itself suspend.
        return runBlocking {
            // The transform overload is chosen by receiver type from the remote mapper package. It
            // turns the domain request into the body that ApiRequest carries.
            val apiRequest = ApiRequest(identificationRequestEnterprise.transform())
            // The class passed here is the type ApiService should produce; the mapping below relies
            // on it matching.
            val service = ApiService(
                apiRequest,
                IdentificationEnterpriseDTO::class.java
            )

            // Errors pass through unchanged; only a Response is mapped, and the mapping throws if
            // data holds another type.
            when (val response = service.runEndpoint(ENDPOINT_IDENTIFICATION_ENTERPRISE)) {
                is Result.Response -> Result.Response(response.data.transform())
                is Result.Error -> response
            }
        }
    }

    /**
     * Identical in shape to executeLogin, but it targets the migration endpoint and expects
     * ProvisionMigrationEnterpriseDTO back.
     */
    override suspend fun executeLoginMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise): Result<ProvisionMigrationEnterprise> {
        return runBlocking {
            val apiRequest = ApiRequest(provisionMigrationRequestEnterprise.transform())
            val service = ApiService(
                apiRequest,
                ProvisionMigrationEnterpriseDTO::class.java
            )

            // The second transform here must map a ProvisionMigrationEnterpriseDTO into
            // ProvisionMigrationEnterprise.
            when (val response = service.runEndpoint(ENDPOINT_PROVISION_MIGRATION_ENTERPRISE)) {
                is Result.Response -> Result.Response(response.data.transform())
                is Result.Error -> response
            }
        }
    }

    /**
     * Follows the same steps again for the contract login log, pairing EnterpriseContractLogDTO
     * with the contract endpoint.
     */
    override suspend fun sendContractsStatsLogin(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog> {
        return runBlocking {
            val apiRequest = ApiRequest(enterpriseContractLogRequest.transform())
            val service = ApiService(
                apiRequest,
                EnterpriseContractLogDTO::class.java
            )

            // A Response is mapped into EnterpriseContractLog, and an Error goes back unchanged.
            when (val response = service.runEndpoint(ENDPOINT_CONTRACT_LOGIN_ENTERPRISE)) {
                is Result.Response -> Result.Response(response.data.transform())
                is Result.Error -> response
            }
        }
    }
}
