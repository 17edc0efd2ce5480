/*
 * Supplies the system TelephonyManager as the target for field resolution, ignoring the info
 * string.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyProvider extends BaseProvider {
	public TelephonyProvider(Context context) {
		super(context);
	}

	@Override
	public final synchronized Object createTarget(String info) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
