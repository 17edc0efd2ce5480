package com.talratia.tas;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads the SDK's native libraries. When the system loader can't find one (a library missing from
 * the installed native dir), it is copied out of the APK into a private folder and loaded from
 * there; those copies are removed again when a later start no longer needs them.
 */
public final class LibraryLoaderHelper {

	public static boolean sNativeLibraryHackWasUsed = false;

	private static final String WORKAROUND_DIR = "lib";

	private static String entryName(String abi, String name) {
		return "lib/" + abi + "/" + System.mapLibraryName(name);
	}

	private static String abi() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
	}

	public static void LoadNativeLibrary(Context ctx, String name) {
		try {
			System.loadLibrary(name);
		} catch (UnsatisfiedLinkError e) {
			File copy = new File(ctx.getDir(WORKAROUND_DIR, Context.MODE_PRIVATE), System.mapLibraryName(name));
			if (!extractFromApk(ctx, entryName(abi(), name), copy)) {
				throw e;
			}
			System.load(copy.getAbsolutePath());
			sNativeLibraryHackWasUsed = true;
		}
	}

	public static boolean checkLibExistsOnApk(String name, Context ctx) {
		try (ZipFile apk = new ZipFile(ctx.getApplicationInfo().sourceDir)) {
			return apk.getEntry(entryName(abi(), name)) != null;
		} catch (Exception e) {
			return false;
		}
	}

	private static boolean extractFromApk(Context ctx, String entry, File target) {
		try (ZipFile apk = new ZipFile(ctx.getApplicationInfo().sourceDir)) {
			ZipEntry ze = apk.getEntry(entry);
			if (ze == null) {
				return false;
			}
			try (InputStream in = apk.getInputStream(ze); OutputStream out = new FileOutputStream(target)) {
				byte[] buf = new byte[16384];
				for (int n; (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void deleteWorkaroundLibrariesAsynchronously(final Context ctx) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File[] files = ctx.getDir(WORKAROUND_DIR, Context.MODE_PRIVATE).listFiles();
				if (files != null) {
					for (File f : files) {
						f.delete();
					}
				}
			}
		}).start();
	}
}
