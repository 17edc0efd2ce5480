/*
 * Looks up facts about this app or another installed package through PackageManager, Resources and
 * the storage APIs: install time, debug flag, directories, the WebView library path, XML files
 * inside a package, and action names in its manifest. The methods are independent and hold no
 * state. Most of them catch lookup failures and return a fallback such as "", 0, null or an empty
 * array, usually after logging a StringKey message, so callers must check for those values.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Environment;

import com.talratia.otrf.keys.StringKey;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class PackageUtils extends BaseValues {

    public static long getFirstInstallTime(Context context) {
        // -1 marks failure, but the division below truncates it to 0, so callers see 0 seconds
        // rather than -1 when the lookup fails.
        long installTime = -1L;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
        } catch (Exception e) {
            String err_get_package_info = StringKey.err_get_package_info.getText();
            Logger.logVerbose(err_get_package_info + e.getMessage());
        }
        // firstInstallTime is in milliseconds since the epoch; dividing by 1000 gives seconds, so
        // 1500000000123 becomes 1500000000.
        return (installTime / 1000);
    }

    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit in this app's own ApplicationInfo flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getNativeLibraryDir(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String nativeLibraryDir;
        try {
            nativeLibraryDir = packageManager.getApplicationInfo(context.getPackageName(), 0).nativeLibraryDir;
        } catch (Exception e) {
            String err_get_package_name = StringKey.err_get_package_name.getText();
            Logger.logVerbose(err_get_package_name + e.getMessage());
            nativeLibraryDir = "";
        }
        return nativeLibraryDir;
    }

    public static String getStoragePath(Context context) {
        // Before Android 10 this returns the root of shared external storage. From Android 10 on
        // it returns the app-specific external files directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    public static String getDataDir(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String dataDir;
        try {
            dataDir = packageManager.getApplicationInfo(context.getPackageName(), 0).dataDir;
        } catch (Exception e) {
            String err_get_package_name = StringKey.err_get_package_name.getText();
            Logger.logVerbose(err_get_package_name + e.getMessage());
            dataDir = "";
        }
        return dataDir;
    }

    public static String getWebViewLibraryPath(Context context) {
        String libraryName = StringKey.libwebviewchromium_so.getText();
        PackageManager packageManager = context.getPackageManager();
        String defaultWebViewPackage = StringKey.com_google_android_webview.getText();
        Resources systemResources = Resources.getSystem();
        String config_webview_packagename = StringKey.config_webview_packagename.getText();
        // getIdentifier returns 0 when the platform defines no string with this name, and the
        // default package name from StringKey is used instead.
        int identifier = systemResources.getIdentifier(config_webview_packagename, "string", "android");
        String webViewPackage = identifier != 0 ? systemResources.getString(identifier) : defaultWebViewPackage;

        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(webViewPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String err_get_app_info = StringKey.err_get_app_info.getText();
            Logger.logVerbose(err_get_app_info + e.getMessage());
            applicationInfo = null;
        }

        if (applicationInfo != null) {
            // The path is the WebView package's native library directory plus the library file
            // name from StringKey. It is returned only if that file exists; otherwise the result
            // is null, as it is when the package is absent.
            String libraryPath = applicationInfo.nativeLibraryDir + "/" + libraryName;
            applicationInfo.nativeLibraryDir = libraryPath;
            if (new File(libraryPath).exists()) {
                return libraryPath;
            }
        }
        return null;
    }

    public static XmlPullParser openXmlFromPackage(Context packageContext, String packageName, String xmlFileName)
        throws
        IOException,
        XmlPullParserException {
        String assetsPrefix = StringKey.xml_tag_assets.getText();
        String rawPrefix = StringKey.xml_tag_res_raw.getText();
        String resPrefix = StringKey.xml_tag_res.getText();

        String fileName;
        // A leading '/' is removed so that "/x" and "x" resolve the same way; every prefix check
        // below runs on the stripped name.
        if (xmlFileName.startsWith("/")) {
            fileName = xmlFileName.substring(1);
        } else {
            fileName = xmlFileName;
        }

        // The manifest and compiled resource files (not raw ones) are binary XML read through the asset manager
        String android_manifest_xml = StringKey.android_manifest_xml.getText();
        // startsWith("/raw", 3) looks at the characters from index 3, so a name under resPrefix
        // followed by /raw is sent down the stream path instead.
        boolean isBinaryXml = fileName.equals(android_manifest_xml) ||
            (fileName.startsWith(resPrefix) && !fileName.startsWith("/raw", 3));

        PackageManager packageManager = packageContext.getPackageManager();
        XmlPullParser xmlPullParser = null;
        Resources resources;
        try {
            // These are the resources of the named package, not of packageContext's own app. An
            // unknown package is logged and returns null.
            resources = packageManager.getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            String err_find_package = StringKey.err_find_package.getText();
            Logger.logVerbose(err_find_package + packageName);
            return xmlPullParser;
        }

        if (isBinaryXml) {
            // openXmlResourceParser can throw IOException, which this method passes on to its
            // caller.
            xmlPullParser = resources.getAssets().openXmlResourceParser(fileName);
        } else if (fileName.startsWith(rawPrefix)) {
            // Resource name without the leading directory and the file extension
            String resourceName = fileName.substring(4, fileName.lastIndexOf('.'));
            // With no type argument, getIdentifier needs the type inside the name, in the form
            // "type/entry". A result of 0 means there is no such resource, and the result stays
            // null.
            int identifier = resources.getIdentifier(resourceName, null, packageName);
            if (identifier == 0) {
                String err_find_resource = StringKey.err_find_resource.getText();
                Logger.logVerbose(err_find_resource + xmlFileName);
            } else {
                // The raw stream is handed to the parser and is not closed here; whoever uses the
                // parser owns it.
                InputStream inputStream = resources.openRawResource(identifier);
                xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
                xmlPullParser.setInput(inputStream, null);
            }
        } else if (fileName.startsWith(assetsPrefix)) {
            // The first seven characters are dropped, and the rest is opened through the package's
            // AssetManager. A missing asset throws IOException to the caller.
            InputStream inputStream = resources.getAssets().open(fileName.substring(7));
            xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            xmlPullParser.setInput(inputStream, null);
        } else {
            String invalid_xml_filename = StringKey.invalid_xml_filename.getText();
            Logger.logVerbose(invalid_xml_filename + xmlFileName);
        }

        // null means the package is missing, the raw resource is missing, or the name matches no
        // known prefix.
        return xmlPullParser;
    }

    public static String getAppFilesDir(Context context, String dirName) {
        String packageName = context.getPackageName();

        String fullAppFilesDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Both branches append the package name, so dirName "logs" gives
            // <root>/<package>/logs. An empty dirName stops at the package directory.
            fullAppFilesDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + packageName;
        } else {
            fullAppFilesDir = context.getExternalFilesDir(null).getAbsolutePath() + "/" + packageName;
        }

        if (!dirName.isEmpty()) {
            fullAppFilesDir += "/" + dirName;
        }

        // mkdirs creates any missing parents. Its false result, for a directory that already
        // exists or cannot be created, is ignored, so the path is returned either way.
        new File(fullAppFilesDir).mkdirs();
        return fullAppFilesDir;
    }


    // Collects the name attributes of the action tags inside the first element having an attribute equal to scheme
    public static String[] getManifestValues(Context context, String packageName, String scheme) {
        // Every exit returns this list as an array. Failures yield an empty array, and a parse
        // error yields the names gathered so far.
        ArrayList<String> arrayList = new ArrayList();
        PackageManager packageManager = context.getPackageManager();
        Resources resources = null;

        try {
            resources = packageManager.getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            String err_find_package = StringKey.err_find_package.getText();
            Logger.logVerbose(err_find_package + packageName);
            return arrayList.toArray(new String[arrayList.size()]);
        }

        XmlResourceParser xmlPullParser = null;
        try {
            String android_manifest_xml = StringKey.android_manifest_xml.getText();
            xmlPullParser = resources.getAssets().openXmlResourceParser(android_manifest_xml);
        } catch (IOException e) {
            String err_load_manifest = StringKey.err_load_manifest.getText();
            Logger.logVerbose(err_load_manifest + e.getMessage());
            return arrayList.toArray(new String[arrayList.size()]);
        }

        final String action = StringKey.xml_tag_action.getText();
        final String name = StringKey.xml_tag_name.getText();
        try {
            int eventType = xmlPullParser.getEventType();
            boolean copyActionFlag = false;
            boolean copyNameFlag = false;
            String actionTagName = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:

                        // Tag and attribute names are lowercased before comparing, so the
                        // StringKey tag names must be lowercase to match. Attribute values are
                        // compared against scheme case-insensitively.
                        String tagName = xmlPullParser.getName().toLowerCase();
                        if (tagName.compareTo(action) != 0) {
                            int attributeCount = xmlPullParser.getAttributeCount();
                            // A non-action element with any attribute value equal to scheme turns
                            // collecting on and records its tag name. copyActionFlag is never
                            // turned off, and a later matching element replaces actionTagName.
                            for (int i = 0; i < attributeCount; i += 1) {
                                if (xmlPullParser.getAttributeValue(i).toLowerCase().compareTo(scheme.toLowerCase()) == 0) {
                                    actionTagName = tagName;
                                    copyActionFlag = true;
                                    break;
                                }
                            }
                        } else if (copyActionFlag) {
                            // Once collecting, an action tag adds the value of its name attribute.
                            // An empty value is skipped but still sets copyNameFlag, which arms
                            // the early return.
                            int attributeCount = xmlPullParser.getAttributeCount();
                            for (int i = 0; i < attributeCount; i += 1) {
                                String attributeName = xmlPullParser.getAttributeName(i).toLowerCase();
                                if (attributeName.compareTo(name) == 0) {
                                    String targetName = xmlPullParser.getAttributeValue(i);
                                    if (targetName.length() > 0) {
                                        arrayList.add(targetName);
                                    }
                                    copyNameFlag = true;
                                    break;
                                }
                            }
                        }

                        break;
                    case XmlPullParser.END_TAG:
                        String tagName1 = xmlPullParser.getName().toLowerCase();
                        // Returns at the first end tag named like the recorded element, once at
                        // least one action name attribute has been seen. actionTagName is non-null
                        // here because copyNameFlag is set only after a scheme match.
                        if (copyNameFlag &&
                            tagName1.compareTo(actionTagName) == 0) {
                            return arrayList.toArray(new String[arrayList.size()]);
                        }
                        break;
                }

                eventType = xmlPullParser.next();
            }
        } catch (IOException e) {
            String error = StringKey.error.getText();
            Logger.logVerbose(error + e.getMessage());
        } catch (XmlPullParserException e) {
            String err_xml_parser = StringKey.err_xml_parser.getText();
            Logger.logVerbose(err_xml_parser + e.getMessage());
        } finally {
            // The finally block closes the parser on every path once it is open, including the
            // early return from inside the loop.
            xmlPullParser.close();
        }

        return arrayList.toArray(new String[arrayList.size()]);
    }

    public static String getSourceDir(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        String sourceDir;
        try {
            // sourceDir is the path of the package's base APK; "" on failure is the path
            // readZipEntry then fails to open.
            sourceDir = packageManager.getApplicationInfo(packageName, 0).sourceDir;
        } catch (Exception e) {
            String err_get_package_name = StringKey.err_get_package_name.getText();
            Logger.logVerbose(err_get_package_name + e.getMessage());
            sourceDir = "";
        }
        return sourceDir;
    }

    public static int getTargetSdkVersion(Context context) {
        // Returns 0, with nothing logged, when this app's own package info cannot be read.
        int targetSdkVersion = 0;
        try {
            targetSdkVersion = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return targetSdkVersion;
    }
}
