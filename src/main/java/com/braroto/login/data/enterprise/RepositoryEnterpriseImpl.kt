/*
 * Implements the enterprise repository purely by delegation. The pin challenge goes to the common
 * data source, while login, migration login and contract stats go to the enterprise data source,
 * and each Result comes back unchanged.
 */
package com.braroto.login.data.enterprise

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.data.DataSource
import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise

/**
 * Both sources are injected, so the repository keeps no state and adds no logic between the domain
 * and data layers.
 */
class RepositoryEnterpriseImpl(
    private val remoteDataSourceEnterprise: DataSourceEnterprise,
    private val remoteDataSourceCommon: DataSource
) : DomainContract.RepositoryEnterprise {
    /**
     * Return types are inferred from the delegated calls, so they must match what
     * DomainContract.RepositoryEnterprise declares.
     */
    override suspend fun doChallenge(isVo: InicioSesionVO, pin: String) = remoteDataSourceCommon.doChallenge(isVo, pin)


    override suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise) =
        remoteDataSourceEnterprise.executeLogin(identificationRequestEnterprise)

    override suspend fun executeLoginMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise) =
        remoteDataSourceEnterprise.executeLoginMigration(provisionMigrationRequestEnterprise)

    override suspend fun sendContractsStatsLogin(enterpriseContractLogRequest: EnterpriseContractLogRequest) =
        remoteDataSourceEnterprise.sendContractsStatsLogin(enterpriseContractLogRequest)
}
