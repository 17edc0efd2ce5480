/*
 * Holds device identity and version data; variant and platform default to "ANDROID".
 */
package com.braroto.login.domain

data class DeviceInfo constructor(
    val deviceId: String,
    val appVersion: String,
    val swVersion: String,
    val vendor: String,
    val variant: String = "ANDROID",
    val buildVersion: String,
    val platform: String = "ANDROID"
)
