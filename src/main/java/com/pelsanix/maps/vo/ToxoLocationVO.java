/*
 * Holds a latitude/longitude pair; being Serializable lets it travel as an Intent extra.
 */
package com.pelsanix.maps.vo;

import java.io.Serializable;

/**
 * A position handed to MapActivity under the "location" extra.
 */
public class ToxoLocationVO implements Serializable {

    /**
     * Both values are plain doubles in degrees, and no range is checked.
     */
    public double latitude;
    public double longitude;

    public ToxoLocationVO(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
