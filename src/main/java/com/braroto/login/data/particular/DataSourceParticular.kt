/*
 * Declares the remote call that logs a particular user in and returns the outcome wrapped in
 * Result.
 */
package com.braroto.login.data.particular

import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result

interface DataSourceParticular {

    suspend fun executeLogin(identificationRequestParticular: IdentificationRequestParticular): Result<IdentificationParticular>
}
