/*
 * Reads device, display, network and package facts from an Activity for the rest of the app, and
 * copies text to the clipboard. Several answers are computed on the first call and kept in public
 * static fields for the life of the process: density in deviceDensity, the screen_type check in
 * isTablet behind detected, and the measured diagonal in isRealTablet behind realTabletDetected.
 * Later calls return the cached value whatever Activity they pass. isSmallDevice combines the
 * cached density with the Blackberry screen check. Nothing is synchronized, so two threads calling
 * at once may both compute.
 */
package com.elroro.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Toast;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;

public class DeviceUtils {
	
	public static final String LOG_TAG = "DeviceUtils";
	/**
	 * Shared scratch object that isRealTablet fills from the default display; it is not refreshed
	 * after the first measurement.
	 */
	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Each cached flag pairs with a guard: detected for isTablet, realTabletDetected for
	 * isRealTablet. Setting a guard back to false makes the next call recompute.
	 */
	public static boolean isTablet = false;
	public static boolean isRealTablet = false;
	public static boolean detected = false;
	public static boolean realTabletDetected = false;
	/**
	 * Null means not read yet; getDeviceDensity fills it once from resources.
	 */
	public static String deviceDensity = null;
	
	
	public static final String TABLET_DEVICE = "tablet";
	public static final String PHONE_DEVICE = "phone";
		
	public static String getApplicationBranding(){
		
		return CoreIntegrator.getCoreIntegration().getApplicationBranding();
	}
	
	public static float getDensity(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}
	
	/**
	 * Only the first caller's resources decide the value. A later Activity with another
	 * configuration still gets the cached string.
	 */
	public static String getDeviceDensity(Activity activity) {
		if (deviceDensity == null) {
			deviceDensity = activity.getResources().getString(R.string.device_layout_density);
		}
		return deviceDensity;
	}
	
	/**
	 * Answers "tablet" (TABLET_DEVICE) or the literal "mobile". It never returns PHONE_DEVICE,
	 * which is "phone".
	 */
	public static String getDeviceType(Activity activity) {
		if (isTablet(activity)) {
			return TABLET_DEVICE;
		} else {
			return "mobile";
		}
	}
	
	/**
	 * Returns "" with no active network, "MOBILE_NETWORK" for TYPE_MOBILE, and "WIFI" for every
	 * other type, ethernet included.
	 */
	public static String getNetConf(Activity activity) {
		String netConf = "";
		ConnectivityManager connManager = null;
		NetworkInfo activeNetwork = null;
		
		connManager = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
		activeNetwork = connManager.getActiveNetworkInfo();
		if (activeNetwork==null) {
			netConf = "";
		}
		else if (activeNetwork.getType()==ConnectivityManager.TYPE_MOBILE){
			netConf="MOBILE_NETWORK";
		}
		else {
			netConf="WIFI";
		}
		return netConf;	
	}

	public static String getSWVersion () {
		String sw_version = "";
		try{
			sw_version = sw_version + Build.VERSION.RELEASE;
		} catch (Exception e) {
			// "1.6" is the value returned whenever reading the release string throws.
			sw_version = "1.6";
			NomaLog.warning("ACTIVA_CONTROLLER", "Exception in getSWVersion [ "+ e.getMessage() +" ]" ,e);
		}
		return sw_version;
	}
	
	
	
	/** Obtener el tamaño de la pantalla */
	public static String getScreenSize(Activity activity) {
		// Pixel size of the default display, width first, for example "1080x1920".
		Display display = activity.getWindowManager().getDefaultDisplay();
		return display.getWidth() + "x" + display.getHeight();
	}
	
	/**
	 * Returns the package versionName, or "" when the lookup throws NameNotFoundException or
	 * NullPointerException.
	 */
	public static String getVersion(Activity activity) {
		String packageVersion=""; 
		// This local tag shadows the class LOG_TAG, so these warnings are logged under
		// "ACTIVA_CONTROLLER".
		final String LOG_TAG = "ACTIVA_CONTROLLER";
		try {
			
			  String pkName = activity.getPackageName(); 
			  packageVersion = activity.getPackageManager().getPackageInfo(pkName, 0).versionName;
			
		} catch (PackageManager.NameNotFoundException e) {
			NomaLog.warning(LOG_TAG, "PackageManager.NameNotFoundException getting version [ "+ e.getMessage() +" ]" ,e);
		} catch (NullPointerException e) {
			NomaLog.warning(LOG_TAG, "Exception getting version [ "+ e.getMessage() +" ]" ,e);
		}
		return packageVersion;
	}
	
