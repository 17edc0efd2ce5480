/*
 * Implements the particular-user repository by sending each call to one of two data sources: the
 * challenge goes to the common source and the login goes to the particular one, with results
 * passed through unchanged.
 */
package com.braroto.login.data.particular

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.data.DataSource
import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result

class RepositoryParticularImpl(
    private val remoteDataSourceParticular: DataSourceParticular,
    private val remoteDataSourceCommon: DataSource
) : DomainContract.RepositoryParticular {

    /**
     * The return type is inferred from the common data source's doChallenge.
     */
    override suspend fun doChallenge(isVo: InicioSesionVO, pin: String) = remoteDataSourceCommon.doChallenge(isVo, pin)

    override suspend fun executeLogin(identificationRequestParticular: IdentificationRequestParticular): Result<IdentificationParticular> =
            remoteDataSourceParticular.executeLogin(identificationRequestParticular)
}
