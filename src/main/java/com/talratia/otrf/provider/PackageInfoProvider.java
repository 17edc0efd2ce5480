/*
 * Supplies the PackageInfo of a named package, queried with components, signatures, gids,
 * permissions and configurations, as the target for field resolution. The last successful package
 * name and result are cached per thread, and calls are synchronized on the provider. If the
 * combined query throws a runtime exception, the same data is fetched by two narrower queries and
 * merged into one PackageInfo.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talratia.otrf.device.Logger;
import com.talratia.otrf.keys.StringKey;

public final class PackageInfoProvider extends BaseProvider {
	public static ThreadLocal<String> cachedKey = new ThreadLocal<String>();
	public static ThreadLocal<Object> cachedInfo = new ThreadLocal<Object>();

	@Override
	public final synchronized Object createTarget(String info) {
		// A cache hit needs an exact name match; after a failure the key is set to empty, so the
		// next call queries again for any non-empty name.
		if (info.equals(cachedKey.get()))
			return cachedInfo.get();
		final PackageManager packageManager = context.getPackageManager();
		Object packageInfo = null;
		try {
			packageInfo = packageManager
					.getPackageInfo(
							info,
							PackageManager.GET_ACTIVITIES
									| PackageManager.GET_RECEIVERS
									| PackageManager.GET_SERVICES
									| PackageManager.GET_PROVIDERS
									| PackageManager.GET_INSTRUMENTATION
									| PackageManager.GET_SIGNATURES
									| PackageManager.GET_GIDS
									| PackageManager.GET_PERMISSIONS
									| PackageManager.GET_CONFIGURATIONS);
			cachedKey.set(info);
			cachedInfo.set(packageInfo);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logVerbose(String.format(
					StringKey.getPackageInfoFailed_SS.getText(), info,
					e.getMessage()));
			cachedKey.set("");
			packageInfo = null;
		} catch (RuntimeException e) {
			// retry with the query split into two smaller ones
			Logger.logVerbose(String.format(
					StringKey.getPackageInfoFailed_SS.getText(), info,
					e.getMessage()));
			Logger.logVerbose(StringKey.getPackageInfoCallSplit.getText());
			// The fallback fills the cache itself on success, so nothing is cached on this path.
			packageInfo = getPackageInfoWithSignatures(info);
		}
		return packageInfo;
	}

	private Object getPackageInfoWithSignatures(String info) {
		PackageInfo packageInfo = null;
		try {
			final PackageManager packageManager = context.getPackageManager();

			PackageInfo basicInfo = packageManager
					.getPackageInfo(
							info,
							PackageManager.GET_ACTIVITIES
									| PackageManager.GET_GIDS
									| PackageManager.GET_PERMISSIONS
									| PackageManager.GET_CONFIGURATIONS);
			// The two flag sets together equal the single query in createTarget, so the merged
			// object has the same fields filled.
			PackageInfo packageWithSignatures = packageManager
					.getPackageInfo(
							info,
							PackageManager.GET_RECEIVERS
									| PackageManager.GET_SERVICES
									| PackageManager.GET_PROVIDERS
									| PackageManager.GET_INSTRUMENTATION
									| PackageManager.GET_SIGNATURES);
			// merge the component and signature fields of the second query
			basicInfo.instrumentation = packageWithSignatures.instrumentation;
			basicInfo.providers = packageWithSignatures.providers;
			basicInfo.receivers = packageWithSignatures.receivers;
			basicInfo.services = packageWithSignatures.services;
			basicInfo.signatures = packageWithSignatures.signatures;

			cachedKey.set(info);
			cachedInfo.set(basicInfo);
			packageInfo = basicInfo;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logVerbose(String.format(
					StringKey.getPackageInfoFailed_SS.getText(), info,
					e.getMessage()));
			cachedKey.set("");
		} catch (RuntimeException e) {
			Logger.logVerbose(String.format(
					StringKey.getPackageInfoFailed_SS.getText(), info,
					e.getMessage()));
			cachedKey.set("");
		}
		return packageInfo;
	}

	public PackageInfoProvider(Context context) {
		super(context);
	}
}
