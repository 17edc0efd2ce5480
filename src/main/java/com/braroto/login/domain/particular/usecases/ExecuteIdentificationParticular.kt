/*
 * Performs the login call: run passes the wrapped IdentificationRequestParticular to the
 * repository's executeLogin and returns its Result of IdentificationParticular as is.
 */
package com.braroto.login.domain.particular.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result
import com.elroro.core.UseCase

class ExecuteIdentificationParticular(private val repositoryParticular: DomainContract.RepositoryParticular) :
    UseCase<IdentificationParticular, ExecuteIdentificationParticular.Params>() {


    override suspend fun run(params: Params): Result<IdentificationParticular> {
        return repositoryParticular.executeLogin(
            params.identificationRequestParticular
        )
    }

    /**
     * Wraps a single request, so all device, permission and token data travel inside it rather
     * than as separate parameters.
     */
    class Params(val identificationRequestParticular: IdentificationRequestParticular)

}
