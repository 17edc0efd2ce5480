/*
 * Picks one of three image URLs for the screen density so that similar densities share an image:
 * low and medium screens get the first, high up to xhigh the second, and 360 dpi and above the
 * third.
 */
package com.elroro.utils;

import android.util.DisplayMetrics;

public class ImageUtils {

    public static String getImageUrlBySize(DisplayMetrics displayMetrics, String imgLdpi, String imgMdpi, String imgHdpi){
        String imageLink;

        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                imageLink = imgLdpi;
                break;
            // Medium density shares the first URL with low density.
            case DisplayMetrics.DENSITY_MEDIUM:
                imageLink = imgLdpi;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                imageLink = imgMdpi;
                break;
            // 280 dpi falls between high and xhigh and takes the same second URL.
            case DisplayMetrics.DENSITY_280:
                imageLink = imgMdpi;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                imageLink = imgMdpi;
                break;
            case DisplayMetrics.DENSITY_360:
                imageLink = imgHdpi;
                break;
            case DisplayMetrics.DENSITY_400:
                imageLink = imgHdpi;
                break;
            case DisplayMetrics.DENSITY_420:
                imageLink = imgHdpi;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                imageLink = imgHdpi;
                break;
            case DisplayMetrics.DENSITY_560:
                imageLink = imgHdpi;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                imageLink = imgHdpi;
                break;
            // Any density not listed here gets the middle URL.
            default:
                imageLink = imgMdpi;
                break;
        }

        return imageLink;
    }

}
