package com.zenrivan.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

public class CamaraUtils {

    public static final String TAG = "CamaraUtils";

    public static final int MAX_WIDTH = 1400;

    /**
     * Walks the supported picture sizes, growing the candidate while it is within MAX_WIDTH
     * and shrinking it while it exceeds MAX_WIDTH.
     */
    public static Camera.Size getOptimalPhotoSize(Camera mCameraReference) {
        Camera.Size result = null;
        for (Camera.Size size : mCameraReference.getParameters().getSupportedPictureSizes()) {
            // The result does not depend on list order: sizes 640, 1920, 1280 move the candidate to 640,
            // then 1280. An empty list returns null.
            if (result == null
                    || (size.width <= MAX_WIDTH && (result.width > MAX_WIDTH || result.width < size.width))
                    || (result.width > size.width && result.width > MAX_WIDTH)) {
                result = size;
            }
        }
        return result;
    }

    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Bitmap rotatedResult = source;
        // Angle 0 returns source itself; otherwise a new filtered bitmap, e.g. 90 turns 4000x3000
        // into 3000x4000.
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            rotatedResult = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        return rotatedResult;
    }

}
