/*
 * Orders centre items by their precomputed distanceToMyPositionKM, nearest first, so a sorted list
 * starts with the closest centre.
 */
package com.braroto.login.maps;

import android.location.Location;

import java.util.Comparator;

/**
 * Compara por distancia a mi posición.
 * <p>
 */
public class OficinaComparator implements Comparator<OficinaClusterItem> {

    // region Members
    public Location myLocation;
    // endregion
    // region Constructors
    public OficinaComparator(Location ubicacionMia) {
        super();
        myLocation = ubicacionMia;
    }
    // endregion
    @Override
    public int compare(OficinaClusterItem o1, OficinaClusterItem o2) {
        // Only the sign of the difference is used, so 1.2 km against 1.7 km gives -1 rather than a
        // truncated 0.
        if(o1.getDistanceToMyPositionKM() - o2.getDistanceToMyPositionKM()<0)
            return -1;
        else if(o1.getDistanceToMyPositionKM() - o2.getDistanceToMyPositionKM()>0)
            return 1;
        else
            return 0;
    }
}
