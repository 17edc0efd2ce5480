package com.talratia.tas;

import android.content.Context;

/**
 * JNI entry point: hands the application context and the log setting to the native library
 * before init; returns a TAS_RESULT_* code.
 */
public final class TasEnvironment {
	public static native int prepare(Context applicationContext, boolean suppressLogs);
}
