/*
 * Runs the enterprise identification step as a use case. run hands the request in Params unchanged
 * to the enterprise repository's executeLogin and returns that call's Result, either an
 * IdentificationEnterprise or an error, with no mapping.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * usecase that calls repositoryEnterprise fun that return IdentificationEnterprise or error
 *
 * @property repositoryEnterprise contract repository for enterprise
 */
class ExecuteIdentificationEnterprise(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<IdentificationEnterprise, ExecuteIdentificationEnterprise.Params>() {

    /**
     * The request is a var, so it can be replaced after Params is built and before run reads it.
     */
    class Params(var identificationEnterprise: IdentificationRequestEnterprise)

    override suspend fun run(params: Params): Result<IdentificationEnterprise> =
        repositoryEnterprise.executeLogin(params.identificationEnterprise)
}
