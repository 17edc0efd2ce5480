/*
 * Holds the inputs of one login request: the PIN, device and permission details, notification
 * registration data and a token. The var fields can be set after construction, while the network,
 * notification-availability and favorites fields default to fixed values.
 */
package com.braroto.login.domain.particular.model

import com.braroto.login.domain.DeviceInfo

class IdentificationRequestParticular(
    val pin: String,
    val biometricAccess: Boolean? = null,
    var talratiaPinpointEventSend : String? = null,
    var talratiaPinpointEventID : String? = null,
    var deviceInfo: Map<String, Any>? = null,
    var suspiciousLibraries: List<String>? = null,
    var permissionStates: List<PermissionState>? = null,
    var actualDeviceInfo: DeviceInfo,
    val netConfiguration: String = "MOBILE_NETWORK",
    val notificationAvailable: String = "S",
    val favoritesVersion: String = "2",
    val notificationToken: String,
    val notificationAppId: String,
    val supportedNotification: List<String>?,
    val authenticationMode: String =
        when (biometricAccess) {
            /**
             * The default comes from biometricAccess: true gives BIOMETRIC_ACCESS, while false or
             * null gives PIN_ACCESS. A caller can still pass its own value.
             */
            true -> "BIOMETRIC_ACCESS"
            else -> "PIN_ACCESS"
        },
    val token: String,
)
