/*
 * Provides the provisioning module with fixed version and platform values, device facts from
 * DeviceUtils and launches for the post-provision and SMS-help screens. Completion is tracked by a
 * PROVISION_COMPLETED flag in CoreUtils preferences.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context

import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.coreutils.CoreUtils

class ProvisionProviderImpl : ProvisionProvider {

    override fun getBuildVersion(): String? = "816973"

    override fun getDeviceBrand(): String? = DeviceUtils.deviceBrand

    override fun getDeviceManufacturer(): String? = DeviceUtils.deviceManufacturer

    override fun getDeviceModel(): String? = DeviceUtils.deviceModel

    override fun getDeviceUUID(): String = DeviceUtils.deviceUUID

    override fun getPlataform(): String? {
        return "ANDROID"
    }

    override fun getServiceVersion(): String? = "12.2.1"

    /**
     * A null context launches nothing and raises no error.
     */
    override fun startAfterProvisionActivityIntent(context: Context?) {
        context?.let {
            it.startActivity(IntentHelper.getInstallationInfoActivityIntent(it))
        }
    }

    override fun startProvisionSMSHelpActivityIntent(context: Context?) {
        context?.let {
            it.startActivity(IntentHelper.provisionSMSHelpActivityIntent(it))
        }
    }

    /**
     * Stays false until setProvisionCompleted runs. Nothing in this class clears it afterwards.
     */
    override fun isProvisionCompleted(): Boolean? = CoreUtils.preferences().getBoolean("PROVISION_COMPLETED", false)

    override fun setProvisionCompleted() {
        CoreUtils.preferences().saveBoolean("PROVISION_COMPLETED", true)
    }

    override fun isEnterprise(): Boolean = true

    /**
     * A fixed default, which may differ from the live SessionUtil.getPinLength used by the other
     * providers.
     */
    override fun getDefaultPinLength(): Int? = 6
}
