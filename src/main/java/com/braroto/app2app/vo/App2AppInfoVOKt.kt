/*
 * Defines the map keys that App2AppInfoVO reads for the app's name, description and developer.
 */
@file:JvmName("App2AppInfoVOKt")

package com.braroto.app2app.vo

const val APP_NAME = "APP_NAME"
const val APP_DESC = "APP_DESCRIPTION"
const val APP_DEVEL = "APP_DEVELOPER"
