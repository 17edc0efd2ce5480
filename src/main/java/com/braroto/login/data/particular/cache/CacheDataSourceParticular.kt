/*
 * Login source that never yields an identification: executeLogin ignores its request and always
 * returns a Result.Error built with no arguments.
 */
package com.braroto.login.data.particular.cache

import com.braroto.login.data.particular.DataSourceParticular
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular

class CacheDataSourceParticular:
    DataSourceParticular {
    override suspend fun executeLogin(identificationRequestParticular: IdentificationRequestParticular): com.elroro.core.Result<IdentificationParticular> {
        // Callers get this Error on every call, so this source cannot complete a login by itself.
        return com.elroro.core.Result.Error()
    }
}
