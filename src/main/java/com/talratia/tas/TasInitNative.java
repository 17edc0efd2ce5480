/*
 * Forwards initialization to the seven-argument native entry point, passing each wrapper's pointer
 * next to the wrapper itself; cl_initValues may be null.
 */
package com.talratia.tas;

public final class TasInitNative{

	public static int initialize(StatusArguments statusArguments, private_tas_init_values cl_initValues, int cl_initFlags, TasNativeObject[] extraValues, int numOfExtraValues)
	{
	  return TasNative.l( 
		  	StatusArguments.getCPtr(statusArguments), 
		  	statusArguments, 
		  	private_tas_init_values.getCPtr(cl_initValues),
		  	cl_initValues ,cl_initFlags,
		  	extraValues, numOfExtraValues);
	}
}
