/*
 * Supplies one enabled accessibility service as the target for field resolution. The info string
 * is parsed as the service's index in the device's enabled-service list, and the last successful
 * lookup is cached per thread, so a repeated index skips the system query.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.talratia.otrf.device.Logger;
import com.talratia.otrf.keys.StringKey;

public final class AccessibilityServiceProvider extends BaseProvider {
	public static ThreadLocal<String> cachedKey = new ThreadLocal<String>();
	public static ThreadLocal<Object> cachedValue = new ThreadLocal<Object>();

	@Override
	public final synchronized Object createTarget(String info) {
		if (info.equals(cachedKey.get()))
			return cachedValue.get();
		Object service = null;
		// Below API level 14 no service is fetched and null is returned.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			AccessibilityManager accessibilityManager = (AccessibilityManager) context
					.getSystemService(Context.ACCESSIBILITY_SERVICE);

			if (accessibilityManager != null) {
				try {
					service = accessibilityManager.getEnabledAccessibilityServiceList(
							AccessibilityEvent.TYPES_ALL_MASK).get(
							Integer.parseInt(info));
					cachedKey.set(info);
					cachedValue.set(service);
				} catch (IndexOutOfBoundsException e) {
					Logger.logVerbose(String.format(
							StringKey.failedFindAccessibilityServ_SS.getText(),
							info, e.getMessage()));
					// Resetting the key makes a later call with any non-empty index query again; a
					// non-numeric info throws from parseInt, which is not caught here.
					cachedKey.set("");
				}
			}
		}
		return service;
	}

	public AccessibilityServiceProvider(Context context) {
		super(context);
	}
}
