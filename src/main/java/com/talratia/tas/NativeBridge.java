package com.talratia.tas;

// JNI entry points used by tasWired
public final class NativeBridge {

    public static final native int e(String userId);

    /**
     * Used by stopNative. A return of 0 makes TasStop clear the initialized flag.
     */
    public static final native int l();

    public static final native int l(String reason);
}