	public static boolean isRealTablet(Activity activity) {
		if (realTabletDetected) {
			return isRealTablet;
		} else {
			 activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	         // Physical size on each axis is pixels divided by dots per inch. For 1080x1920 at 420
	         // dpi that gives 2.57 and 4.57 inches, a diagonal of about 5.24, so not a tablet. For
	         // 1200x1920 at 213 dpi it gives about 10.6, so a tablet.
	         float yInches= metrics.heightPixels/metrics.ydpi;
	         float xInches= metrics.widthPixels/metrics.xdpi;
	         double diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);
	         // pulgadas
	         if (diagonalInches >= 6.5) {
	        	 isRealTablet = true;
	         } else {
	        	 isRealTablet = false;
	         }
	         realTabletDetected = true;
	         return isRealTablet;
		}
        
	}
	
	public static boolean isSmallDevice(Activity activity) {
		// Small means the density resource reads "ldpi" in any case, or the Blackberry check
		// passes.
		return ("ldpi".equalsIgnoreCase(getDeviceDensity(activity)))
				|| isSmallBlackberry(activity);
	}
	
	public static boolean isSmallBlackberry(Activity activity) {
		boolean isSmallBB = false;
		// Only the "BLACKBERRY_10" variant is examined; any other variant returns false without
		// reading the screen.
		boolean isBB = "BLACKBERRY_10".equalsIgnoreCase(CoreIntegrator.getCoreIntegration().getVariante());
		if (isBB) {
			String dimensions = getScreenSize(activity);
			try {
				// Keeps only bit 0x10 of screenLayout; since 0x10 equals 16, the result is true
				// exactly when that bit is set.
				int screenSize = activity.getResources().getConfiguration().screenLayout & 0x10;
				isSmallBB = (screenSize== 16);
			}catch(Exception e) {
				NomaLog.warning("DeviceUtils", "Exception trying to determine square BB screen", e);
			}
		}
		return isSmallBB;
	}
	
	public static boolean isTablet(Activity activity) {
		String screenType;
		if (detected) {
			return isTablet;
		}
		else {
			// Decided by a resource string, not by measuring: "tablet" gives true, while "phone"
			// and any other text give false.
			screenType = activity.getResources().getString(R.string.screen_type);
			if (screenType.equalsIgnoreCase(TABLET_DEVICE)) {
				isTablet = true;
			} else if (screenType.equalsIgnoreCase(PHONE_DEVICE)) {
				isTablet = false;
			} else {
				isTablet = false;
			}
			detected = true;
			return isTablet;
		}		
	}
	
	/**
	 * Copia un texto al portapapeles y muestra un toast con el texto "R.string.clipboard_success"
	 * @param context Es necesario para acceder al portapapeles
	 * @param text Es el texto a copiar
	 */
	public static void copyToClipboard(final Context context, final String text){
		
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Uses a fixed clip label; the overload below takes the label from the caller.
		ClipData clip = ClipData.newPlainText("EXAMPLEBANK", text);
		clipboard.setPrimaryClip(clip);
        Toast.makeText(context, context.getResources().getText(R.string.clipboard_success), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Copia un texto al portapapeles con el label dado y muestra un toast con el texto "R.string.clipboard_success"
	 * @param context Es necesario para acceder al portapapeles
	 * @param text Es el texto a copiar
	 * @param label Es el label del texto copiado
	 */
	public static void copyToClipboard(final Context context, final String text, final String label){
		
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(label, text);
		clipboard.setPrimaryClip(clip);
        Toast.makeText(context, context.getResources().getText(R.string.clipboard_success), Toast.LENGTH_SHORT).show();
	}
}
