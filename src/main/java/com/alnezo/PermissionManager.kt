/*
 * Wraps the platform package manager and the Dexter runtime-permission library. The three lookup
 * methods read this package's own PackageInfo with GET_PERMISSIONS and filter the requested
 * permissions by their granted flag. The two requestPermission overloads first log an analytics
 * screen hit for each PermissionVO through CoreIntegrator, then run a Dexter check. A full grant
 * goes straight to the caller's callback. Any denial passes that callback to NavigationUtil
 * instead, so the caller's answer then comes from that navigation. The object keeps no state
 * between calls.
 */
package com.alnezo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.alnezo.navigation.NavigationUtil
import com.alnezo.presentation.model.PermissionVO
import com.alnezo.presentation.model.asString
import com.alnezo.presentation.model.permissionMapper
import com.elroro.CoreIntegrator
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import kotlin.jvm.JvmStatic

object PermissionManager {

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAllDeclaredPermissions(context: Context): List<String> {
        // requestedPermissions holds every permission declared in the manifest, whether granted or
        // not.
        val list = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        ).requestedPermissions
        return list.toList()
    }

    @JvmStatic
    fun getAllDeniedPermissions(context: Context): List<String> {
        val deniedList = ArrayList<String>()
        val requestedPermissionFlags = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        )
        for (index in requestedPermissionFlags.requestedPermissions.indices) {
            // requestedPermissionsFlags lines up with requestedPermissions by index. An entry
            // whose flag word lacks the REQUESTED_PERMISSION_GRANTED bit counts as denied.
            if (requestedPermissionFlags.requestedPermissionsFlags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED == 0
            ) {
                deniedList.add(requestedPermissionFlags.requestedPermissions[index])
            }
        }
        return deniedList
    }

    @JvmStatic
    fun getAllGrantedPermissions(context: Context): List<String> {
        val grantedList = ArrayList<String>()
        val requestedPermissionFlags = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        )
        for (index in requestedPermissionFlags.requestedPermissions.indices) {
            // This is the same index walk as getAllDeniedPermissions with the test inverted, so
            // each index lands in exactly one of the two results.
            if (requestedPermissionFlags.requestedPermissionsFlags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0
            ) {
                grantedList.add(requestedPermissionFlags.requestedPermissions[index])
            }
        }
        return grantedList
    }


    /**
     * Records one screen hit per permission, named PermisoSolicitar followed by the asString
     * value. A permission whose asString is null is skipped without any hit.
     */
    private fun notifyRequestedPermission(vararg permissionVO: PermissionVO) {
        permissionVO.forEach {
            val trackingName = it.asString()
            trackingName?.let { onSuccess ->
                CoreIntegrator.getAnalyticsProvider().registerScreenHit("PermisoSolicitar$onSuccess")
            }
        }
    }

    /**
     * Requests a single permission. The analytics hit is sent before the Dexter check, so it is
     * counted even when the permission is already granted and no dialog appears.
     */
    @JvmStatic
    fun requestPermission(
        context: Context,
        permissionVO: PermissionVO,
        isGranted: ((Boolean) -> Unit)
    ) {
        notifyRequestedPermission(permissionVO)
        Dexter.withContext(context)
            .withPermission(permissionVO.name)
            .withListener(object : PermissionListener {

                override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse?) {
                    isGranted.invoke(true)
                }

                // On denial isGranted is not called here; it is passed to the denied-permission
                // navigation together with the permission.
                override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                    NavigationUtil.goToDeniedPermission(
                        context,
                        permissionVO,
                        isGranted
                    )
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissionRequest: PermissionRequest?,
                    permissionToken: PermissionToken?
                ) {
                    // Continuing the token lets the system permission dialog go ahead without any
                    // custom rationale screen.
                    permissionToken?.continuePermissionRequest()

                }
            }).check()
    }

    /**
     * Multi-permission variant: result receives the granted/denied split, either directly or
     * through the denied-permissions navigation.
     */
    @JvmStatic
    fun requestPermission(
        context: Context,
        permissionVOList: List<PermissionVO>,
        result: ((MultiplePermissionResponse) -> Unit)
    ) {
        notifyRequestedPermission(*permissionVOList.toTypedArray())
        Dexter.withContext(context)
            .withPermissions(permissionVOList.map { it.name })
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionRationaleShouldBeShown(
                    permissionRequestList: MutableList<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    permissionToken.continuePermissionRequest()
                }

                override fun onPermissionsChecked(multiplePermissionReport: MultiplePermissionsReport) {
                    // Each response is mapped back to a PermissionVO through permissionMapper, and
                    // entries sharing a name are collapsed so that only the first one is kept.
                    val deniedList =
                        multiplePermissionReport.deniedPermissionResponses.map { permissionMapper(it.permissionName) }
                            .distinctBy { it.name }

                    val grantedList =
                        multiplePermissionReport.grantedPermissionResponses.map { permissionMapper(it.permissionName) }
                            .distinctBy { it.name }

                    val multiplePermissionResponse: MultiplePermissionResponse =
                        MultiplePermissionResponse(grantedList, deniedList)
                    // Only a complete grant calls result here. A single denial, for example two
                    // granted and one denied, sends the whole response and the result callback to
                    // goToDeniedMultiplePermission.
                    if (multiplePermissionReport.areAllPermissionsGranted()) {
                        result.invoke(multiplePermissionResponse)
                    } else {
                        NavigationUtil.goToDeniedMultiplePermission(
                            context,
                            multiplePermissionResponse,
                            result
                        )
                    }
                }

            }).check()
    }

}
