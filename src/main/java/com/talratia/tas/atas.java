package com.talratia.tas;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class atas extends TasCallbacks
{
	
	/**
	 * <p>Initialize the TAS engine.</p>
	 * 
	 * @param applicationContext A handle to the calling application
	 * @param ci Data block representing the client application
	 * @param initFlags Execution options, any combination of the TAS_INIT_* flags in {@link TasDefs}
	 * 
	 * @return {@link TasDefs}<br><br>Success or error code
	 */
	public static int TasInitialize(Context applicationContext, TAS_CLIENT_INFO ci, int initFlags){
        // No init values and no callback map, so the native call receives zero extra values.
        return atasImpl.TasInitializeImpl(applicationContext, ci, initFlags, false, null);
	}
	
	/**
	 * The listener is registered before initialization and stays registered even when
	 * initialization fails. In the map passed on, its value is not a Long, so that entry reaches
	 * native code with pointer 0.
	 */
	public static int TasInitializeWithCallback(Context applicationContext, TAS_CLIENT_INFO ci, int initFlags, ExceptionCallbackInterface es){
		Map<Integer,Object> callbacks = new HashMap<Integer,Object>();
		callbacks.put(TAS_EXCEPTION_CALLBACK_KEY, es);
		setCallbacks(callbacks);
        return atasImpl.initializeWithMap(applicationContext, ci, initFlags, false, null, callbacks);
	}
	
	public static int TasInitializeWithCallbacks(Context applicationContext, TAS_CLIENT_INFO ci, int initFlags, Map<Integer,Object> callbacks){
		setCallbacks(callbacks);
        return atasImpl.initializeWithMap(applicationContext, ci, initFlags, false, null, callbacks);
	}
	
	/**
	 * Runs the overlay check for the given context.
	 * @param applicationContext
	 */
	public static void CheckOverlay(Context applicationContext) {
		com.talratia.taz.overlay.OverlayDetector.check(applicationContext);
	}
}
