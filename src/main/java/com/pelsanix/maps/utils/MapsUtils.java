/*
 * Static helper that reports whether the device has any location source turned on, by asking the
 * system LocationManager about its GPS and network providers.
 */
package com.pelsanix.maps.utils;

import android.content.Context;
import android.location.LocationManager;

import com.elroro.nomasystems.util.NomaLog;

public abstract class MapsUtils {

    public static String LOG_TAG = "MapUtils";


    /**
     * Returns true if either provider is enabled. If one provider check throws, the error is
     * logged and that provider counts as disabled, so the other check still decides; if both
     * throw, the result is false.
     */
    public static boolean locationEnabled (Context context) {

        boolean mOk=false;

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {
            NomaLog.warning(LOG_TAG, "locationEnabled gps_enabled error",ex);
        }


        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {
            NomaLog.warning(LOG_TAG, "locationEnabled network_enabled error",ex);
        }

        if(gps_enabled || network_enabled ){
            mOk=true;
        }


        return   mOk;
    }

}
