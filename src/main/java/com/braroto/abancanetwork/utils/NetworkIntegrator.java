/*
 * Static holder for the host integration; getNetworkIntegration returns the last value set, or
 * null before any set.
 */
package com.braroto.abancanetwork.utils;

public class NetworkIntegrator {

    public static NetworkIntegrationInterface _instance ;

    public static NetworkIntegrationInterface getNetworkIntegration () {
        return _instance;
    }

    public static void setNetworkIntegration (NetworkIntegrationInterface i) {
        _instance = i;
    }

}
