/*
 * Declares the values a host supplies for signing, each returned as a string, plus a call that
 * lowers the contract's count of pending signs.
 */
package com.braroto.abancasign.provider

interface SignBoxProvider {

    fun getContractId(): String

    fun getContractName(): String

    fun getClientContractId(): String

    fun getPlatform(): String

    fun getAppVersion(): String

    fun getRND(): String

    fun getVendorDevice(): String

    fun getDeviceUUID(): String

    fun decrementContractPendingSigns()
}
