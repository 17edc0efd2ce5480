package com.braroto.abancasign.provider

/**
 * Supplies the signing parameters reached through SignBoxIntegrator.instance.
 */
interface SignBoxProvider {

    val contractId : String

    val contractName : String

    val clientContractId : String

    val platform : String

    val appVersion : String

    val RND : String

    val vendorDevice : String

    val deviceUUID : String

    fun decrementContractPendingSigns()
}
