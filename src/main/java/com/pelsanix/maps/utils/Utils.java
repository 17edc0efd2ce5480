package com.pelsanix.maps.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Sizes the map screen takes from the theme.
 */
public abstract class Utils {

    /**
     * The action bar height of the context's theme (?attr/actionBarSize), in pixels.
     */
    public static int getToolbarHeight(Context context) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.actionBarSize});
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return toolbarHeight;
    }
}
