// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: its
// initializer, which has nothing to set up here.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return 0;
    }
}
