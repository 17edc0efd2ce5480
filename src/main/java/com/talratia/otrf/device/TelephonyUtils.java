/*
 * Reads phone and SIM facts through TelephonyManager: call state, carrier name, a digest of the
 * line number, subscriber and SIM serial identifiers, emergency numbers and a location area
 * string. getTelephonyManager hands out the manager only when READ_PHONE_STATE passes both
 * PermissionChecker2 checks. The subscriber, serial and location methods go through it, while the
 * call, carrier and phone number methods fetch the service directly. The string methods return ""
 * when the manager is unavailable, and the call state is reported as one of the CallState strings.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.talratia.otrf.util.Checks;
import com.talratia.otrf.keys.StringKey;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

public final class TelephonyUtils {

    public static String getCallStatus(Context context) {
        String callState = "";
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == telephonyManager) {
            String call_in_progress_no_telephony_manager = StringKey.call_in_progress_no_telephony_manager.getText();
            Logger.logVerbose(call_in_progress_no_telephony_manager);
            return "";
        }

        // Maps off-hook (a call is active) to CallState.yes, idle to CallState.no and ringing to
        // CallState.ringing. Any other code is logged and leaves the result "".
        int callStateCode = telephonyManager.getCallState();
        switch (callStateCode) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
                String call_state_offhook = StringKey.call_state_offhook.getText();
                Logger.logVerbose(call_state_offhook);
                callState = CallState.yes;
                break;

            case TelephonyManager.CALL_STATE_IDLE:
                String call_state_idle = StringKey.call_state_idle.getText();
                Logger.logVerbose(call_state_idle);
                callState = CallState.no;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                String call_state_running = StringKey.call_state_running.getText();
                Logger.logVerbose(call_state_running);
                callState = CallState.ringing;
                break;
            default:
                String call_state_unknown = StringKey.call_state_unknown.getText();
                Logger.logVerbose(call_state_unknown + callStateCode);
                break;
        }

        String call_in_progress_returned = StringKey.call_in_progress_returned.getText();
        Logger.logVerbose(call_in_progress_returned + callState);
        return callState;
    }

    public static String getSimCarrierName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == telephonyManager) {
            String no_telephony_manager = StringKey.no_telephony_manager.getText();
            Logger.logVerbose(no_telephony_manager);
            return "";
        }

        // The carrier name is read only when the SIM is ready; an absent, locked or otherwise
        // unready SIM gives "".
        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "";
        }

        return telephonyManager.getSimOperatorName();
    }

    public static String getHashedPhoneNumber(Context context) {
        String encryptedPhoneNumber = "";

        // Either READ_PHONE_STATE or READ_SMS is enough. With neither, the method returns ""
        // without touching the service.
        boolean hasPermissions = PermissionChecker2.hasPermission(context, "android.permission.READ_PHONE_STATE");
        if (!hasPermissions) {
            hasPermissions = PermissionChecker2.hasPermission(context, "android.permission.READ_SMS");
        }

        if (hasPermissions) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null == telephonyManager) {
                String no_telephony_manager = StringKey.no_telephony_manager.getText();
                Logger.logVerbose(no_telephony_manager);
                return "";
            }

            // getLine1Number can be null when the number is unknown, which also yields "".
            String phoneNumber = telephonyManager.getLine1Number();

            if (phoneNumber != null) {
                try {
                    // The number is encoded with the charset named by StringKey.utf_8 and passed
                    // to Checks.digest with the algorithm named by StringKey.sha_256, so only the
                    // digest string leaves this method. An unsupported charset name leaves the
                    // result "".
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(phoneNumber.getBytes(StringKey.utf_8.getText()));
                    String sha256_hash = StringKey.sha_256.getText();
                    encryptedPhoneNumber = Checks.digest(inputStream, sha256_hash);
                } catch (UnsupportedEncodingException e) {
                }
            }
        }

        return encryptedPhoneNumber;
    }

    public static String getSubscriberId(Context context) {
        // A null manager here means either there is no telephony service or READ_PHONE_STATE is
        // not granted; both cases log the same message and return "".
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (null == telephonyManager) {
            String no_telephony_manager = StringKey.no_telephony_manager.getText();
            Logger.logVerbose(no_telephony_manager);
            return "";
        }
        return telephonyManager.getSubscriberId();
    }

    public static boolean hasLocationPermission(Context context) {
        // On Android 10 and later, when the app also targets 10 or later, a missing background
        // location grant only adds a log entry. The result depends only on the coarse and fine
        // checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int targetSdkVersion = PackageUtils.getTargetSdkVersion(context);
            if (targetSdkVersion >= Build.VERSION_CODES.Q) {
                String permission_access_background_location =
                    StringKey.permission_access_background_location.getText();
                int backgroundLocationPermission =
                    context.checkCallingOrSelfPermission(permission_access_background_location);
                if (backgroundLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    String info_no_access_background_location_granted =
                        StringKey.info_no_access_background_location_granted.getText();
                    Logger.logVerbose(info_no_access_background_location_granted);
                }
            }
        }

        String permission_coarse_location = StringKey.permission_coarse_location.getText();
        // Coarse location is checked first, and fine location only if coarse is denied; either
        // grant makes the method return true.
        int result = context.checkCallingOrSelfPermission(permission_coarse_location);
        if (result != PackageManager.PERMISSION_GRANTED) {
            String permission_fine_location = StringKey.permission_fine_location.getText();
            result = context.checkCallingOrSelfPermission(permission_fine_location);
        }

        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static String getSimSerialNumber(Context context) {

        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (null == telephonyManager) {
            String no_telephony_manager = StringKey.no_telephony_manager.getText();
            Logger.logVerbose(no_telephony_manager);
            return "";
        }
        return telephonyManager.getSimSerialNumber();
    }

    public static String getEmergencyNumbers(Context context) {
        String ril_ecclist = StringKey.ril_ecclist.getText();
        // The emergency list comes from a system property read by DeviceInfo2.getSystemProperty. A
        // second property name is tried when the first is null or empty.
        String emergencyNumbers = DeviceInfo2.getSystemProperty(context, ril_ecclist);

        if (emergencyNumbers == null || emergencyNumbers.isEmpty()) {
            String ro_ril_ecclist = StringKey.ro_ril_ecclist.getText();
            emergencyNumbers = DeviceInfo2.getSystemProperty(context, ro_ril_ecclist);
        }

        if (emergencyNumbers == null || emergencyNumbers.isEmpty()) {
            return "";
        }

        String comma = ",";
        String emergencySeperator = ";";
        // Each comma-separated entry is cut to its first four characters, the entries are joined
        // with ';', and the trailing ';' is removed, so "112,911,12345" becomes "112;911;1234".
        String[] numbersArr = emergencyNumbers.split(comma);
        String hashedNumbers = "";

        for (int i = 0; i < numbersArr.length; i += 1) {
            if (numbersArr[i].length() > 4) {
                numbersArr[i] = numbersArr[i].substring(0, 4);
            }

            hashedNumbers += numbersArr[i] + emergencySeperator;
        }
        hashedNumbers = hashedNumbers.substring(0, hashedNumbers.length() - 1);
        return hashedNumbers;
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        String readPhoneState = "android.permission.READ_PHONE_STATE";

        // Both PermissionChecker2 checks must succeed for READ_PHONE_STATE; otherwise null is
        // returned, and callers treat it like a missing service.
        if (PermissionChecker2.checkSelfPermission(context, readPhoneState) &&
            PermissionChecker2.hasPermission(context, readPhoneState)) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager;
        }

        return null;
    }

    public static String getLocationAreaId(Context context, boolean hasLocationPermission) {

        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (null == telephonyManager) {
            String no_telephony_manager = StringKey.no_telephony_manager.getText();
            Logger.logVerbose(no_telephony_manager);
            return "";
        }

        // getSimOperator gives the SIM's MCC and MNC digits, which start the identifier regardless
        // of phone type.
        String simOperator = telephonyManager.getSimOperator();

        int lac = 0;

        String locationAreaId = "";
        // The location area code is read only on GSM phones, only when the caller says location
        // permission is held, and only when this method's own coarse or fine check also passes;
        // otherwise lac stays 0.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            if (hasLocationPermission) {
                // As in hasLocationPermission, a missing background location grant only adds a log
                // entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int targetSdkVersion = PackageUtils.getTargetSdkVersion(context);
                    if (targetSdkVersion >= Build.VERSION_CODES.Q) {
                        String permission_access_background_location =
                            StringKey.permission_access_background_location.getText();
                        int backgroundLocationPermission =
                            context.checkCallingOrSelfPermission(permission_access_background_location);
                        if (backgroundLocationPermission != PackageManager.PERMISSION_GRANTED) {
                            String info_no_access_background_location_granted =
                                StringKey.info_no_access_background_location_granted.getText();
                            Logger.logVerbose(info_no_access_background_location_granted);
                        }
                    }
                }

                String permission_coarse_location = StringKey.permission_coarse_location.getText();
                int result = context.checkCallingOrSelfPermission(permission_coarse_location);
                if (result != PackageManager.PERMISSION_GRANTED) {

                    String permission_fine_location = StringKey.permission_fine_location.getText();
                    result = context.checkCallingOrSelfPermission(permission_fine_location);
                }

                if (result == PackageManager.PERMISSION_GRANTED) {

                    // The cast relies on the GSM phone type check above; a null location leaves
                    // lac at 0.
                    GsmCellLocation location = (GsmCellLocation)telephonyManager.getCellLocation();
                    if (null != location) {
                        lac = location.getLac();
                    }

                } else {
                    String err_permission_location_area_code =
                        StringKey.err_permission_location_area_code.getText();
                    Logger.logVerbose(err_permission_location_area_code);
                }

            } else {
                String err_permission_location_area_code =
                    StringKey.err_permission_location_area_code.getText();
                Logger.logVerbose(err_permission_location_area_code);
            }

        }
        if ((simOperator != null) && (!simOperator.equals(""))) {
            locationAreaId = locationAreaId.concat(simOperator);
        }

        // Only a positive code is appended. With operator "310260" and lac 1234 the result is
        // "3102601234"; with no code it is just "310260". An empty operator and no code give "".
        if (lac > 0) {
            locationAreaId = locationAreaId.concat(Integer.toString(lac));
        }

        String location_area_id = StringKey.location_area_id.getText();
        Logger.logVerbose(location_area_id + locationAreaId);
        return locationAreaId;
    }

    /**
     * Holds the call state strings returned by getCallStatus, resolved from StringKey once, when
     * the class is initialized.
     */
    public static final class CallState {
        public static String empty = "";
        public final static String yes = StringKey.yes.getText();
        public final static String no = StringKey.no.getText();
        public final static String ringing = StringKey.ringing.getText();

        /**
         * Has no body; calling it forces CallState's static fields to be initialized, which
         * resolves their StringKey texts at that moment.
         */
        public static void load() {
        }
    }
}
