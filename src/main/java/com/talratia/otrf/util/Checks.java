package com.talratia.otrf.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stream, digest and file helpers of the device probes.
 */
public final class Checks {

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static ByteArrayOutputStream readAll(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = is.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out;
    }

    /**
     * Hex digest of the stream with the given algorithm; null when the stream can't be read.
     */
    public static String digest(InputStream is, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) != -1; ) {
                md.update(buf, 0, n);
            }
            return toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** A file present at a path where only rooting or hooking tools put one. */
    public static boolean isSuspiciousFile(String path) {
        return new File(path).exists();
    }

    /** A system directory the app may write to, which only a modified system allows. */
    public static boolean isSuspiciousPath(String path) {
        File dir = new File(path);
        return dir.isDirectory() && dir.canWrite();
    }
}
