/*
 * Converts login identification data between domain models and remote DTOs. Outgoing requests
 * combine the domain request, device info, fixed platform strings and a mode read from the
 * device's accessibility settings. Incoming responses are copied field by field into the domain
 * model. Permission states are merged into one DTO by matching each entry's name against
 * Permission enum names and mapping its state to one of three fixed strings.
 */
package com.braroto.login.data.particular.remote.mapper

import androidx.annotation.VisibleForTesting
import com.braroto.login.data.common.remote.dto.PermissionStatesDTO
import com.braroto.login.data.particular.remote.dto.IdentificationParticularDTO
import com.braroto.login.data.particular.remote.dto.IdentificationParticularRequestDTO
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.domain.particular.model.State
import com.alnezo.domain.Permission
import com.elroro.CoreUtils
import com.teldelix.widgets.utils.AccessibilityUtils

/**
 * Returns null unless the contrast check passes, so TalkBack without contrast still gives null;
 * with contrast, TalkBack gives "VOICEOVER" and otherwise "HIGH_CONTRAST".
 */
@VisibleForTesting
fun getAccessibilityMode(): String? {
	var accessibilityMode: String? = null
	if (AccessibilityUtils.checkIfContrast(CoreUtils.getApplicationContext())) {
		accessibilityMode =
			if (AccessibilityUtils.hasTalkback(CoreUtils.getApplicationContext())) "VOICEOVER" else "HIGH_CONTRAST"
	}
	return accessibilityMode
}

/**
 * A null flag counts as false and gives "PIN_ACCESS".
 */
fun getAuthMode(biometricAccess: Boolean?) = if (biometricAccess != null && biometricAccess) "BIOMETRIC_ACCESS" else "PIN_ACCESS"

/**
 * vendor fills both brand fields and swVersion fills both version fields; the accessibility
 * settings are read again on every call, and a null permissionStates stays null.
 */
internal fun IdentificationRequestParticular.transform() = IdentificationParticularRequestDTO(
	pin = pin,
	appVersion = actualDeviceInfo.appVersion,
	applicationVersion = actualDeviceInfo.buildVersion,
	applicationBuild = "ANDROID",
	connectionType = "MOBILE_NETWORK",
	brandDevice = actualDeviceInfo.vendor,
	brandTerminal = actualDeviceInfo.vendor,
	platform = "ANDROID",
	platformVersion = actualDeviceInfo.swVersion,
	uuid = actualDeviceInfo.deviceId,
	deviceVersion = actualDeviceInfo.swVersion,
	notificationsAvailable = notificationAvailable,
	favoritePrivilegeVersion = favoritesVersion,
	notificationToken = notificationToken,
	notificationsAppId = notificationAppId,
	supportedNotifications = supportedNotification,
	authMode = getAuthMode(biometricAccess),
	accessibilityMode = getAccessibilityMode(),
	tocType = token,
	talratiaPinpointEventSend = talratiaPinpointEventSend,
	talratiaPinpointServerId = talratiaPinpointEventID,
	talratiaDeviceId = deviceInfo,
	libraries = suspiciousLibraries,
	permissionStates = permissionStates?.transformPermission()
)

/**
 * Names matching no listed Permission are skipped, a repeated name keeps its last entry, and an
 * empty list returns the DTO exactly as its constructor leaves it.
 */
internal fun List<PermissionState>.transformPermission(): PermissionStatesDTO {
	val permissionStatesDTO = PermissionStatesDTO()

	forEach {
		when (it.name) {
			Permission.CAMERA.name -> permissionStatesDTO.camera = it.transformState()
			Permission.CONTACTS.name -> permissionStatesDTO.contacts = it.transformState()
			Permission.NOTIFICATIONS.name -> permissionStatesDTO.notifications = it.transformState()
			Permission.MICROPHONE.name -> permissionStatesDTO.microphone = it.transformState()
			Permission.LOCATION.name -> permissionStatesDTO.location = it.transformState()
			Permission.GALLERY.name -> permissionStatesDTO.gallery = it.transformState()
		}
	}

	return permissionStatesDTO
}

/**
 * Uses exact string equality with the State enum names, so any other value, including other
 * casing, maps to DTO_STATES_UNKNOWN.
 */
internal fun PermissionState.transformState(): String {
	var permissionState = DTO_STATES_UNKNOWN

	if (this.state == State.GRANTED.name) {
		permissionState = DTO_STATES_ALLOW
	} else if (this.state == State.DENIED.name) {
		permissionState = DTO_STATES_DENY
	}

	return permissionState
}

private const val DTO_STATES_ALLOW = "PERMITIDO"
private const val DTO_STATES_DENY = "DENEGADO"
private const val DTO_STATES_UNKNOWN = "DESCONOCIDO"

fun IdentificationParticularDTO.transform() = IdentificationParticular(
	result = result,
	clientId = clientId,
	userName = userName,
	favoritesMap = favoritesMap,
	accountsMap = accountsMap,
	cardsMap = cardsMap,
	loansMap = loansMap,
	investmentsMap = investmentsMap,
	advertisingMap = advertisingMap,
	urlInternalCampaign = urlInternalCampaign,
	params = params,
	clientName = clientName,
	lastAccessDate = lastAccessDate,
	forcePinChange = forcePinChange,
	pinToken = pinToken,
	hasManager = hasManager,
	readMode = readMode
)
