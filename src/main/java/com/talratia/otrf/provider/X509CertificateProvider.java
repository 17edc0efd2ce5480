/*
 * Supplies the first signing certificate of a named package, parsed into an X509Certificate, as
 * the target for field resolution. The package name and certificate are cached per thread, so a
 * repeated name skips both the package query and the parsing.
 */
package com.talratia.otrf.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import com.talratia.otrf.keys.StringKey;

public final class X509CertificateProvider extends BaseProvider {
	public static ThreadLocal<String> cachedKey = new ThreadLocal<String>();
	public static ThreadLocal<Object> cachedCertificate = new ThreadLocal<Object>();

	@Override
	public final synchronized Object createTarget(String info) {
		if (info.equals(cachedKey.get()))
			return cachedCertificate.get();
		final PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(info, 65535);
			// The key is stored once the package is found, ahead of parsing, so a later call with
			// this name returns whatever cachedCertificate then holds.
			cachedKey.set(info);
		} catch (PackageManager.NameNotFoundException e) {
		}
		// A missing package leaves packageInfo null and returns null without touching the cache.
		if (packageInfo == null)
			return null;
		byte[] cert = packageInfo.signatures[0].toByteArray();
		ByteArrayInputStream input = new ByteArrayInputStream(cert);
		CertificateFactory cf = null;
		try {
			cf = CertificateFactory
					.getInstance(StringKey.x509.getText());
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		X509Certificate c = null;
		try {
			c = (X509Certificate) cf.generateCertificate(input);
			cachedCertificate.set(c);
		} catch (CertificateException e) {
			e.printStackTrace();
		}

		return c;
	}

	public X509CertificateProvider(Context context) {
		super(context);
	}
}
