/*
 * Builds a list of permission states. Each requested name is looked up in the granted and denied
 * sets from PermissionManager. A notification entry, read from the system notification setting
 * rather than from those sets, is then appended last. By default the names come from reflection
 * over the sealed subclasses of Permission. The private helpers only feed setupPermissionState,
 * and the object keeps no state between calls.
 */
package com.braroto.login.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.braroto.login.domain.particular.model.PermissionState
import com.braroto.login.domain.particular.model.State
import com.alnezo.PermissionManager
import com.alnezo.domain.Permission

object PermissionUtils {
    /**
     * Takes the name of the singleton object behind each sealed subclass of Permission, in the
     * order Kotlin reflection returns them; the default argument runs this again on every call
     * that omits the list.
     */
    private fun getDefaultPermissionList(): MutableList<String> {
        val permissionList: MutableList<String> = mutableListOf()
        Permission::class.sealedSubclasses.forEach {
            val permission = it.objectInstance as Permission
            permissionList.add(permission.name)
        }
        return permissionList
    }

    private fun setupNotificationPermissionState(context: Context): PermissionState {
        val notificationPermissionState = PermissionState(Permission.NOTIFICATIONS.name)
        val isAllowed = NotificationManagerCompat.from(context).areNotificationsEnabled()

        notificationPermissionState.state = if (isAllowed) {
            State.GRANTED.name
        } else {
            State.DENIED.name
        }

        return notificationPermissionState
    }

    fun setupPermissionState(
        context: Context,
        permissionNameList: List<String> = getDefaultPermissionList()
    ): MutableList<PermissionState> {
        val permissionStateList: MutableList<PermissionState> = mutableListOf()
        val grantedPermissions = PermissionManager.getAllGrantedPermissions(context)
        val deniedPermissions = PermissionManager.getAllDeniedPermissions(context)

        permissionNameList.forEach {
            val permission = PermissionState(it)

            // Granted is checked first, so a name found in both sets reports GRANTED, and a name
            // in neither reports UNKNOWN. With an empty name list the result holds only the
            // notification entry.
            permission.state = when {
                grantedPermissions.contains(permission.name) -> {
                    State.GRANTED.name
                }
                deniedPermissions.contains(permission.name) -> {
                    State.DENIED.name
                }
                else -> {
                    State.UNKNOWN.name
                }
            }

            permissionStateList.add(permission)
        }

        // Special Case: Noti Permission
        permissionStateList.add(setupNotificationPermissionState(context))

        return permissionStateList
    }
}
