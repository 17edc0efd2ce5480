/*
 * Initializes or starts the native engine for an app, then keeps a background service in step with
 * it. doInitialize and startImpl share one path: reject a null context or client info, check the
 * CPU ABI and load the native libraries, copy the client info into StatusArguments, turn the
 * callback map into TasNativeObject key/value pairs, and call the native entry point. On success
 * or TAS_RESULT_ALREADY_INITIALIZED they set the shared serviceRunning flag, save settings to a
 * private SharedPreferences file and start or stop the service; restoreService later replays the
 * saved run flag. Every exception is logged and reported as TAS_RESULT_WRONG_ARGUMENTS.
 */
package com.talratia.tas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.talratia.taz.crypto.Strings;
import com.talratia.taz.service.TasJobScheduler;
import com.talratia.taz.service.TasService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class atasImpl {
	
	public static final String TAG = Strings.tag_taz.get();

	/**
	 * File name and keys of the private preferences that saveSettings writes and that
	 * getJobInterval and restoreService read.
	 */
	public static final String PREFS_FILE = Strings.taz_service_prefs_file.get();
	public static final String KEY_SUPPRESS_LOGS = Strings.taz_id_suppress_logs.get();
	public static final String KEY_RUN_SERVICE = Strings.taz_id_run_service.get();
	public static final String KEY_JOB_INTERVAL = Strings.taz_id_job_interval.get();
	public static final String KEY_CALLED_FROM_TAS = Strings.taz_id_called_from_tas.get();
	
	public static int TasInitializeImpl(Context applicationContext, TAS_CLIENT_INFO ci, int initFlags, boolean validate, private_tas_init_values values) {
		return doInitialize(applicationContext, ci, initFlags, validate, values, null);
	}
	
	public static int TasStartImpl(Context applicationContext, TAS_CLIENT_INFO ci, int initFlags, boolean validate, Map<Integer, Object> callbacks, String outputPath) {
		return startImpl(applicationContext, ci, initFlags, validate, callbacks, outputPath);
	}
	
    /**
     * Read and written through isInitialized and setInitialized, which hold the class lock.
     */
    public static boolean serviceRunning = false;
    /**
     * Created on first use by addExtraValue and kept for the life of the process, so entries from
     * earlier calls stay in it.
     */
    public static Map<Integer, Object> extraValues = null; 
    
    /**
     * Each call allocates its own native object, which TasNativeObject frees when it is collected;
     * the key is written as an int and the pointer wrapped in a TAS_OBJECT.
     */
    public static TasNativeObject createExtraValue(int first, long second) {
    	TasNativeObject nObject = new TasNativeObject();
		nObject.setValue(first);
    	nObject.setValue(new TAS_OBJECT(second));
    	return nObject;
    }
    
    public static boolean isInitialized() {
    	synchronized (atasImpl.class) {
    		return serviceRunning;
    	}    	
    }
    
    /**
     * The default, TimeUnit.MINUTES.toMillis(15) = 900000 ms, is returned unchanged when the job
     * service is not in use; otherwise the value comes from native code once initialized, or else
     * from the saved preferences, falling back to 900000 when none was saved.
     */
    public static long getJobInterval(Context applicationContext) {
    	long interval = TimeUnit.MINUTES.toMillis(15);
    	if (!TasService.useJobService(applicationContext)) {
    		return interval;
    	}
    	
    	long ref = interval;
    	if (isInitialized()) {
    		ref = e();
    	} else {
    		SharedPreferences prefs = applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        	ref = prefs.getLong(KEY_JOB_INTERVAL, interval);    		    		
    	}
    	
		return ref;    	
    }
    
    public static void setInitialized(boolean val) {
    	synchronized (atasImpl.class) {
    		serviceRunning = val;    		
    	}    	
    }
    
    /**
     * Stores ptr boxed as a Long, which doInitialize later unboxes, and returns the shared map
     * itself rather than a copy.
     */
    public static Object addExtraValue(int key, long ptr) {
    	if (extraValues == null) {
    		extraValues = new HashMap<Integer, Object>();
    	}
    	
    	extraValues.put(key, ptr);
    	return extraValues;
    }
    
    public static int doInitialize(Context applicationContext, TAS_CLIENT_INFO ci, int initFlags, boolean validate, private_tas_init_values values, Map<Integer, Object> callbacks) {
  		try {
  	        // These NullPointerExceptions are caught at the bottom of the method, so a null
  	        // context or client info comes back as TAS_RESULT_WRONG_ARGUMENTS instead of escaping.
  	        if(  applicationContext == null )
  	        	throw new NullPointerException(Strings.wrong_context.get());
  	        if( ci == null )
  	        	throw new NullPointerException( Strings.wrong_client_info.get());
  	        
  	        Context ctx = applicationContext.getApplicationContext();
  	        // Bit 1<<3: for initFlags 72 (8 | 64) this is true.
  	        boolean suppressLogs = ( initFlags & TasDefs.TAS_INIT_SUPPRESS_LOGS ) != 0;
  	        
  	      // Must succeed before createExtraValue below, whose TasNativeObject constructor calls
  	      // into the native library loaded here.
  	      int ret = checkAbiAndLoad(ctx,validate,suppressLogs);
	         if(ret != TasDefs.TAS_RESULT_SUCCESS){
	        	 return ret;
	         }
	        
	        StatusArguments statusArguments = new StatusArguments();
	        
	        statusArguments.setClientId( ci.getClientId() );
	        statusArguments.setClientKey( ci.getClientKey() );
	        statusArguments.setComment( ci.getComment() );
		    statusArguments.setVendorId( ci.getVendorId() );
	        
	        //callbacks
	        int num = 0;
	        if (callbacks != null && callbacks.size() > 0) {
        	    num = callbacks.size();        			
	        }        
	        
			// Sized to the map, so a null or empty map gives num 0 and a zero-length array.
			TasNativeObject[] callbackPtrs = new TasNativeObject[num];      
			if (num > 0) {
				int i = 0;
				long ptr = 0;
				for (Map.Entry<Integer, Object> entry : callbacks.entrySet()) {
					ptr = 0;
					try {
						// Only Long values survive the cast: an interface instance, such as the
						// one TasInitializeWithCallback puts under key 1, throws
						// ClassCastException, and a null value throws on unboxing; both are
						// caught, so the entry goes down as (key, 0).
						ptr = (Long) entry.getValue();
					} catch (Exception e) {
						// values that are not pointers are passed as 0
					}
			        
			        // A null key fails when it is unboxed to int and ends the whole call with
			        // TAS_RESULT_WRONG_ARGUMENTS.
			        try {
			        	   callbackPtrs[i] = createExtraValue(entry.getKey(), ptr);			        	
						} catch (NullPointerException ex) {
				        	Log.e(TAG, Strings.taz_init_problem.get() + ex.getMessage());
				        	return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;											
						}
					
					i++;
				}
			}
			
	        if(values!=null){
		        ret = TasInitNative.initialize(statusArguments, values, initFlags, callbackPtrs, num);
	        }
	        else{
	        	ret = TasInitNative.initialize(statusArguments,null,initFlags, callbackPtrs, num);
	        }
	        // TAS_RESULT_ALREADY_INITIALIZED (-9) counts as success here, so a repeated call still
	        // refreshes settings and the service, while -9 is still returned.
	        if (ret == TasDefs.TAS_RESULT_SUCCESS || ret == TasDefs.TAS_RESULT_ALREADY_INITIALIZED) {
	        	setInitialized(true);
	        	// True only when neither TAS_INIT_NO_SERVICE (64) nor TAS_INIT_MANUAL_BG_OPS (2)
	        	// is set; for flags 2 it is false, so the service is stopped or the job cancelled
	        	// below.
	        	boolean runService = ( initFlags & TasDefs.TAS_INIT_NO_SERVICE ) == 0 
	        							&&  ( initFlags & TasDefs.TAS_INIT_MANUAL_BG_OPS ) == 0; 
	        	// setInitialized(true) runs first, so the interval saved here comes from native
	        	// code when the job service is in use.
	        	saveSettings(ctx, suppressLogs, runService, getJobInterval(ctx));
	        	startOrStopService(ctx, runService, true);
	        }
	        return ret;
	        
  			} catch (NullPointerException ex) {
					Log.e(TAG, Strings.taz_init_problem.get() + ex.getMessage());
					return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;											
				} catch (Exception ex2) {
					Log.e(TAG, Strings.taz_init_problem.get() + ex2.getMessage());
					return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;
				}        
    }
    
    /**
     * A nonzero flag sends the shared extraValues map with key 1 set to 0L, plus whatever earlier
     * addExtraValue calls left in it; a zero flag sends no callbacks.
     */
    public static int initializeWithFlag(Context applicationContext, TAS_CLIENT_INFO ci, int initFlags, boolean validate, private_tas_init_values values, long flag) {
        return doInitialize(applicationContext, ci, initFlags, validate, values, flag != 0L ? (Map<Integer, Object>) addExtraValue(1, 0) : null);
    }
	
    public static int initializeWithMap(Context applicationContext, TAS_CLIENT_INFO ci, int initFlags, boolean validate, private_tas_init_values values, Map<Integer, Object> callbacks) {
        return doInitialize(applicationContext, ci, initFlags, validate, values, callbacks);
    }
    
    /**
     * Checks run in order and stop at the first failure: an unsupported first ABI gives
     * TAS_RESULT_ARCH_NOT_SUPPORTED (-10), a failed library load or JNI version check gives
     * TAS_RESULT_INTERNAL_ERROR (-2), and a failed environment setup gives
     * TAS_RESULT_GENERAL_ERROR (-1).
     */
    public static int checkAbiAndLoad(Context applicationContext, boolean validate, boolean suppressLogs) {
        String arch = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
        if (arch.equals(Strings.arch_armeabi.get()) || arch.equals(Strings.arch_mips.get()) || arch.equals(Strings.arch_mips64.get())) {
        	Log.e(TAG, Strings.device_arch_not_supported.get());
        	return TasDefs.TAS_RESULT_ARCH_NOT_SUPPORTED;        	
        }
        
        int ret = loadLibraries(applicationContext, validate);
        if (ret != TasDefs.TAS_RESULT_SUCCESS) {
        	Strings.err_load_necessary_libraries.get();
        	return TasDefs.TAS_RESULT_INTERNAL_ERROR;
        }
        
        if (!JNIVersion.checkJNIVersion()) 
        	return TasDefs.TAS_RESULT_INTERNAL_ERROR;
        if (TasEnvironment.prepare(applicationContext, suppressLogs) != TasDefs.TAS_RESULT_SUCCESS) 
        	return TasDefs.TAS_RESULT_GENERAL_ERROR;
        return TasDefs.TAS_RESULT_SUCCESS;          	
    }
    
	/**
	 * clear() first means the file holds only these three keys afterwards, and commit() writes
	 * synchronously, so the values are stored before the service is started.
	 */
	public static void saveSettings(Context applicationContext, boolean suppressLogs, boolean runService, long interval) {
    	SharedPreferences prefs = applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = prefs.edit();
    	edit.clear();
    	edit.putBoolean(KEY_SUPPRESS_LOGS, suppressLogs);
    	edit.putBoolean(KEY_RUN_SERVICE, runService);
    	edit.putLong(KEY_JOB_INTERVAL, interval);
    	edit.commit();
    }
    
    /**
     * For both starting and stopping, chooses between a scheduled job and a plain started service
     * according to TasService.useJobService; a new job takes its interval from getJobInterval.
     */
    public static void startOrStopService(Context applicationContext, boolean run, boolean calledFromTas) {
		Context ctx =  applicationContext.getApplicationContext();
    	Intent it = new Intent(ctx, TasService.class);
    	it.putExtra(KEY_CALLED_FROM_TAS, calledFromTas);
    	boolean useJobService = TasService.useJobService(ctx);
    	if (run) {    		
	    	if (useJobService) {
	    		TasJobScheduler.schedule(ctx, TasService.class, getJobInterval(ctx));
	    	} else {
	    		ctx.startService(it);	    		
	    	}
    	} else {
	    	if (useJobService) {
	    		TasJobScheduler.cancel(ctx);
	    	} else {
				ctx.stopService(it);    		    		
	    	}
    	}
    }

	/**
	 * With nothing saved, the flag defaults to false, so a restore without an earlier
	 * initialization stops the service or cancels the job; calledFromTas is passed as false.
	 */
	public static void restoreService(Context applicationContext) {		
		boolean prev = applicationContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
				.getBoolean(KEY_RUN_SERVICE, false);
		startOrStopService(applicationContext, prev, false);
    }
    
    /**
     * Loads the C++ shared library first and returns TAS_RESULT_INTERNAL_ERROR if that fails. It
     * then tries the combined library whose name ends with TasInfo.TAS_VERSION_NUMBER; if that
     * fails, it loads the crypto, ssl, c-ares and core libraries one by one, each with its version
     * suffix, and any failure there also returns TAS_RESULT_INTERNAL_ERROR.
     */
    public static int loadLibraries(Context ctx, boolean validate) {
    	boolean useFull = true;
    	
		try {
			// Trying to load internal c++ library first
			LibraryLoaderHelper.LoadNativeLibrary(ctx, Strings.libname_c_pp_shared.get());
		} catch (UnsatisfiedLinkError e) {
			Log.e(TAG, Strings.err_load_native_code_lib.get() + e.getMessage());
			return TasDefs.TAS_RESULT_INTERNAL_ERROR;
		}
				
		try {
			String libFileName = Strings.libname_taz_full.get() + TasInfo.TAS_VERSION_NUMBER; 
			
			if (LibraryLoaderHelper.checkLibExistsOnApk(libFileName, ctx)) {
				LibraryLoaderHelper.LoadNativeLibrary(ctx, libFileName);
			} else {
				LibraryLoaderHelper.LoadNativeLibrary(ctx, libFileName);
			}
		} catch (UnsatisfiedLinkError e) {
			// Not an error: a missing combined library only switches loading to the separate
			// libraries below.
			useFull = false;
		}

		if (!useFull) {
			try {
				LibraryLoaderHelper.LoadNativeLibrary(ctx, Strings.libname_crypto.get() + TasInfo.OPENSSL_VERSION_NUMBER);
				LibraryLoaderHelper.LoadNativeLibrary(ctx, Strings.libname_ssl.get() + TasInfo.OPENSSL_VERSION_NUMBER);
				LibraryLoaderHelper.LoadNativeLibrary(ctx, Strings.libname_cares.get() + TasInfo.CARES_VERSION_NUMBER);
				LibraryLoaderHelper.LoadNativeLibrary(ctx, Strings.libname_taz.get() + TasInfo.TAS_VERSION_NUMBER);
			} catch (UnsatisfiedLinkError e) {
				Log.e(TAG, Strings.err_load_native_code_lib.get() + e.getMessage());
				return TasDefs.TAS_RESULT_INTERNAL_ERROR;			
			}
		}		
		
		// Cleanup of workaround library copies runs asynchronously, and only when
		// LibraryLoaderHelper did not need its workaround during this load.
		if (!LibraryLoaderHelper.sNativeLibraryHackWasUsed) {
			LibraryLoaderHelper.deleteWorkaroundLibrariesAsynchronously(ctx);
		} 
		
		new StringBuilder().append(Strings.lib_use_native.get()).append(validate);
		new StringBuilder().append(Strings.lib_use_full.get()).append(useFull);	
		return TasDefs.TAS_RESULT_SUCCESS;
	}
    
	public static native long e(); 
	
	/**
	 * Follows the same path as doInitialize, except that it takes no init values and calls
	 * TasStartNative.start, which also receives outputPath.
	 */
	public static int startImpl(Context applicationContext, TAS_CLIENT_INFO ci, int startFlags, boolean validate, Map<Integer, Object> callbacks, String outputPath) {
  		try {
	        if(  applicationContext == null )
	        	throw new NullPointerException(Strings.wrong_context.get());
	        if( ci == null )
	        	throw new NullPointerException( Strings.wrong_client_info.get());

	        Context ctx = applicationContext.getApplicationContext();
	        boolean suppressLogs = ( startFlags & TasDefs.TAS_INIT_SUPPRESS_LOGS ) != 0;
	        
	      // As in doInitialize, loading must come before createExtraValue, which calls native
	      // code.
	      int ret = checkAbiAndLoad(ctx,validate,suppressLogs);
	         if(ret != TasDefs.TAS_RESULT_SUCCESS){
	        	 return ret;
	         }
	        
	        StatusArguments statusArguments = new StatusArguments();
	        
	        statusArguments.setClientId( ci.getClientId() );
	        statusArguments.setClientKey( ci.getClientKey() );
	        statusArguments.setComment( ci.getComment() );
		    statusArguments.setVendorId( ci.getVendorId() );
	        
	        //callbacks
	        int num = 0;
	        if (callbacks != null && callbacks.size() > 0) {
        	    num = callbacks.size();        			
	        }        
	        
			TasNativeObject[] callbackPtrs = new TasNativeObject[num];      
			if (num > 0) {
				int i = 0;
				long ptr = 0;
				for (Map.Entry<Integer, Object> entry : callbacks.entrySet()) {
					ptr = 0;
					try {
						// Non-Long values, callback objects included, fall back to a pointer of 0.
						ptr = (Long) entry.getValue();
					} catch (Exception e) {
						// values that are not pointers are passed as 0
					}
			        
			        try {
			        	   // A null key ends the call with TAS_RESULT_WRONG_ARGUMENTS.
			        	   callbackPtrs[i] = createExtraValue(entry.getKey(), ptr);			        	
						} catch (NullPointerException ex) {
				        	Log.e(TAG, Strings.taz_init_problem.get() + ex.getMessage());
				        	return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;											
						}
					
					i++;
				}
			}
			
	        ret = TasStartNative.start( statusArguments , startFlags , callbackPtrs , num, outputPath);
	        if (ret == TasDefs.TAS_RESULT_SUCCESS || ret == TasDefs.TAS_RESULT_ALREADY_INITIALIZED) {
	        	setInitialized(true);
	        	// True only when bits 64 and 2 are both clear.
	        	boolean runService = ( startFlags & TasDefs.TAS_INIT_NO_SERVICE ) == 0 
	        							&&  ( startFlags & TasDefs.TAS_INIT_MANUAL_BG_OPS ) == 0; 
	        	saveSettings(ctx, suppressLogs, runService, getJobInterval(ctx));
	        	startOrStopService(ctx, runService, true);
	        }
	        return ret;

  			} catch (NullPointerException ex) {
					Log.e(TAG, Strings.taz_init_problem.get() + ex.getMessage());
					return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;											
				} catch (Exception ex2) {
					Log.e(TAG, Strings.taz_init_problem.get() + ex2.getMessage());
					return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;
				}        
	}
}
