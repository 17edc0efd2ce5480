/*
 * Starts and stops the SDK through atasImpl and NativeBridge. TasStart registers the activityData
 * map as callbacks and delegates start-up with TLS offsets turned off. The other Tas* methods
 * require the shared initialized flag and call NativeBridge, and TasStop clears that flag only on
 * success.
 */
package com.talratia.tas;

import android.content.Context;

import com.talratia.taz.overlay.OverlayDetector;

import java.util.Map;

public class tasWired extends TasCallbacks implements TasDefs {

    /**
     * Has no initialized check; the callbacks are registered before start-up, so they stay set
     * even if TasStartImpl fails.
     */
    public static int TasStart(final Context taContext, final TAS_CLIENT_INFO clientInfo, int tokenTimeout, Map<Integer, Object> activityData, String profilePath) {
        TasCallbacks.setCallbacks(activityData);
        boolean useTlsOffsets = false;
        return atasImpl.TasStartImpl(taContext, clientInfo, tokenTimeout, useTlsOffsets, activityData, profilePath);
    }

    public static int TasStop() {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        int ret = stopNative();
        if(ret == TAS_RESULT_SUCCESS) {
            atasImpl.setInitialized(false);
        }
        return ret;
    }

    /**
     * Goes through NativeBridge.e, not the TasNative path used by tas.TasSetUserId.
     */
    public static int TasSetUserId(String userId) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return setUserIdNative(userId);
    }

    public static int TasResetSession(String reason) {
        if(!atasImpl.isInitialized())
            return TAS_RESULT_NOT_INITIALIZED;
        return resetSessionNative(reason);
    }

    /**
     * Runs without the initialized check.
     */
    public static void CheckOverlay(Context context) {
        OverlayDetector.check(context);
    }

    public static int setUserIdNative(String userId) {
        return NativeBridge.e(userId);
    }

    /**
     * The overload is chosen by argument count: l(String) here, l() in stopNative.
     */
    public static int resetSessionNative(String reason) {
        return NativeBridge.l(reason);
    }

    public static int stopNative() {
        return NativeBridge.l();
    }
}
