/*
 * Opens the denied-permission screen and the system app-settings page, handing answers back
 * through callbacks. Both denied-permission helpers register a launcher on the activity's result
 * registry under the same key, launch DeniedPermissionActivity with a MultiplePermissionResponse
 * extra, and unregister the launcher inside the callback. The context passed in must be an
 * AppCompatActivity, since each helper casts it.
 */
package com.alnezo.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alnezo.MultiplePermissionResponse
import com.alnezo.presentation.DeniedPermissionActivity
import com.alnezo.presentation.model.PermissionVO

object NavigationUtil {

    /**
     * Registers straight with the activity's result registry, so it may be called at any point of
     * the lifecycle (a click, a permission answer). Delivers an empty response when no extra comes back.
     */
    fun goToDeniedMultiplePermission(
        context: Context,
        multiplePermissionResponse: MultiplePermissionResponse,
        result: (response: MultiplePermissionResponse) -> Unit
    ) {
        // Kept in a var so the callback, built before register returns, can unregister the
        // launcher that also{} stores here.
        var launcher: ActivityResultLauncher<Intent>? = null
        (context as AppCompatActivity).activityResultRegistry.register(
            "PERMISSIONS_DENIED", ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult>() { activityResult ->
                launcher?.unregister()
                // Reads the response back under the same key it was sent with; a missing intent or
                // extra falls back to two empty lists.
                val permissionsDenied =
                    activityResult?.data?.extras?.get("PERMISSIONS_DENIED") ?: MultiplePermissionResponse(listOf(), listOf())
                result(permissionsDenied as MultiplePermissionResponse)
            }).also { launcher = it }.launch(
            Intent(
                context,
                DeniedPermissionActivity::class.java
            ).apply {
                putExtra("PERMISSIONS_DENIED", multiplePermissionResponse)
            }
        )
    }

    fun goToDeniedPermission(
        context: Context,
        permissionVO: PermissionVO,
        isGranted: (Boolean) -> Unit
    ) {
        var launcher: ActivityResultLauncher<Intent>? = null
        (context as AppCompatActivity).activityResultRegistry.register(
            "PERMISSIONS_DENIED", ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult>() { activityResult: ActivityResult ->
                launcher?.unregister()
                // Only the result code matters here: RESULT_OK maps to true, and a cancel or any
                // other code maps to false, while any returned extras are ignored.
                val result = activityResult.resultCode == Activity.RESULT_OK
                isGranted(result)
            }).also { launcher = it }.launch(
            Intent(
                context,
                DeniedPermissionActivity::class.java
            ).apply {
                // The single permission goes in the second list of the response, and the first
                // list stays empty.
                putExtra(
                    "PERMISSIONS_DENIED",
                    MultiplePermissionResponse(listOf(), listOf(permissionVO))
                )
            }
        )
    }

    /**
     * Opens this app's details page in the system settings, identified by a package: URI built
     * from the package name.
     */
    fun goToSettingAppInfo(context: Context) {
        val appDetailsUri = Uri.parse("package:${context.packageName}")
        val appDetailsIntent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            appDetailsUri
        )
        appDetailsIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK lets this start from a context that is not an activity.
        appDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(appDetailsIntent)
    }
}
