/*
 * Holds the labels that DeviceUtils.getConnectionType returns for Wi-Fi and cellular networks; any
 * other network type, or none, gives an empty string.
 */
package com.braroto.core.utils.device

object NetConf {
    const val WIFI = "WIFI"
    const val MOBILE_NETWORK = "MOBILE_NETWORK"
}
