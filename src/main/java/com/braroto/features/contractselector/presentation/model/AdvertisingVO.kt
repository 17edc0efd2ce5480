/*
 * Advertising data for the view, with enableJavascript held as a Boolean.
 */
package com.braroto.features.contractselector.presentation.model

class AdvertisingVO (val version: String?, val url: String, val enableJavascript: Boolean?)
