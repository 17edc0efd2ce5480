/*
 * Reads every byte from a stream or a named file through Checks.readAll. It returns null instead
 * of throwing when opening or reading fails, so callers must check for null.
 */
package com.talratia.otrf.device;

import com.talratia.otrf.util.Checks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils extends BaseValues {

    public static byte[] readBytes(InputStream is) {
        byte[] buffer = null;

        try {
            buffer = Checks.readAll(is).toByteArray();
        } catch (IOException e) {
        }

        return buffer;
    }

    public static byte[] readFileBytes(String filename) {
        byte[] buffer = null;
        try {
            File file = new File(filename);
            FileInputStream fis = new FileInputStream(file);
            try {
                buffer = Checks.readAll(fis).toByteArray();
            } finally {
                // The file stream is closed even when reading fails; a missing file also ends in
                // the catch and yields null.
                fis.close();
            }
        } catch (IOException e) {
        }
        return buffer;
    }
}
