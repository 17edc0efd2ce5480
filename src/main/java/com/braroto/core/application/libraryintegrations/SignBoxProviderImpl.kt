/*
 * Answers a signing module's questions about the current contract, device and app. Contract values
 * come from GlobalCache, and a missing contract or client id yields an empty string. Device values
 * come from DeviceUtils.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.abancasign.provider.SignBoxProvider
import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.device.DeviceUtils
import org.koin.core.KoinComponent

class SignBoxProviderImpl: SignBoxProvider, KoinComponent {

    override fun getClientContractId(): String = GlobalCache.instance.currentContractClientId ?: ""
    /**
     * Returns the current epoch time in milliseconds as a decimal string, so calls within the same
     * millisecond give the same value.
     */
    override fun getRND(): String = System.currentTimeMillis().toString()
    override fun getDeviceUUID(): String = DeviceUtils.deviceUUID
    override fun getAppVersion(): String = 816973.toString()
    override fun getPlatform(): String = "ANDROID"
    override fun getVendorDevice(): String = DeviceUtils.deviceBrand
    override fun getContractId(): String = GlobalCache.instance.currentContract?.idContract ?: ""
    override fun getContractName(): String = GlobalCache.instance.currentContract?.contractDenomination ?: ""
    /**
     * Reverses the increment made through SendMoneyProviderImpl on the same GlobalCache count.
     */
    override fun decrementContractPendingSigns() = GlobalCache.instance.decrementContractPendingSigns()

}
