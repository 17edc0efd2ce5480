/*
 * Converts Advertising to AdvertisingVO under the JVM class name AdvertisingVOKt.
 */
@file:JvmName("AdvertisingVOKt")

package com.braroto.features.contractselector.presentation.model

/**
 * Only "S" gives true, so a null or any other flag gives false.
 */
fun Advertising.transform() = AdvertisingVO(
        version = version,
        url = url,
        enableJavascript = enableJavascript == "S"
)
