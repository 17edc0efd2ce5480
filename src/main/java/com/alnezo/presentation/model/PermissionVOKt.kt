/*
 * Converts between PermissionVO objects and plain strings: asString gives a label for three of the
 * permissions, and permissionMapper resolves an Android permission name back to its object.
 */
package com.alnezo.presentation.model

fun PermissionVO.asString(): String? {
    // Both storage objects and DEFAULT fall to the else branch and give null.
    return when(this){
        is PermissionVO.CAMERA -> "Camara"
        is PermissionVO.LOCATION -> "Localizacion"
        is PermissionVO.CONTACTS -> "Contactos"
        else -> null
    }
}

fun permissionMapper(permissionName: String): PermissionVO{
    return when(permissionName){
        PermissionVO.CAMERA.name -> PermissionVO.CAMERA
        PermissionVO.LOCATION.name -> PermissionVO.LOCATION
        PermissionVO.CONTACTS.name -> PermissionVO.CONTACTS
        PermissionVO.READ_STORAGE.name -> PermissionVO.READ_STORAGE
        PermissionVO.WRITE_STORAGE.name -> PermissionVO.WRITE_STORAGE
        else -> PermissionVO.DEFAULT
    }
}
