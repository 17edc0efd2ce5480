/*
 * Remote login source that sends the shared request to the "ValidacionPIN" endpoint.
 */
package com.braroto.login.data.particular.remote

class RemoteDataSourceParticular: RemoteDataSourceParticularCommon() {
    override val ENDPOINT_IDENTIFICATION_PARTICULAR: String
        get() = "ValidacionPIN"
}
