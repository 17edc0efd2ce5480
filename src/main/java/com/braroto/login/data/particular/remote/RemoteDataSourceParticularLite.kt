/*
 * Remote login variant that targets the "Autenticacion" endpoint instead.
 */
package com.braroto.login.data.particular.remote

class RemoteDataSourceParticularLite: RemoteDataSourceParticularCommon() {
    override val ENDPOINT_IDENTIFICATION_PARTICULAR: String
        get() = "Autenticacion"
}
