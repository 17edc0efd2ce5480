/*
 * Sends log text, tagged with the class and method name of the code that called the log method, to
 * one of five native methods. The native library must be loaded before any call, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.talratia.otrf.device;

public final class Logger {

    public static void logDebug(String text) {
        StackTraceElement[] ste_arr = Thread.currentThread().getStackTrace();
        // On Android's runtime frame 0 is the VM stack walker, 1 is Thread.getStackTrace, 2 is
        // this method and 3 its caller. A wrapper around these calls would therefore be logged as
        // the source.
        StackTraceElement ste = ste_arr[3];
        g(ste.getClassName(), ste.getMethodName(), text);
    }

    public static void logInfo(String text) {
        StackTraceElement[] ste_arr = Thread.currentThread().getStackTrace();
        StackTraceElement ste = ste_arr[3];
        n(ste.getClassName(), ste.getMethodName(), text);
    }

    public static void logWarn(String text) {
        StackTraceElement[] ste_arr = Thread.currentThread().getStackTrace();
        StackTraceElement ste = ste_arr[3];
        o(ste.getClassName(), ste.getMethodName(), text);
    }

    public static void logError(String text) {
        StackTraceElement[] ste_arr = Thread.currentThread().getStackTrace();
        StackTraceElement ste = ste_arr[3];
        z(ste.getClassName(), ste.getMethodName(), text);
    }

    public static void logVerbose(String text) {
        StackTraceElement[] ste_arr = Thread.currentThread().getStackTrace();
        StackTraceElement ste = ste_arr[3];
        q(ste.getClassName(), ste.getMethodName(), text);
    }

    public native static void g(String className, String methodName, String text);

    public native static void n(String className, String methodName, String text);

    public native static void o(String className, String methodName, String text);

    public native static void z(String className, String methodName, String text);

    public native static void q(String className, String methodName, String text);
}
