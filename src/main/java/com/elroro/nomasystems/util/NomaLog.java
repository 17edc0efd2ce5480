package com.elroro.nomasystems.util;

import android.util.Log;

import com.elroro.CoreIntegrator;

/**
 * Esta clase extiende el log de android para que se impriman los mensajes de log en modo DEBUG.
 * En modo RELEASE no se mostrará ningún mensaje de log.
 */
public class NomaLog {

	private static final String TAG = "GenericActivaMovil";
	
	/**
	 * Every method checks isRelease() at call time, so a release build prints nothing, whichever
	 * tag or level is used.
	 */
	public static void error(String tag, String msg) {
		if (!isRelease()) {
			Log.e(tag, msg);
		}

	}

	/**
	 * Imprime el mensaje junto con la excepcion indicada.
	 * 
	 * @param tag
	 * @param msg
	 * @param t
	 */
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

	public static void debug(String tag, String msg) {
		if (!isRelease()) {
			Log.d(tag, msg);
		}

	}

	public static void warning(String tag, String msg, Throwable t) {
		if (!isRelease()) {
			Log.w(tag, msg);
			// The throwable is not passed to Log.w; its stack trace is printed separately through
			// printStackTrace().
			t.printStackTrace();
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
	 * Uses the fixed TAG for callers that have no tag of their own.
	 */
	public static void println(String msg) {
		if (!isRelease()) {
			Log.d(TAG, msg);
		}
	}
	
	public static boolean isRelease() {
		return CoreIntegrator.getCoreIntegration().isRelease();
	}
}
