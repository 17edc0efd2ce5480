/*
 * Answers whether the app holds a permission, choosing the check by platform level and the app's
 * target SDK. hasPermission picks the path: below API 23 it uses checkPermission for this process,
 * for an app targeting below 23 on API 23 or later it also requires isOpAllowed, and otherwise it
 * defers to checkSelfPermission. Both helpers call platform methods by reflection, with the method
 * and field names taken from StringKey.
 */
package com.talratia.otrf.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.talratia.otrf.keys.StringKey;

import java.lang.reflect.InvocationTargetException;

public final class PermissionChecker2 extends BaseValues {

    public static boolean isOpAllowed(Context context, String permission) {
        // Starts at 0, the value of MODE_ALLOWED, so if a reflective lookup or call throws one of
        // the caught exceptions the method returns true.
        Integer mode = 0;
        try {
            // Resolves an op name for the permission, then the service name from a static Context
            // field, then the manager, and finally calls a two-String method on it with the op and
            // this package name; its Integer result is the mode.
            String op = (String) AppOpsManager.class.getMethod(StringKey.permission_to_op.getText(), String.class).invoke(null, permission);
            String appOpsServiceName = (String) Context.class.getField(StringKey.app_ops_service.getText()).get(null);
            AppOpsManager manager = (AppOpsManager) Context.class.getMethod(StringKey.get_system_service.getText(), String.class).invoke(context, appOpsServiceName);
            mode = (Integer) AppOpsManager.class.getMethod(StringKey.note_proxy_opnothrow.getText(), String.class, String.class).invoke(manager, op, context.getPackageName());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException e) {
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Example: on API 23 with target 22 the outer test holds, the inner test fails, and the
        // result needs both checkPermission and the app op; with both at 23 or above the method
        // goes to checkSelfPermission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PackageUtils.getTargetSdkVersion(context) < Build.VERSION_CODES.M) {
            boolean hasPermission = context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            // Inside this branch a target of M or above implies the platform is below M, so this
            // returns the plain check exactly when the platform predates runtime permissions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PackageUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
                return hasPermission;
            }
            // Legacy-targeting app on a runtime-permission platform: the app op must also allow it
            return hasPermission && isOpAllowed(context, permission);
        }
        return checkSelfPermission(context, permission);
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        // res starts at 0, equal to PERMISSION_GRANTED, so a failed reflective call counts as
        // granted; below API 23 the method returns true without checking.
        int res = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        try {
            res = (Integer) Context.class.getMethod(StringKey.check_self_permission.getText(), String.class).invoke(context, permission);
        } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
        }
        return res == PackageManager.PERMISSION_GRANTED;
    }
}
