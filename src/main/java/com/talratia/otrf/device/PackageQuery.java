/*
 * Inspects installed packages: it hashes one entry inside an app's archive, reads labels and
 * installers, and lists packages whose names fit a wildcard and whose requested permissions fit a
 * list. findPackagesWithPermissions tests each installed PackageInfo with matchesWildcard and then
 * with hasPermissions. readZipEntry finds the archive path through PackageUtils.getSourceDir.
 * Lookup failures return an empty string, false or an empty array rather than throwing.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talratia.otrf.util.Checks;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PackageQuery extends BaseValues {

    public static String readZipEntry(Context context, String packageName, String entryName, String algorithm) {
        String entryContent = "";

        InputStream fileInputStream = null;
        ZipFile packageFile = null;

        try {
            // getSourceDir returns "" for an unknown package, and opening a ZipFile on that path
            // throws, so this case also ends with the empty result.
            String apkPath = PackageUtils.getSourceDir(context, packageName);
            packageFile = new ZipFile(apkPath);
        } catch (IOException ignore) {
            return entryContent;
        }

        try {
            Enumeration<? extends ZipEntry> zipFileEnum = packageFile.entries();
            boolean found = false;
            // Scanning stops at the first entry whose name equals entryName exactly. The result is
            // the Checks.digest of that entry's bytes under the given algorithm name, or "" when
            // nothing matches or reading fails.
            while ((!found) && (zipFileEnum.hasMoreElements())) {
                ZipEntry entry = (ZipEntry)zipFileEnum.nextElement();
                if ((entry.getName().equals(entryName))) {
                    fileInputStream = packageFile.getInputStream(entry);
                    entryContent = Checks.digest(fileInputStream, algorithm);
                    found = true;
                }
            }
        } catch (IOException ignore) {
        }

        try {
            // The entry stream is closed before the archive that produced it.
            if (null != fileInputStream) {
                fileInputStream.close();
            }
            if (null != packageFile) {
                packageFile.close();
            }
        } catch (IOException e) {
        }

        return entryContent;
    }

    // Case-insensitive match where '*' stands for any run of characters and '?' for a single one
    public static boolean matchesWildcard(String src, String wildcard) {
        if ((null == src) ||
            (0 == src.length()) ||
            (null == wildcard) ||
            (0 == wildcard.length())) {
            return false;
        }

        src = src.toLowerCase();
        wildcard = wildcard.toLowerCase();

        // The first pass compares characters one to one, with '?' matching any character, until
        // the first '*' or the end of either string. A mismatch here fails at once because no '*'
        // has been seen to absorb it.
        int srcIdx = 0;
        int wildcardIdx = 0;
        while ((srcIdx < src.length()) && (wildcardIdx < wildcard.length())) {
            if (wildcard.charAt(wildcardIdx) == '*') {
                break;
            }
            if ((src.charAt(srcIdx) != wildcard.charAt(wildcardIdx)) &&
                (wildcard.charAt(wildcardIdx) != '?')) {
                return false;
            }
            srcIdx += 1;
            wildcardIdx += 1;
        }
        // mark2 is the pattern index just after the last '*' seen, and mark1 is the source index
        // the next retry starts from. On a mismatch the scan rewinds to them, so that '*' swallows
        // one more character. For "abcd" against "a*cd": the '*' sets mark2 and mark1 to 2, 'b'
        // fails against 'c', the scan resumes at source index 2, and "cd" then matches.
        int mark1 = srcIdx;
        int mark2 = wildcardIdx;
        while (srcIdx < src.length()) {
            if ((wildcardIdx < wildcard.length()) &&
                (wildcard.charAt(wildcardIdx) == '*')) {
                mark2 = ++wildcardIdx;
                // A '*' at the end of the pattern matches whatever source remains, so the answer
                // is already known.
                if (wildcardIdx == wildcard.length()) {
                    return true;
                }
                mark1 = srcIdx + 1;
            } else if ((wildcardIdx < wildcard.length()) &&
                ((wildcard.charAt(wildcardIdx) == '?') ||
                    (src.charAt(srcIdx) == wildcard.charAt(wildcardIdx)))) {
                wildcardIdx++;
                srcIdx++;
            } else {
                // With no earlier '*' to fall back on, the mismatch is final.
                if ((mark2 == 0) || (wildcard.charAt(mark2 - 1) != '*')) {
                    return false;
                }
                wildcardIdx = mark2;
                srcIdx = mark1;
                mark1 += 1;
            }
        }

        // Trailing '*'s match the empty rest, so "ab" matches "ab*". Any other leftover pattern
        // fails the final check; for example "ab" does not match "abc".
        while ((wildcardIdx < wildcard.length()) && (wildcard.charAt(wildcardIdx) == '*')) {
            wildcardIdx++;
        }

        return (srcIdx == src.length()) && (wildcardIdx >= wildcard.length());
    }

    public static String getAppLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        String appLabel = "";
        try {
            // The label stays "" when the package is not installed.
            appLabel = (String)packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appLabel;
    }

    /**
     * With any set, this is true when the two arrays share at least one permission. Otherwise
     * every listed permission must be requested, so an empty list is always satisfied. A package
     * whose requestedPermissions is null never matches.
     */
    public static boolean hasPermissions(PackageInfo packageInfo, String[] permissionsList, boolean any) {
        String[] packagePermissions = packageInfo.requestedPermissions;
        if (null != packagePermissions) {
            if (any) {
                return !Collections.disjoint(Arrays.asList(packagePermissions), Arrays.asList(permissionsList));
            }
            return Arrays.asList(packagePermissions).containsAll(Arrays.asList(permissionsList));
        }
        return false;
    }

    public static String[] findPackagesWithPermissions(Context context, String appNamePattern, String permissionsList, String operator) {
        PackageManager packageManager = context.getPackageManager();
        // GET_PERMISSIONS fills requestedPermissions for hasPermissions; GET_UNINSTALLED_PACKAGES
        // also lists packages that were removed but kept their data.
        List<PackageInfo> availableApps = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES);
        ArrayList<String> matchedApps = new ArrayList(availableApps.size());

        boolean any = true;
        // operator must be exactly "and" (all permissions) or "or" (any permission). Any other
        // value, including a different case, returns an empty array before scanning, and a null
        // operator throws.
        if (operator.equals("and")) {
            any = false;
        } else if (!operator.equals("or")) {
            return matchedApps.toArray(new String[matchedApps.size()]);
        }

        // Permissions are separated by ';', so "A;B" with "and" requires both A and B. A null or
        // empty list skips the permission test, and only the name pattern counts.
        String[] permissionsArr = (permissionsList == null) ? null : permissionsList.split(";");
        boolean skipPermissions = permissionsList == null || permissionsList.length() == 0;

        for (PackageInfo packageInfo : availableApps) {
            // matchesWildcard returns false for a null or empty pattern, so such a pattern matches
            // no package.
            boolean validPackage = matchesWildcard(packageInfo.packageName, appNamePattern);

            boolean matchPermissions = true;
            if (!skipPermissions) {
                matchPermissions = hasPermissions(packageInfo, permissionsArr, any);
            }

            if (validPackage && matchPermissions) {
                matchedApps.add(packageInfo.packageName);
            }
        }

        return matchedApps.toArray(new String[matchedApps.size()]);
    }

    public static String getInstallerPackage(Context context, String packageName) {
        // PackageManager throws IllegalArgumentException for a package that is not installed, and
        // returns null when no installer is recorded.
        return context.getPackageManager().getInstallerPackageName(packageName);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
