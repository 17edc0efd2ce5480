/*
 * The host app implements this contract to supply device data, feature flags and follow-up
 * navigation to the provision screens. Methods with bodies are optional defaults; the others must
 * be implemented.
 */
package com.braroto.provision.provider

import android.content.Context
import android.content.Intent

interface ProvisionProvider {

	/* Comprobacion usa talratia */
	/* True if talratia is on */
	fun useTalratia(): Boolean { return true }

	/* Datos de plataforma y dispositivo */
	fun getPlataform():String?
	fun getServiceVersion():String?
	fun getBuildVersion():String?
	fun getDeviceUUID():String?
	fun getDeviceModel():String?
	fun getDeviceManufacturer():String?
	fun getDeviceBrand():String?

	fun isProvisionCompleted(): Boolean? { return null }
	/**
	 * The default does nothing, so the success branch of provisionCheck has no effect unless this
	 * is overridden.
	 */
	fun setProvisionCompleted(){}

	fun getNeedHelpWithPinActivityIntent(context: Context): Intent? { return null }
	/**
	 * With the default false, the view models choose the Particular model actions.
	 */
	fun isEnterprise(): Boolean { return false }

	fun getDefaultPinLength(): Int?

	fun startAfterProvisionActivityIntent(context: Context?)

	fun startProvisionSMSHelpActivityIntent(context: Context?)
}
