/*
 * Holds process-wide callback slots that library code reaches through the static ExceptionNotice,
 * RunExternalNetCallback and RunOverlayFoundCallback helpers. Each helper checks its slot first
 * and does nothing, or returns null, while the slot is unset. setCallbacks fills all three slots
 * at once from a map keyed by the integer constants, while setOverlayCallback replaces only the
 * overlay slot.
 */
package com.talratia.tas;

import java.util.Map;

public class TasCallbacks
{	

    /**
     * The same integer keys reach native code, because atasImpl.doInitialize sends every entry of
     * its callback map there together with its key.
     */
    public final static int TAS_EXCEPTION_CALLBACK_KEY = 1;
    public final static int TAS_OVERLAY_CALLBACK_KEY = 2;
    public final static int TAS_EXTERNAL_NET_CALLBACK_KEY = 3;

	public static ExceptionCallbackInterface SignalExceptionCallback = null;
	public static OverlayFoundCallbackInterface OverlayFoundCallback = null;
	public static ExternalNetCallbackInterface ExternalNetCallback = null;
	
    public interface ExceptionCallbackInterface
        {
		    public void ExceptionNotice(String ExceptionString);
        };
	 
    public static void ExceptionNotice(String ExceptionString)
    {
	    if(SignalExceptionCallback != null)
		     SignalExceptionCallback.ExceptionNotice(ExceptionString);
    }
	
	public interface ExternalNetCallbackInterface
    {
	    public TAS_EXTERNAL_NET_CALLBACK_OUTPUTS ExternalNetCallback(TAS_EXTERNAL_NET_CALLBACK_INPUTS inputs);
    }
	
	/**
	 * Returns null whenever no callback is registered, so callers must treat null as no answer.
	 */
	public static TAS_EXTERNAL_NET_CALLBACK_OUTPUTS RunExternalNetCallback(TAS_EXTERNAL_NET_CALLBACK_INPUTS inputs)
    {
		TAS_EXTERNAL_NET_CALLBACK_OUTPUTS ret = null;
	    if(ExternalNetCallback != null)
	    	ret = ExternalNetCallback.ExternalNetCallback(inputs);

		return ret;
    }	
    
    public interface OverlayFoundCallbackInterface
    {
	    public void OverlayFoundCallback(String packageName, String label, String permission);
    };
 
	public static void RunOverlayFoundCallback(String packageName, String label, String permission)
	{
	    if(OverlayFoundCallback != null)
	    	OverlayFoundCallback.OverlayFoundCallback(packageName, label, permission);
	}
	
	/**
	 * A null or empty map leaves every slot as it was; a non-empty map overwrites all three, so an
	 * absent key clears its slot to null, and a value of the wrong type, such as a Long under key
	 * 1, throws ClassCastException.
	 */
	public static void setCallbacks(Map<Integer, Object> callbacks) {
		if (callbacks != null && callbacks.size() > 0) {
			SignalExceptionCallback = (ExceptionCallbackInterface) callbacks.get(TAS_EXCEPTION_CALLBACK_KEY);
			OverlayFoundCallback = (OverlayFoundCallbackInterface) callbacks.get(TAS_OVERLAY_CALLBACK_KEY);
			ExternalNetCallback = (ExternalNetCallbackInterface) callbacks.get(TAS_EXTERNAL_NET_CALLBACK_KEY);
		}
	}
	
	public static void setOverlayCallback(OverlayFoundCallbackInterface cb) {
		OverlayFoundCallback = cb;
	}

}
