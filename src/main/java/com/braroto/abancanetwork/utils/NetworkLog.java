/*
 * Wraps Android logging so that every message is dropped whenever the host integration reports a
 * release build.
 */
package com.braroto.abancanetwork.utils;

import android.util.Log;

public class NetworkLog {

    public static void debug(String tag, String msg) {
        if (!isRelease()) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (!isRelease()) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        if (!isRelease()) {
            Log.e(tag, msg, t);
        }
    }

    public static void info(String tag, String msg) {
        if (!isRelease()) {
            Log.i(tag, msg);
        }
    }

    /**
     * The flag is read on every call, so NetworkIntegrator must be set before any logging;
     * otherwise getNetworkIntegration returns null and this call throws NullPointerException.
     */
    public static boolean isRelease() {
        return NetworkIntegrator.getNetworkIntegration().isRelease();
    }

    public static void println(String s){
        if(!isRelease()){
            Log.d("GenericActivaMovil", s);
        }
    }

    public static void verbose(String tag, String msg) {
        if (!isRelease()) {
            Log.v(tag, msg);
        }
    }

    public static void warning(String tag, String msg) {
        if (!isRelease()) {
            Log.w(tag, msg);
        }
    }

    /**
     * Unlike the error overload, the stack trace is not attached to the log entry; printStackTrace
     * writes it to standard error.
     */
    public static void warning(String tag, String msg, Throwable t) {
        if (!isRelease()) {
            Log.w(tag, msg);
            t.printStackTrace();
        }
    }
}
