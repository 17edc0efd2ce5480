/*
 * Declares one method through which implementers receive a boolean fromMaps flag.
 */
package com.pelsanix.interfaces;

public interface MapCompat {
    void setFromMaps(boolean fromMaps);
}
