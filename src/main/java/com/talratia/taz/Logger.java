package com.talratia.taz;

import android.util.Log;

import com.talratia.taz.crypto.Strings;

/**
 * Java-side log of the SDK, under the SDK's tag.
 */
public final class Logger {

    public static void log(String text) {
        Log.d(Strings.tag_taz.get(), text);
    }

    public static void error(String text) {
        Log.e(Strings.tag_taz.get(), text);
    }
}
