package com.pelsanix.maps;

import android.location.Location;

import java.util.Comparator;

/**
 * Comparador de OficinaClusterItem para usar en un sort. Este comparador compara los objetos segun la distancia que tienen con la localizacion actual del usuario.
 */
public class OficinaComparator implements Comparator<OficinaClusterItem>{
	public Location myLocation;

	public OficinaComparator(Location myLocation) {
		super();
		this.myLocation = myLocation;

	}

	@Override
	public int compare(OficinaClusterItem lhs, OficinaClusterItem rhs) {
		int result = 0;
		// Orders by each item's stored distance, nearest first. Equal distances, and comparisons
		// involving NaN, return 0.
		if( ( lhs.getDistanceToMyPositionKM() - rhs.getDistanceToMyPositionKM() ) < 0 ) {
			result = -1;
		}
		else if( ( lhs.getDistanceToMyPositionKM() - rhs.getDistanceToMyPositionKM() ) > 0 ) {
			result = 1;
		}

		return result;
	}


}
