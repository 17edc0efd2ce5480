/*
 * Declares the native library's JNI entry points as static overloads that share a few one-letter
 * names and differ only by parameter list, so the argument types a caller passes pick the native
 * function. Handles cross the boundary as long pointers, usually the cPtr of a TasHandle or
 * TasNativeObject, often next to the Java object itself. Every method needs the native libraries
 * that atasImpl.loadLibraries loads; a call made before that throws UnsatisfiedLinkError.
 */
package com.talratia.tas;

public final class TasNative {  
   public final static native int n();
   public final static native int l();
   /**
    * This overload and n(int timeoutMs) further down each take one number; an int argument such as
    * 5000 binds to n(int), so a handle has to be passed as a long to reach this one.
    */
   public final static native int n( long HandlePtr );
   public final static native void l( long HandlePtr );
   /**
    * TasNativeObject.setValue(int) reaches this overload and setValue(TAS_OBJECT) reaches the
    * next, which differs only by its long third argument.
    */
   public final static native void l( long HandlePtr, TasNativeObject HandleStructPtr, int FlagsToSend );
   public final static native void l( long HandlePtr, TasNativeObject HandleStructPtr, long NativeObjectCPTR );
   /**
    * TasNativeObject's no-argument constructor stores the result of this overload as its cPtr and
    * marks it owned.
    */
   public final static native long e();
   /**
    * TasNativeObject.getObject passes its own cPtr and itself here, then wraps the returned long
    * in a TAS_OBJECT.
    */
   public final static native long e( long HandlePtr, TasNativeObject pTasHandleStruct );
   /**
    * TasNativeObject.delete calls this at most once for each owned pointer, then zeroes the
    * pointer.
    */
   public final static native void e( long TAS_HANDLE );
   public final static native int l( long TAS_HANDLE, TasNativeObject CallbackNativeObject);
   public final static native int l( long TAS_HANDLE, StatusArguments StatusArgs );
   
   public static native int l(long ctx, StatusArguments statusArguments, long cl_clientInfo, private_tas_init_values cl_initValues,
	          									int cl_initFlags );

   public static native int l(long ctx, StatusArguments statusArguments, long cl_clientInfo, private_tas_init_values cl_initValues,
													int cl_initFlags, long appInstId ); 

   /**
    * Reached from TasInitNative.initialize; extraValues holds one TasNativeObject per callback map
    * entry, and numOfExtraValues is its length, 0 when there are none.
    */
   public final static native int l(long ctx, StatusArguments statusArguments, long cl_clientInfo, private_tas_init_values cl_initValues,
													  int cl_initFlags, TasNativeObject[] extraValues, int numOfExtraValues); 	     
    
   public final static native String l(long ctx, private_tas_init_values cl_initValues);

   public final static native void l(long ctx, private_tas_init_values cl_initValues, String converterName);
   
   
   public final static native String p( long TAS_HANDLE, StatusArguments StatusArgs );
   public final static native String n( long TAS_HANDLE, StatusArguments StatusArgs );
   public final static native String d( long TAS_HANDLE, StatusArguments StatusArgs );
   public final static native String e( long TAS_HANDLE, StatusArguments StatusArgs );
   public final static native void l( long TAS_HANDLE, StatusArguments StatusArgs, String AdditionalData );
   public final static native void n( long TAS_HANDLE, StatusArguments StatusArgs, String AdditionalData );
   public final static native void d( long TAS_HANDLE, StatusArguments StatusArgs, String AdditionalData );
   public final static native void e( long TAS_HANDLE, StatusArguments StatusArgs, String AdditionalData );
   public final static native void l( long TAS_HANDLE, StatusArguments StatusArgs, int NumPixels );

   

   /**
    * Entry points of the tas facade; each returns a TAS_RESULT_* code.
    */
   public final static native int d();
   /**
    * Picked for an int argument, such as a literal delay of 1000; d(long TAS_HANDLE) further down
    * needs a long-typed value.
    */
   public final static native int d( int delayMs );
   public final static native int p();
   public final static native int x();
   public final static native int n( int timeoutMs );
   public final static native int p( int enable );
   public final static native int e( String userId );
   public final static native int e( long TAS_HANDLE, String key );
   /**
    * Array parameters such as HandleOut, countOut, capacity and length are the only way these
    * natives can hand values back beside the int result, because Java passes arguments by value.
    */
   public final static native int e( long[] HandleOut );
   public final static native int e( long[] HandleOut, String channel );
   public final static native int e( long TAS_HANDLE, String key, String value );
   /**
    * e and l with (long, byte[], long[]) have identical parameter lists and are told apart only by
    * name.
    */
   public final static native int e( long TAS_HANDLE, byte[] buffer, long[] capacity );
   public final static native int n( String puid );
   public final static native int n( long ScorePtr, TAS_BEHAVE_SCORE behaveScore, int index );
   public final static native int d( long TAS_HANDLE );
   public final static native int x( long TAS_HANDLE );
   public final static native int i( long TAS_HANDLE );
   public final static native int i( long VersionPtr, TAS_VERSION_INFO verInfo );
   public final static native int l( String profilePath );
   /**
    * l(int[]) and l(long[]) are separate overloads, so the element type of the array passed picks
    * the native function.
    */
   public final static native int l( int[] valueOut );
   public final static native int l( long[] HandleOut );
   public final static native int l( long[] HandleOut, String userId );
   public final static native int l( long TAS_HANDLE, String value );
   public final static native int l( long TAS_HANDLE, String key, String value );
   public final static native int l( long TAS_HANDLE, int[] countOut );
   public final static native int l( long TAS_HANDLE, String name, int[] countOut );
   public final static native int l( long TAS_HANDLE, String name, int index, long[] HandleOut );
   public final static native int l( long TAS_HANDLE, byte[] buffer, long[] capacity );
   public final static native int l( long TAS_HANDLE, String name, byte[] buffer, long[] length );
   public final static native int l( long TAS_HANDLE, String name, int index, byte[] buffer, long[] length );
   public final static native int l( long TAS_HANDLE, String name, long ItemPtr, TAS_DRA_ITEM_INFO itemInfo );
   public final static native int l( long TAS_HANDLE, int index, long ItemPtr, TAS_DRA_ITEM_INFO itemInfo );
   public final static native int l( long TAS_HANDLE, String activity, long ActivityDataPtr, int timeoutMs );
   public final static native int l( long TAS_HANDLE, String activity, long ActivityDataPtr, long RiskPtr, TAS_RA_RISK_ASSESSMENT riskAssessment, int timeoutMs );
   public final static native int l( String key, byte[] buffer, long[] capacity );
   public final static native int l( byte[] buffer, long[] capacity );
   public final static native int l( byte[] cert, long certBufLen, String hostname, int[] resultOut );

   /** Start entry point of the wired path (TasStartNative). */
   public final static native int l( long ctx, StatusArguments statusArguments, int cl_startFlags, TasNativeObject[] extraValues,
                                      int numOfExtraValues, String outputPath );
}
