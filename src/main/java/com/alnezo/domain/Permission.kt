/*
 * Pairs each permission object with the permission string it stands for, so callers can match over
 * a closed set.
 */
package com.alnezo.domain

sealed class Permission(val name:String) {
    object CAMERA:Permission("android.permission.CAMERA")
    object CONTACTS : Permission("android.permission.READ_CONTACTS")
    object NOTIFICATIONS : Permission("braroto.permission.NOTIFICATIONS")
    object MICROPHONE : Permission("android.permission.RECORD_AUDIO")
    object LOCATION : Permission("android.permission.ACCESS_FINE_LOCATION")
    object GALLERY : Permission("android.permission.WRITE_EXTERNAL_STORAGE")
}
