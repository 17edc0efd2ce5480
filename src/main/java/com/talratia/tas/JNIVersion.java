package com.talratia.tas;

/**
 * JNI entry point: true when the loaded native library speaks the JNI interface this Java layer
 * was built for.
 */
public final class JNIVersion {
	public static native boolean checkJNIVersion();
}
