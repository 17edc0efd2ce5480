/*
 * Holds a provision-migration request; rnd and language are filled in when the object is built
 * unless the caller supplies them.
 */
package com.braroto.login.domain.enterprise.model

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.login.domain.DeviceInfo

/**
 * rnd defaults to the current epoch milliseconds as text.
 */
class ProvisionMigrationRequestEnterprise(
    val user: String,
    val pin: String,
    val token: String,
    val rnd: String = System.currentTimeMillis()
        .toString(),
    val language: String = NetworkIntegrator.getNetworkIntegration().getAppLocale(),
    val deviceInfo: DeviceInfo
)
