/*
 * Holds what an enterprise identification request sends: the PIN, an optional biometric flag,
 * event fields, suspicious libraries, notification registration data, screen metrics, device info
 * and an app-to-app link.
 */
package com.braroto.login.domain.enterprise.model

import android.net.Uri
import com.braroto.login.domain.DeviceInfo
import com.elroro.coreutils.CoreUtils

/**
 * Callers must pass pin, the three notification fields, deviceDensity, screenSize and deviceInfo.
 * cgid defaults to the stored "NACTIVA" form, or to an empty string when getForm returns null. The
 * var fields can be changed after construction.
 */
class IdentificationRequestEnterprise(val pin: String,
                                        val biometricAccess: Boolean? = null,
                                        var talratiaPinpointEventSend: String? = null,
                                        var talratiaPinpointEventID: String? = null,
                                        var suspiciousLibraries: List<String>? = null,
                                        val cgid: String = CoreUtils.preferences().getForm("NACTIVA") ?: "",
                                        val notificationAppId: String?,
                                        val notificationToken: String?,
                                        val supportedNotifications: ArrayList<String>?,
                                        var deviceDensity: String,
                                        var screenSize: String,
                                        val deviceInfo: DeviceInfo,
                                        var app2appLink: Uri? = null)
