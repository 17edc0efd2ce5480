/*
 * Holds a lazily created process-wide map from key strings to providers, all sharing one
 * ReflectFieldResolver. On its first call getInstance builds the registry under s_lock and
 * registers all five providers with the Context it was given; later calls return that same
 * instance whatever context they pass. A lookup goes through the private resolve, which hands the
 * field and info to the matching provider and gives an empty string for an unknown key.
 */
package com.talratia.otrf.provider;

import android.content.Context;

import java.util.HashMap;

import com.talratia.otrf.keys.StringKey;

public final class ProviderRegistry {
	public static ProviderRegistry s_instance;
	public static Object s_lock = new Object();

	private void setResolver(FieldResolver resolver) {
		this.resolver = resolver;
	}

	public static ProviderRegistry getInstance(Context context) {
		synchronized (s_lock) {
			if (s_instance == null) {
				s_instance = new ProviderRegistry();
				s_instance.register(StringKey.refl_package_info.getText(),
						new PackageInfoProvider(context));
				s_instance.register(StringKey.refl_telephony_manager.getText(),
						new TelephonyProvider(context));
				s_instance.register(StringKey.refl_x509certificate.getText(),
						new X509CertificateProvider(context));
				s_instance.register(StringKey.refl_build_info.getText(),
						new BuildInfoProvider(context));
				s_instance
						.register(StringKey.refl_service_info.getText(),
								new AccessibilityServiceProvider(context));
			}
			return s_instance;
		}
	}

	private void register(String key, BaseProvider provider) {
		providers.put(key, provider);
	}

	public ProviderRegistry() {
		super();
		providers = new HashMap<String, BaseProvider>();
		resolver = new ReflectFieldResolver();
	}

	private String resolve(String key, String field, String info) {
		BaseProvider p = providers.get(key);
		return p != null ? p.resolve(resolver, field, info) : "";
	}

	public HashMap<String, BaseProvider> providers;
	public FieldResolver resolver;
}
