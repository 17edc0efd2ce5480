/*
 * Defines a closed set of singleton objects for the runtime permissions the app asks for. Each one
 * pairs the Android permission string with a json asset name, title and subtitle string resource
 * ids, and a mandatory flag. Being Serializable, a value can be put into a Bundle or Intent extra.
 */
package com.alnezo.presentation.model

import android.Manifest
import com.alnezo.R
import java.io.Serializable

sealed class PermissionVO(val name : String, val icon : String, val title: Int, val subtitle: Int, val isMandatory : Boolean): Serializable {
    object CAMERA: PermissionVO(
        Manifest.permission.CAMERA,
        "permisos-camara-denegado.json",
        R.string.title_not_granted_camera,
        R.string.subtitle_not_granted_camera,
        true
    )
    /**
     * LOCATION is the only real permission here marked as not mandatory.
     */
    object LOCATION: PermissionVO(
        Manifest.permission.ACCESS_FINE_LOCATION,
        "permisos-geolocalizacion-denegado.json",
        R.string.title_not_granted_location,
        R.string.subtitle_not_granted_location,
        false
    )
    object CONTACTS: PermissionVO(
        Manifest.permission.READ_CONTACTS,
        "permisos-contactos-denegado.json",
        R.string.title_not_granted_contacts,
        R.string.subtitle_not_granted_contacts,
        true
    )
    object READ_STORAGE: PermissionVO(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        "permisos-galeria-denegado.json",
        R.string.title_not_granted_storage,
        R.string.subtitle_not_granted_storage,
        true
    )
    /**
     * Write storage reuses the read storage asset and texts, so both show the same denial content.
     */
    object WRITE_STORAGE: PermissionVO(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        "permisos-galeria-denegado.json",
        R.string.title_not_granted_storage,
        R.string.subtitle_not_granted_storage,
        true
    )
    /**
     * Has an empty name and asset, zero resource ids and no mandatory flag; permissionMapper
     * returns it for any unrecognised permission string.
     */
    object DEFAULT: PermissionVO("", "", 0, 0, false)

}
