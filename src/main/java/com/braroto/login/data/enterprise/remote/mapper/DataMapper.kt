/*
 * Converts between the enterprise login domain models and the remote-layer DTOs through extension
 * functions named transform: requests go from domain to DTO, and responses go from DTO to domain.
 * Request mapping flattens the nested device info into separate fields and adds values read from
 * the device at call time. Response mapping converts nested DTOs with their own transform, so an
 * identification response maps each contract through ClientContractDTO.transform, and a contract
 * log maps its advertising through AdvertisingDTO.transform. Loosely typed app-to-app data is
 * rebuilt into Hashtable and Vector containers by convertHashtable before it is wrapped.
 */
package com.braroto.login.data.enterprise.remote.mapper

import android.os.Build

import com.braroto.app2app.vo.App2AppInfoVO
import com.braroto.login.data.enterprise.remote.dto.AdvertisingDTO
import com.braroto.login.data.enterprise.remote.dto.ClientContractDTO
import com.braroto.login.data.enterprise.remote.dto.EnterpriseContractLogDTO
import com.braroto.login.data.enterprise.remote.dto.EnterpriseContractLogRequestDTO
import com.braroto.login.data.enterprise.remote.dto.IdentificationEnterpriseDTO
import com.braroto.login.data.enterprise.remote.dto.IdentificationRequestEnterpriseDTO
import com.braroto.login.data.enterprise.remote.dto.ProvisionMigrationEnterpriseDTO
import com.braroto.login.data.enterprise.remote.dto.ProvisionMigrationRequestEnterpriseDTO
import com.braroto.login.domain.enterprise.model.Advertising
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.braroto.talratia_library.security.TalratiaSecurityInfoWrapper

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

/**
 * The first seven arguments are positional, so they depend on the DTO constructor's parameter
 * order; deviceInfo.deviceId fills two of those slots, and deviceInfo.vendor feeds both devName
 * and vendor.
 */
fun ProvisionMigrationRequestEnterprise.transform(): ProvisionMigrationRequestEnterpriseDTO  =
        ProvisionMigrationRequestEnterpriseDTO(
                user,
                pin,
                deviceInfo.deviceId,
                rnd,
                deviceInfo.appVersion,
                deviceInfo.buildVersion,
                deviceInfo.deviceId,
                devName = deviceInfo.vendor,
                vendor = deviceInfo.vendor,
                swVersion = deviceInfo.swVersion,
                language = language,
                token = token
        )

/**
 * Copies the five response fields by position, so they must follow the order of the
 * ProvisionMigrationEnterprise constructor.
 */
fun ProvisionMigrationEnterpriseDTO.transform() : ProvisionMigrationEnterprise =
        ProvisionMigrationEnterprise(
                this.result,
                this.cgid,
                this.nlicencia,
                this.platform,
                this.warning)

/**
 * The manufacturer and the Talratia security info are read from the device at call time, not taken
 * from the request.
 */
fun IdentificationRequestEnterprise.transform() : IdentificationRequestEnterpriseDTO =
    IdentificationRequestEnterpriseDTO(
        pin = pin,
        cgid = cgid,
        deviceId = deviceInfo.deviceId,
        vendorDeviceId = deviceInfo.vendor,
        appVersion = deviceInfo.appVersion,
        swVersion = deviceInfo.swVersion,
        platform = deviceInfo.platform,
        variant = deviceInfo.variant,
        notificationAppId = notificationAppId,
        notificationToken = notificationToken,
        supportedNotifications = supportedNotifications,
        talratiaPinpointEventSend = talratiaPinpointEventSend,
        talratiaPinpointEventID = talratiaPinpointEventID,
        authenticationMode = if (biometricAccess == true) "BIOMETRIC_ACCESS" else "PIN_ACCESS",
        screenSize = screenSize,
        deviceDensity = deviceDensity,
        suspiciousLibraries = suspiciousLibraries,
        devName = Build.MANUFACTURER,
        deviceInfo = TalratiaSecurityInfoWrapper.getSecurityInfo(),
        app2appUrl = app2appLink?.toString()
    )

/**
 * A missing contract list becomes an empty list, so the domain model never holds null contracts,
 * while a missing app2appInfo stays null.
 */
fun IdentificationEnterpriseDTO.transform() =
        IdentificationEnterprise(
                result = result,
                clientId = clientId,
                userName = userName,
                contractList = contractList?.map { it.transform() } ?: listOf(),
                app2appInfo = app2appInfo?.let {
                    // The cast is unchecked because convertHashtable returns Hashtable<*, *>, and
                    // key types are not verified here.
                    @Suppress("UNCHECKED_CAST")
                    App2AppInfoVO(convertHashtable(it) as Hashtable<String, Any>)
                }
        )

/**
 * Recursively copies a map into a Hashtable: nested maps become Hashtables, and an ArrayList
 * becomes a Vector whose Map items are converted too. For example, {a=[{b=1}, 2]} becomes
 * Hashtable{a=Vector[Hashtable{b=1}, 2]}. Other List types are copied as they are, and
 * Hashtable.put throws NullPointerException on a null key or value.
 */
fun convertHashtable(map: Map<*, *>): Hashtable<*, *> {
    val result = Hashtable<Any?, Any?>()
    for (entry in map.entries) {
        val key = entry.key
        when (val value = entry.value) {
            is Map<*, *> -> result.put(key, convertHashtable(value))
            is ArrayList<*> -> Vector(value).let { vector ->
                val transformedVector = Vector<Any?>()
                // Only Map items are converted, so a list nested inside the list is added
                // unchanged.
                vector.forEach { item ->
                    if (item is Map<*, *>) {
                        transformedVector.add(convertHashtable(item))
                    } else {
                        transformedVector.add(item)
                    }
                }
                result.put(key, transformedVector)
            }
            else -> result.put(key, value)
        }
    }
    return result
}

/**
 * Copies each field across under the same name on both sides.
 */
fun ClientContractDTO.transform() =
        ClientContract(
                idClientContract = idClientContract,
                clientNumber = clientNumber,
                idContract = idContract,
                contractDenomination = contractDenomination,
                notifHashId = notifHashId,
                numPendingSign = numPendingSign,
                language = language,
                accountFormat = accountFormat,
                dateFormat = dateFormat,
                amountFormat = amountFormat,
                cardFormat = cardFormat
        )

/**
 * Only the contract and online identifiers are sent.
 */
fun EnterpriseContractLogRequest.transform() =
        EnterpriseContractLogRequestDTO(contractID = this.contractID, onlineID = this.onlineID)

/**
 * The DTO's datetimeLastAccess is mapped to dateTimeLastAccess, and a null advertising stays null
 * instead of being converted.
 */
fun EnterpriseContractLogDTO.transform() =
        EnterpriseContractLog(
                result = result,
                dateLastAccess = dateLastAccess,
                dateTimeLastAccess = datetimeLastAccess,
                unreadMessages = unreadMessages,
                showUnreadMessages = showUnreadMessages,
                advertising = advertising?.transform(),
                internalCampaignUrl = internalCampaignUrl
        )

/**
 * Copies the three advertising fields directly.
 */
fun AdvertisingDTO.transform() =
        Advertising(
                version = version,
                url = url,
                enableJavascript = enableJavascript
        )
