/*
 * check walks every installed package along with its permissions. It skips the app itself, system
 * apps, and packages with no requested permissions or no application info. For each remaining
 * package holding a granted SYSTEM_ALERT_WINDOW, it calls TasCallbacks.RunOverlayFoundCallback on
 * the caller's thread.
 */
package com.talratia.taz.overlay;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talratia.tas.TasCallbacks;

import java.util.List;

/**
 * Looks for installed third-party apps that are granted drawing over other apps, and reports each
 * one (package, label, permission) to the overlay listener.
 */
public final class OverlayDetector {

	public static void check(Context context) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		for (PackageInfo pi : packages) {
			if (pi.packageName.equals(context.getPackageName()) || pi.requestedPermissions == null
					|| pi.applicationInfo == null || (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				continue;
			}
			for (int i = 0; i < pi.requestedPermissions.length; i++) {
				// requestedPermissionsFlags runs parallel to requestedPermissions, so index i
				// holds the grant bit of that same permission.
				if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(pi.requestedPermissions[i])
						&& (pi.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
					TasCallbacks.RunOverlayFoundCallback(pi.packageName,
							String.valueOf(pm.getApplicationLabel(pi.applicationInfo)), pi.requestedPermissions[i]);
				}
			}
		}
	}
}
