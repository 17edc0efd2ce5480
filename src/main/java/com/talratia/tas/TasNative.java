package com.talratia.tas;

/**
 * Overloads differ only by parameter list, so the JNI binding depends on each exact name and
 * signature. Renaming, reordering parameters or changing their types breaks linking at call time
 * with UnsatisfiedLinkError.
 */
public final class TasNative {  
   public final static native long n();
   public final static native long l();
   public final static native void n( long HandlePtr );
   public final static native void l( long HandlePtr );
   public final static native void l( long HandlePtr, TasNativeObject HandleStructPtr, int FlagsToSend );
   public final static native void l( long HandlePtr, TasNativeObject HandleStructPtr, long NativeObjectCPTR );
   public final static native long e();
   public final static native long e( long HandlePtr, TasNativeObject pTasHandleStruct );
   public final static native void e( long TAS_HANDLE );
   public final static native int l( long TAS_HANDLE, TasNativeObject CallbackNativeObject);
   public final static native int l( long TAS_HANDLE, StatusArguments StatusArgs );
   
   /**
    * Three overloads share this name and leading parameters and differ only in their trailing
    * arguments; the Java types must match the native side exactly.
    */
   public static native int l(long ctx, StatusArguments statusArguments, long cl_clientInfo, private_tas_init_values cl_initValues,
	          									int cl_initFlags );

   public static native int l(long ctx, StatusArguments statusArguments, long cl_clientInfo, private_tas_init_values cl_initValues,
													int cl_initFlags, long appInstId ); 

   public final static native int l(long ctx, StatusArguments statusArguments, long cl_clientInfo, private_tas_init_values cl_initValues,
													  int cl_initFlags, TasNativeObject[] extraValues, int numOfExtraValues); 	     
    
   public final static native String l(long ctx, private_tas_init_values cl_initValues);

   public final static native void l(long ctx, private_tas_init_values cl_initValues, String converterName);
   
   
   /**
    * Single-letter methods with identical parameters are separate native entry points; each is
    * bound by name, not by position.
    */
   public final static native String p( long TAS_HANDLE, StatusArguments StatusArgs );
   public final static native String n( long TAS_HANDLE, StatusArguments StatusArgs );
   public final static native String d( long TAS_HANDLE, StatusArguments StatusArgs );
   public final static native String e( long TAS_HANDLE, StatusArguments StatusArgs );
   public final static native void l( long TAS_HANDLE, StatusArguments StatusArgs, String AdditionalData );
   public final static native void n( long TAS_HANDLE, StatusArguments StatusArgs, String AdditionalData );
   public final static native void d( long TAS_HANDLE, StatusArguments StatusArgs, String AdditionalData );
   public final static native void e( long TAS_HANDLE, StatusArguments StatusArgs, String AdditionalData );
   public final static native void l( long TAS_HANDLE, StatusArguments StatusArgs, int NumPixels );

   
}
