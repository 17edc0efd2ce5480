package com.talratia.tas;

public final class TasStartNative {

	/**
	 * Start counterpart of TasInitNative.initialize for the wired path: no init values, and the
	 * output path goes to the native start call.
	 */
	public static int start(StatusArguments statusArguments, int cl_startFlags, TasNativeObject[] extraValues, int numOfExtraValues, String outputPath)
	{
	  return TasNative.l(
		  	StatusArguments.getCPtr(statusArguments),
		  	statusArguments,
		  	cl_startFlags,
		  	extraValues, numOfExtraValues, outputPath);
	}
}
