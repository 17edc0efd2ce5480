/*
 * Runs the provision migration step as a use case. run passes the request from Params straight to
 * the enterprise repository's executeLoginMigration and returns its Result as is, either a
 * ProvisionMigrationEnterprise or an error.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * usecase that calls repositoryEnterprise fun that return a ProvisionMigrationEnterprise or error
 *
 * @property repositoryEnterprise contract repository for enterprise
 */
class ExecuteProvisionMigration(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<ProvisionMigrationEnterprise, ExecuteProvisionMigration.Params>() {

    /**
     * The request is internal, so code outside this module cannot read it back from Params.
     */
    class Params(internal val provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise)

    override suspend fun run(params: Params): Result<ProvisionMigrationEnterprise> =
        repositoryEnterprise.executeLoginMigration(params.provisionMigrationRequestEnterprise)
}
