/*
 * Declares one callback that hands an OficinaClusterItem to the map controller.
 */
package com.pelsanix.maps.interfaces;

import com.pelsanix.maps.OficinaClusterItem;

public interface MapControllerIface {
    public void mostrarLocalizacion(OficinaClusterItem oficinaClusterItem);
}
