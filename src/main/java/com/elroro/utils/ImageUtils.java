package com.elroro.utils;

import android.util.DisplayMetrics;

public class ImageUtils {

    /**
     * Densities up to 160 use imgLdpi, 240 to 320 use imgMdpi, and 360 to 640 use imgHdpi. Any
     * density not listed falls back to imgMdpi.
     */
    public static String getImageUrlBySize(DisplayMetrics displayMetrics, String imgLdpi, String imgMdpi, String imgHdpi){
        String imageLink;

        switch (displayMetrics.densityDpi) {
            case 120: // LDPI
                imageLink = imgLdpi;
                break;
            case 160: // MDPI
                imageLink = imgLdpi;
                break;
            case 240: // HDPI
                imageLink = imgMdpi;
                break;
            case 280:
                imageLink = imgMdpi;
                break;
            case 320: // XHDPI
                imageLink = imgMdpi;
                break;
            case 360:
                imageLink = imgHdpi;
                break;
            case 400:
                imageLink = imgHdpi;
                break;
            case 420:
                imageLink = imgHdpi;
                break;
            case 480: // XXHDPI
                imageLink = imgHdpi;
                break;
            case 560:
                imageLink = imgHdpi;
                break;
            case 640: // XXXHDPI
                imageLink = imgHdpi;
                break;
            default:
                imageLink = imgMdpi;
                break;
        }

        return imageLink;
    }

}
