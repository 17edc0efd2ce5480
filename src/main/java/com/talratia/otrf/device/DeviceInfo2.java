/*
 * Gathers device, battery, audio, network, screen, camera, security and identifier readings from
 * Android system services, settings, sticky broadcasts, system properties and reflective calls
 * into platform classes. Every method is static, and the shown methods query the platform on each
 * call. Failures become sentinels instead of exceptions: usually -1, 0, false, an empty string or
 * null, with 999 for Wi-Fi signal and 18 for network type. String flags come back as the text of
 * StringKey entries. getLockScreenType builds on isDeviceSecure and getLockType, and getDeviceId
 * chains the telephony identifier, the hardware serial and the invalid-value tables.
 */
package com.talratia.otrf.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import com.talratia.otrf.util.Checks;
import com.talratia.otrf.keys.StringKey;
import com.talratia.taz.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class DeviceInfo2 extends BaseValues {
    public static float cachedPixelSize = -1.0f;
    /**
     * Values that getDeviceId rejects as a telephony identifier, through isInvalidDeviceId; the
     * match is exact, so "000000000000000" is rejected but " 000000000000000" is not.
     */
    public static String[] invalidDeviceIds = {"", "000000000000000"};
    /**
     * Serial numbers rejected by isInvalidSerial and so skipped by getDeviceId; the comparison is
     * exact and case-sensitive, so "UNKNOWN" would pass.
     */
    public static String[] invalidSerials = {"", "unknown", "0123456789ABCDEF"};
    public static int megaPixel = 1000000;
    /**
     * Holds the same 18 that getNetworkType returns when there is no active network.
     */
    public static int unknownNetworkType = 18;
    public static int unusedCounter = 0;

    /**
     * Returns false both when no wired headset is reported and when the audio service is
     * unavailable.
     */
    public static boolean isWiredHeadsetOn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.isWiredHeadsetOn();
        }
        return false;
    }

    /**
     * Reads the ring stream's current volume index on the device's own scale, not as a percentage.
     */
    public static int getRingVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            // The -1 below is outside the volume range, so it marks a device with no audio manager.
            return audioManager.getStreamVolume(AudioManager.STREAM_RING);
        }
        return -1;
    }

    /**
     * Follows the same sentinel rule as getRingVolume, for the music stream.
     */
    public static int getMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return -1;
    }

    /**
     * Returns the AudioManager ringer-mode constant, or -1 when there is no audio manager.
     */
    public static int getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getRingerMode();
        }
        return -1;
    }

    /**
     * Returns false when nothing is playing and also when the audio manager is missing.
     */
    public static boolean isMusicActive(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.isMusicActive();
        }
        return false;
    }

    /**
     * Returns the Configuration orientation constant of the current resources, so it follows the
     * active configuration.
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Reads the raw system brightness setting; a missing setting is logged and gives -1.
     */
    public static int getScreenBrightness(Context context) {
        int returnedValue;
        try {
            returnedValue = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            Logger.log(StringKey.err_get_screen_brightness.getText());
            returnedValue = -1;
        }
        return returnedValue;
    }

    /**
     * Returns the text of StringKey.str_true or str_false rather than a boolean, and "" when the
     * power manager is missing, so callers can tell unknown apart from off.
     */
    public static String getScreenState(Context context) {
        int current_version = Build.VERSION.SDK_INT;
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager == null) {
            Logger.log(StringKey.no_power_manager_found.getText());
            return "";
        }
        boolean screenOn;
        // isInteractive exists from API 20; older releases use isScreenOn instead.
        if (current_version >= Build.VERSION_CODES.KITKAT_WATCH) {
            screenOn = powerManager.isInteractive();
        } else {
            screenOn = powerManager.isScreenOn();
        }
        if (screenOn) {
            return StringKey.str_true.getText();
        }
        return StringKey.str_false.getText();
    }

    /**
     * Returns false below Lollipop, where the call does not exist, and when the power manager is
     * missing.
     */
    public static boolean isPowerSaveMode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PowerManager pm = (PowerManager) context.getSystemService("power");
            if (pm != null) {
                return pm.isPowerSaveMode();
            }
        }
        return false;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }
        return false;
    }

    /**
     * Reports whether the current connection's network hides its SSID; false without a Wi-Fi
     * manager.
     */
    public static boolean isWifiHidden(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (wifiManager != null) {
            return wifiManager.getConnectionInfo().getHiddenSSID();
        }
        return false;
    }

    /**
     * Returns 999 without a Wi-Fi manager, a value outside the range of real dBm readings, which
     * are negative.
     */
    public static int getWifiRssi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (wifiManager != null) {
            return wifiManager.getConnectionInfo().getRssi();
        }
        return 999;
    }

    /**
     * Computes the physical diagonal from pixel counts and per-axis density: 1080 px at 420 dpi is
     * 2.571 in, 1920 px at 420 dpi is 4.571 in, and sqrt(6.61 + 20.90) is about 5.25 in.
     */
    public static double getScreenDiagonalInches(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float xdpi = metrics.xdpi;
        float ydpi = metrics.ydpi;
        // Each axis is divided by its own dpi because xdpi and ydpi can differ.
        float widthInches = width / xdpi;
        float heightInches = height / ydpi;
        return Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
    }

    public static int getBatteryLevel(Context context) {
        // Registering a null receiver for the sticky battery broadcast only returns the last
        // broadcast intent and registers nothing, so no unregister call is needed.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (batteryStatus != null) {
            int level = batteryStatus.getIntExtra("level", -1);
            int scale = batteryStatus.getIntExtra("scale", -1);
            // Both extras must be present and the scale positive to avoid dividing by zero; level
            // 3 on scale 4 gives 0.75 and then 75, and the cast truncates 57.9 to 57.
            if (level >= 0 && scale > 0) {
                float batteryPct = (float) level / scale;
                return (int) (batteryPct * 100.0f);
            }
            return -1;
        }
        return -1;
    }

    /**
     * Returns 0 below Lollipop and when the battery manager is missing, so those cases read the
     * same as a measured current of zero.
     */
    public static int getBatteryCurrent(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager bm = (BatteryManager) context.getSystemService("batterymanager");
            if (bm != null) {
                // The property is in microamperes. The result is in milliamperes, truncated toward
                // zero: -1234567 becomes -1234.
                return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Returns the plugged extra, which is 0 on battery and otherwise a BatteryManager plug-type
     * constant; -1 when no broadcast is available.
     */
    public static int getBatteryPlugged(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (batteryStatus != null) {
            return batteryStatus.getIntExtra("plugged", -1);
        }
        return -1;
    }

    /**
     * Voltage extra of the sticky battery broadcast, in millivolts; -1 when missing.
     */
    public static int getBatteryVoltage(Context context) {
        Intent i = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (i != null) {
            return i.getIntExtra("voltage", -1);
        }
        return -1;
    }

    /**
     * Temperature extra in tenths of a degree Celsius, so 305 means 30.5 degrees; -1 when missing.
     */
    public static int getBatteryTemperature(Context context) {
        Intent i = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (i != null) {
            return i.getIntExtra("temperature", -1);
        }
        return -1;
    }

    /**
     * Used RAM is total minus available bytes, divided by 1000 rather than 1024: 4,000,000,000
     * total and 1,500,000,000 available give 2,500,000.
     */
    public static long getUsedMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return (memoryInfo.totalMem - memoryInfo.availMem) / 1000L;
    }

    /**
     * Returns the sensor service as obtained, which can be null, so callers must check it.
     */
    public static SensorManager getSensorManager(Context context) {
        return (SensorManager) context.getSystemService("sensor");
    }

    /**
     * Charging and full both count as charging, so a full battery gives str_true; a missing status
     * extra or broadcast gives "".
     */
    public static String getChargingStatus(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (batteryStatus != null) {
            int status = batteryStatus.getIntExtra("status", -1);
            if (status == -1) {
                return "";
            }
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            return charging ? StringKey.str_true.getText() : StringKey.str_false.getText();
        }
        return "";
    }

    /**
     * Below Marshmallow the reflective lookup names the exact lock type; from Marshmallow on only
     * secure versus insecure is known, so the answer is pin_pattern_password, slider_none or "".
     */
    public static String getLockScreenType(Context context) {
        String returnedValue;
        boolean less_than_min = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        if (less_than_min) {
            returnedValue = getLockType(context);
        } else {
            // isDeviceSecure returns "" when the keyguard manager is missing, which matches
            // neither str_true nor str_false, so the result stays "".
            boolean is_secure = isDeviceSecure(context).equals(StringKey.str_true.getText());
            if (is_secure) {
                returnedValue = StringKey.pin_pattern_password.getText();
            } else {
                boolean is_not_secure = isDeviceSecure(context).equals(StringKey.str_false.getText());
                returnedValue = is_not_secure ? StringKey.slider_none.getText() : "";
            }
        }
        // Collapses every empty outcome to the literal "".
        if (returnedValue.length() == 0) {
            return "";
        }
        return returnedValue;
    }

    /**
     * Reflectively builds the class named by class_lock_pattern_utils with the context, asks it
     * for the active password quality and maps that quality to a lock name. It runs only below
     * Marshmallow and returns "" for each listed reflection failure.
     */
    public static String getLockType(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return "";
        }
        boolean value;
        String returnedValue = "";
        try {
            Class<?> clsLockPatternUtils = Class.forName(StringKey.class_lock_pattern_utils.getText());
            Constructor<?> constructor = clsLockPatternUtils.getConstructor(Context.class);
            Object objLockPatternUtils = constructor.newInstance(context);
            Method mGetActivePasswordQuality = clsLockPatternUtils.getMethod(StringKey.get_active_password_quality.getText());
            // The cast expects the reflected method to return a boxed int.
            int quality = (Integer) mGetActivePasswordQuality.invoke(objLockPatternUtils);
            // The alphabetic, alphanumeric and complex levels are all reported as a password.
            if (quality == DevicePolicyManager.PASSWORD_QUALITY_SOMETHING) {
                returnedValue = StringKey.password_quality_pattern.getText();
            } else if (quality == DevicePolicyManager.PASSWORD_QUALITY_NUMERIC || quality == DevicePolicyManager.PASSWORD_QUALITY_NUMERIC_COMPLEX) {
                returnedValue = StringKey.password_quality_pin.getText();
            } else if (quality == DevicePolicyManager.PASSWORD_QUALITY_ALPHABETIC || quality == DevicePolicyManager.PASSWORD_QUALITY_ALPHANUMERIC || quality == DevicePolicyManager.PASSWORD_QUALITY_COMPLEX) {
                returnedValue = StringKey.password_quality_password.getText();
            } else if (quality == DevicePolicyManager.PASSWORD_QUALITY_BIOMETRIC_WEAK) {
                returnedValue = StringKey.password_quality_face_unlock.getText();
            } else {
                // Quality values with no mapping above fall through to the lock-screen-disabled
                // query, which separates no lock from a slider.
                Method mGetIsLockScreenDisabled = clsLockPatternUtils.getMethod(StringKey.is_lockscreen_disabled.getText());
                try {
                    // The result passes through String.valueOf and Boolean.valueOf, so only a
                    // case-insensitive "true" counts as disabled; a null result becomes "null" and
                    // so reports a slider.
                    value = Boolean.valueOf(String.valueOf(mGetIsLockScreenDisabled.invoke(objLockPatternUtils)));
                } catch (InvocationTargetException e) {
                    // If the disabled query itself throws, the lock screen is treated as disabled
                    // and reported as none.
                    value = true;
                }
                if (value) {
                    returnedValue = StringKey.str_none.getText();
                } else {
                    returnedValue = StringKey.slider.getText();
                }
            }
            return returnedValue;
        } catch (ClassNotFoundException e2) {
            return "";
        } catch (IllegalAccessException e3) {
            return "";
        } catch (InstantiationException e4) {
            return "";
        } catch (NoSuchMethodException e5) {
            return "";
        } catch (NullPointerException e6) {
            return "";
        } catch (InvocationTargetException e7) {
            return "";
        }
    }

    /**
     * Has three outcomes: "" below Marshmallow, without the fingerprint permission or without a
     * manager; str_false when there is no sensor or no enrolled print; str_true only when hardware
     * and an enrolled fingerprint both exist.
     */
    public static String getFingerprintStatus(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean use_fingerprint_permission = PermissionChecker2.hasPermission(ctx, StringKey.permission_use_fingerprint.getText());
            if (!use_fingerprint_permission) {
                return "";
            }
            FingerprintManager fingerprintManager = (FingerprintManager) ctx.getSystemService("fingerprint");
            if (fingerprintManager == null) {
                Logger.log(StringKey.no_fingerprint_manager_found.getText());
                return "";
            } else if (!fingerprintManager.isHardwareDetected()) {
                return StringKey.str_false.getText();
            } else {
                if (!fingerprintManager.hasEnrolledFingerprints()) {
                    return StringKey.str_false.getText();
                }
                return StringKey.str_true.getText();
            }
        }
        return "";
    }

    /**
     * Reaches the advertising-id client by reflection and invokes its static lookup with the class
     * as receiver, which static calls ignore. Any exception, including a missing class, is logged
     * and leaves the result "".
     */
    public static String getAdvertisingId(Context ctx) {
        String id = "";
        try {
            Class<?> adIDClientClass = Class.forName(StringKey.class_advertising_id_client.getText());
            Method getAdvertisingInfo = adIDClientClass.getDeclaredMethod(StringKey.method_get_advertising_idinfo.getText(), Context.class);
            Object advertisingIdInfo = getAdvertisingInfo.invoke(adIDClientClass, ctx);
            Method getId = advertisingIdInfo.getClass().getMethod(StringKey.getId.getText());
            id = (String) getId.invoke(advertisingIdInfo);
            Logger.log(StringKey.advertising_get_id.getText() + id);
        } catch (Exception e) {
            Logger.log(StringKey.advertising_get_id_failed.getText() + e.getLocalizedMessage());
        }
        return id;
    }

    /**
     * Below API 16 the adb_enabled setting is read instead; from 16 up both branches read
     * development_settings_enabled. A missing setting defaults to 0, giving false.
     */
    public static boolean isDevelopmentEnabled(Context context) {
        int developmentEnabled;
        int current_version = Build.VERSION.SDK_INT;
        if (current_version >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            developmentEnabled = Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } else if (current_version == Build.VERSION_CODES.JELLY_BEAN) {
            developmentEnabled = Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } else {
            developmentEnabled = Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0);
        }
        return developmentEnabled != 0;
    }

    /**
     * Returns the ConnectivityManager type constant of the active network, or 18 when none is
     * active.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network != null) {
            return network.getType();
        }
        return 18;
    }

    @SuppressLint({"InlinedApi"})
    public static String getCpuAbi() {
        // On Lollipop and later the first SUPPORTED_ABIS entry is the preferred ABI; older
        // releases only provide CPU_ABI.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
    }

    /**
     * The strict greater-than sends API 21 itself to the legacy camera path; only 22 and later use
     * Camera2.
     */
    public static float getCameraPixelSize(Context context) {
        float size;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            size = getCamera2PixelSize(context);
        } else {
            size = getLegacyCameraPixelSize(context);
        }
        Logger.log(StringKey.get_camera_pxlsize_returned.getText() + size);
        return size;
    }

    /**
     * Opens camera 0 through the old camera API, which needs the camera permission; without it the
     * method logs and returns -1 without opening anything.
     */
    public static float getLegacyCameraPixelSize(Context context) {
        boolean camera_permission_granted = PermissionChecker2.hasPermission(context, "android.permission.CAMERA");
        float MPs = -1.0f;
        if (!camera_permission_granted) {
            Logger.log("android.permission.CAMERA" + StringKey.camera_permisson_not_defined.getText() + (-1.0f));
            return -1.0f;
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or absent; the catch
            // below logs it and the result stays -1.
            Camera camera = Camera.open(0);
            if (camera != null) {
                Camera.Parameters p = camera.getParameters();
                List<Camera.Size> list = p.getSupportedPictureSizes();
                List<Integer> widthList = new ArrayList<>();
                List<Integer> heightList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Camera.Size s = list.get(i);
                    widthList.add(s.width);
                    heightList.add(s.height);
                }
                if (widthList.size() != 0 && heightList.size() != 0) {
                    // The widest and the tallest sizes are taken separately and can come from
                    // different picture sizes; 3264 by 2448 gives 7,990,272 pixels, 7.99 MP,
                    // rounded to 8.
                    int biggest_w = Collections.max(widthList);
                    int biggest_h = Collections.max(heightList);
                    // megapixels, rounded to the nearest whole number
                    MPs = (float) Math.floor((float) biggest_w * biggest_h / 1E06F + 0.5d);
                }
                // Releasing hands the camera back so other code can open it.
                camera.release();
            }
        } catch (RuntimeException e) {
            Logger.log(StringKey.get_camera_mega_pixel_size_err.getText() + e.getMessage());
        }
        Logger.log(StringKey.get_camera_mega_pixel_size_returned.getText() + MPs);
        return MPs;
    }

    /**
     * Reads the full pixel-array size of the first listed camera from its Camera2 characteristics
     * without opening it; 4000 by 3000 gives 12,000,000 pixels and so 12. The result is -1 with no
     * camera manager, no camera or an access error.
     */
    public static float getCamera2PixelSize(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService("camera");
        float MPs = -1.0f;
        if (manager != null) {
            try {
                String camIds[] = manager.getCameraIdList();
                if (camIds.length > 0) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(camIds[0]);
                    Size sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                    // megapixels, rounded to the nearest whole number
                    MPs = (float) Math.floor((float) sensorSize.getHeight() * sensorSize.getWidth() / 1E06F + 0.5d);
                }
            } catch (CameraAccessException e) {
                Logger.log(StringKey.get_camera_idlist_cameraaccess.getText() + e.getMessage());
            } catch (IllegalArgumentException e2) {
                Logger.log(StringKey.get_camera_idlist_illegal_argument.getText() + e2.getMessage());
            }
        }
        Logger.log(StringKey.get_camera_resolution_returned.getText() + MPs);
        return MPs;
    }

    /**
     * The offset includes any daylight saving now in force: UTC+5:30 is 19,800,000 ms, 19,800 s
     * and 330 minutes; zones west of UTC give negative values.
     */
    public static int getTimeZoneOffsetMinutes() {
        TimeZone tz = TimeZone.getDefault();
        Date now = new Date();
        int offsetFromUtc = tz.getOffset(now.getTime()) / 1000;
        return offsetFromUtc / 60;
    }

    /**
     * Avoids repeating the maker's name: maker "Maker" with model "Maker X1" gives "Maker X1", and
     * with model "X1" also gives "Maker X1". The prefix check is case-sensitive.
     */
    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * Reads the system property named by the os_version key and turns its absence into "".
     */
    public static String getOsVersion() {
        String version = System.getProperty(StringKey.os_version.getText());
        if (version == null) {
            return "";
        }
        return version;
    }

    /**
     * Unlike getOsVersion, this returns null when the property is absent.
     */
    public static String getHttpAgent() {
        return System.getProperty(StringKey.http_agent.getText());
    }

    /**
     * Returns a random version-4 UUID, new on every call, so it does not identify the device
     * across calls.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns null, not "", when the WebView package is not installed; otherwise it logs the
     * version code and name and returns the name.
     */
    public static String getWebViewVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo wvpi = null;
        try {
            wvpi = pm.getPackageInfo(StringKey.com_google_android_webview.getText(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(StringKey.webview_not_found.getText());
        }
        String version = null;
        if (wvpi != null) {
            String format = StringKey.webview_code_version_IntStr.getText();
            Logger.log(String.format(format, wvpi.versionCode, wvpi.versionName));
            version = wvpi.versionName;
        }
        return version;
    }

    /**
     * Connecting counts as connected, so this can be true before any traffic can flow.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnectedOrConnecting();
    }

    /**
     * Returns the platform API level as an int.
     */
    public static int getLabel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns the user-visible release string of the platform.
     */
    public static String getValue() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the build's incremental version string.
     */
    public static String hasValue() {
        return Build.VERSION.INCREMENTAL;
    }

    /**
     * API 26 and later read usage from a shell command; older releases use a reflective tracker.
     */
    public static String getCpuUsage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getCpuUsageShell();
        }
        return getCpuUsageLegacy();
    }

    // Sums the CPU column of every line the shell command prints.
    public static String getCpuUsageShell() {
        float totalCpuPercent = 0.0f;
        BufferedReader reader = null;
        Process process = null;
        try {
            try {
                // The command comes from StringKey entries and runs through the shell with -c, so
                // it is parsed as one command line.
                String[] cmdArgs = {StringKey.shell_cmd.getText(), "-c", StringKey.shell_cmd_skip_summary.getText()};
                process = Runtime.getRuntime().exec(cmdArgs);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines with fewer than nine fields are skipped; a ninth field that is not a
                    // number, such as a column header, is dropped by the empty catch, so "12.5"
                    // and "3.0" on two lines sum to 15.5.
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length > 8) {
                        try {
                            String cpuPercentStr = parts[8];
                            totalCpuPercent += Float.parseFloat(cpuPercentStr);
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            } finally {
                // The reader is closed before the process is destroyed, and both steps run even
                // when reading throws.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e2) {
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
        } catch (IOException e3) {
            // An exec or read failure is logged and the sum reached so far is returned, "0.0" if
            // no line was counted.
            Logger.log(StringKey.err_get_cpu_since26.getText());
        }
        return String.valueOf(totalCpuPercent);
    }

    /**
     * Builds the tracker class with a true argument, calls its init method once, then asks for the
     * total CPU percent; any failure is logged and gives "0.0".
     */
    public static String getCpuUsageLegacy() {
        float totalCpuPercent = 0.0f;
        try {
            Class<?> CPUTrackerClass = Class.forName(StringKey.class_process_cpu_tracker.getText());
            Constructor<?> CPUTrackerConstructor = CPUTrackerClass.getConstructor(Boolean.TYPE);
            Object objProcessCPUTracker = CPUTrackerConstructor.newInstance(true);
            CPUTrackerClass.getMethod(StringKey.init_str.getText()).invoke(objProcessCPUTracker);
            Method mTotalCpuPercent = CPUTrackerClass.getMethod(StringKey.get_total_cpu_percent.getText());
            // Casting to Number accepts a float or any other numeric return type.
            totalCpuPercent = ((Number) mTotalCpuPercent.invoke(objProcessCPUTracker)).floatValue();
        } catch (Exception ex) {
            Logger.log(StringKey.err_get_cpu_before26.getText());
            totalCpuPercent = 0.0f;
        }
        return Float.toString(totalCpuPercent);
    }

    /**
     * Reads the size of a map held in a declared field of the current activity thread object; any
     * failure is logged and gives -1.
     */
    public static int getPackageCount() {
        try {
            String className = StringKey.class_activity_thread.getText();
            Object currentActivityThread = invokeStaticMethod(className, StringKey.method_current_activity_thread.getText());
            Class<?> activityThread = Class.forName(className);
            Field mPackages = activityThread.getDeclaredField(StringKey.mPackages.getText());
            mPackages.setAccessible(true);
            Map<?, ?> packageMap = (Map<?, ?>) mPackages.get(currentActivityThread);
            return packageMap.size();
        } catch (Exception e) {
            Logger.log(StringKey.err_activity_thread_num_packages.getText() + e.getLocalizedMessage());
            return -1;
        }
    }

    /**
     * Tries the telephony identifier first, then the hardware serial, and returns "" if neither is
     * usable. Both steps are skipped on API 29 and later, so there the result is "".
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        String serialNumber = null;
        // Both permission helpers must pass before the telephony service is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && PermissionChecker2.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")
                && PermissionChecker2.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int phone_type = telephonyManager.getPhoneType();
                    // GSM uses the IMEI and CDMA the MEID. Other types leave deviceId null.
                    if (phone_type == TelephonyManager.PHONE_TYPE_GSM) {
                        deviceId = telephonyManager.getImei();
                    } else if (phone_type == TelephonyManager.PHONE_TYPE_CDMA) {
                        deviceId = telephonyManager.getMeid();
                    }
                } else {
                    deviceId = telephonyManager.getDeviceId();
                }
            }
        }
        if (deviceId != null && !isInvalidDeviceId(deviceId)) {
            Logger.log(StringKey.device_id.getText() + deviceId);
            return deviceId;
        }
        // fall back to the hardware serial number
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // From API 26, an app targeting 26 or higher sees "unknown" in Build.SERIAL and must
            // call getSerial, which needs phone-state permission; without it serialNumber stays
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PackageUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.O && "unknown".equals(Build.SERIAL)) {
                Logger.log(StringKey.build_get_serial_permission.getText());
                boolean hasPhoneStatePermission = PermissionChecker2.hasPermission(context, "android.permission.READ_PHONE_STATE");
                if (hasPhoneStatePermission) {
                    serialNumber = Build.getSerial();
                }
            } else {
                serialNumber = Build.SERIAL;
            }
        }
        // An IMEI of "000000000000000" fails the first check, and a serial of "unknown" or
        // "0123456789ABCDEF" then fails this one, ending in "".
        if (serialNumber != null && !isInvalidSerial(serialNumber)) {
            Logger.log(StringKey.device_serial_number.getText() + serialNumber);
            return serialNumber;
        }
        Logger.log(StringKey.device_id_failed.getText());
        return "";
    }

    /**
     * Returns the raw serial, or null on API 29 and later or without permission; unlike
     * getDeviceId it does not filter through invalidSerials.
     */
    public static String getSerialNumber(Context context) {
        String serialNumber = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            serialNumber = Build.SERIAL;
        } else if (PackageUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.O && "unknown".equals(Build.SERIAL)) {
            Logger.log(StringKey.build_get_serial_permission.getText());
            boolean hasPhoneStatePermission = PermissionChecker2.hasPermission(context, "android.permission.READ_PHONE_STATE");
            if (hasPhoneStatePermission) {
                serialNumber = Build.getSerial();
            }
        } else {
            serialNumber = Build.SERIAL;
        }
        return serialNumber;
    }

    /**
     * Repeats the telephony lookup of getDeviceId but returns null instead of falling back to the
     * serial, and does not check invalidDeviceIds.
     */
    public static String getLegacyDeviceId(Context context) {
        String returnedDeviceId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        if (PermissionChecker2.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")
                && PermissionChecker2.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int phone_type = telephonyManager.getPhoneType();
                    if (phone_type == TelephonyManager.PHONE_TYPE_GSM) {
                        returnedDeviceId = telephonyManager.getImei();
                    } else if (phone_type == TelephonyManager.PHONE_TYPE_CDMA) {
                        returnedDeviceId = telephonyManager.getMeid();
                    }
                } else {
                    returnedDeviceId = telephonyManager.getDeviceId();
                }
            }
        }
        return returnedDeviceId;
    }

    /**
     * Delegates to Checks and turns any exception into false.
     */
    public static boolean isSuspiciousFile(String path) {
        boolean is = false;
        try {
            is = Checks.isSuspiciousFile(path);
        } catch (Exception e) {
        }
        return is;
    }

    /**
     * Uses the same delegation and failure rule as isSuspiciousFile, for a path.
     */
    public static boolean isSuspiciousPath(String path) {
        boolean is = false;
        try {
            is = Checks.isSuspiciousPath(path);
        } catch (Exception e) {
        }
        return is;
    }

    /**
     * Returns "" below Marshmallow or when the keyguard manager is missing; otherwise the text of
     * str_true or str_false for whether the keyguard reports the device as secure.
     */
    public static String isDeviceSecure(Context context) {
        String returnedValue = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardMgr = (KeyguardManager) context.getSystemService("keyguard");
            if (keyguardMgr == null) {
                Logger.log(StringKey.no_keyguard_manager_found.getText());
                return "";
            }
            returnedValue = keyguardMgr.isDeviceSecure() ? StringKey.str_true.getText() : StringKey.str_false.getText();
        }
        return returnedValue;
    }

    /**
     * Has no version check, unlike isDeviceSecure, and reports whether the keyguard currently
     * restricts input.
     */
    public static String isKeyguardLocked(Context context) {
        KeyguardManager keyguardMgr = (KeyguardManager) context.getSystemService("keyguard");
        if (keyguardMgr == null) {
            Logger.log(StringKey.no_keyguard_manager_found.getText());
            return "";
        }
        boolean isKeyguardLocked = keyguardMgr.inKeyguardRestrictedInputMode();
        return isKeyguardLocked ? StringKey.str_true.getText() : StringKey.str_false.getText();
    }

    /**
     * Loads the class named by android_os_systemproperties through the app's class loader and
     * invokes its static get(String); each listed reflection failure gives null.
     */
    public static String getSystemProperty(Context context, String key) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> SystemProperties = cl.loadClass(StringKey.android_os_systemproperties.getText());
            Method get = SystemProperties.getMethod("get", String.class);
            return (String) get.invoke(SystemProperties, key);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e2) {
            return null;
        } catch (IllegalAccessException e3) {
            return null;
        } catch (InvocationTargetException e4) {
            return null;
        } catch (IllegalArgumentException e5) {
            return null;
        }
    }

    // Returns 1 if the given system service object has been replaced by a dynamic proxy, 0 if not, -1 on failure.
    public static int getProxyStatus(Context ctx, String valueToVerify) {
        boolean isProxy = false;
        try {
            // Only three class names are recognised; any other value is logged and gives -1.
            if (valueToVerify.equals(StringKey.class_package_manager.getText())) {
                PackageManager pm = ctx.getPackageManager();
                // Reads the declared mPM field of the PackageManager implementation's own class;
                // if the field is missing the exception is caught and -1 returned.
                Field f = pm.getClass().getDeclaredField("mPM");
                f.setAccessible(true);
                Object packageManagerInstance = f.get(pm);
                // A null field value makes getClass throw, which also ends in -1.
                isProxy = Proxy.isProxyClass(packageManagerInstance.getClass());
            } else if (valueToVerify.equals(StringKey.class_activity_thread.getText())) {
                Object packageManagerInstance2 = invokeStaticMethod(valueToVerify, StringKey.method_get_package_manager.getText());
                isProxy = Proxy.isProxyClass(packageManagerInstance2.getClass());
            } else if (valueToVerify.equals(StringKey.class_activity_manager_native.getText())) {
                Object getDefault = invokeStaticMethod(valueToVerify, StringKey.method_get_default.getText());
                isProxy = Proxy.isProxyClass(getDefault.getClass());
            } else {
                Logger.log(StringKey.proxy_verify_unable.getText() + valueToVerify);
                return -1;
            }
            return isProxy ? 1 : 0;
        } catch (Exception ex) {
            Logger.log(StringKey.proxy_verify_failed.getText() + ex.getLocalizedMessage());
            return -1;
        }
    }

    /**
     * Finds a no-argument static method declared directly on the class, so inherited methods are
     * not found, and calls it with a null receiver; without setAccessible a non-public method
     * throws IllegalAccessException.
     */
    public static Object invokeStaticMethod(String className, String methodName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> cls = Class.forName(className);
        Method method = cls.getDeclaredMethod(methodName);
        return method.invoke(null);
    }

    /**
     * Matches exactly against invalidDeviceIds; the argument must not be null, which getDeviceId
     * ensures before calling.
     */
    public static boolean isInvalidDeviceId(String potential_device_id) {
        for (int i = 0; i < invalidDeviceIds.length; i++) {
            if (potential_device_id.equals(invalidDeviceIds[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches exactly against invalidSerials, with the same non-null precondition as
     * isInvalidDeviceId.
     */
    public static boolean isInvalidSerial(String potential_serial) {
        for (int i = 0; i < invalidSerials.length; i++) {
            if (potential_serial.equals(invalidSerials[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "" when the Bluetooth permission is missing, the device has no adapter or the
     * adapter has no name; only a real name is logged.
     */
    public static String getBluetoothName(Context context) {
        boolean granted = PermissionChecker2.hasPermission(context, StringKey.permission_bluetooth.getText());
        if (granted) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                String deviceName = adapter.getName();
                if (deviceName != null) {
                    Logger.log(StringKey.device_name.getText() + deviceName);
                    return deviceName;
                }
                return "";
            }
            return "";
        }
        return "";
    }

    /**
     * Returns false for any missing piece: a release below API 10, no NFC manager or no adapter.
     */
    public static boolean isNfcEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            NfcManager manager = (NfcManager) context.getSystemService("nfc");
            if (manager != null) {
                NfcAdapter adapter = manager.getDefaultAdapter();
                if (adapter != null) {
                    return adapter.isEnabled();
                }
            }
        }
        return false;
    }

    /**
     * FEEDBACK_ALL_MASK counts enabled services of every feedback type.
     */
    public static int getAccessibilityServiceCount(Context context) {
        int accesibility = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            AccessibilityManager am = (AccessibilityManager) context.getSystemService("accessibility");
            if (am != null) {
                // A count of -1 means the manager was unavailable.
                List<AccessibilityServiceInfo> lst = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
                accesibility = lst.size();
            }
        }
        return accesibility;
    }

    /**
     * Logs and returns the app's own version name; any failure is logged and gives "". If the
     * package declares no version name the result is null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Logger.log("Returning from JAVA client-appliction-version parameter : " + versionName);
            return versionName;
        } catch (Exception e) {
            Logger.log(e.getMessage());
            return versionName;
        }
    }
}
