package com.pelsanix.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

/**
 * Esta clase es un decorador de clusterManager. Su funcionamiento es idéntico pero con sus particularidades para su uso en ToxoMapFragment
 */
public class ToxoMarkerManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener{

	public boolean mostrandoRuta = false;
	public ToxoMapFragment padre;

	public GoogleMap mMap;
	public ClusterManager<OficinaClusterItem> manager;

	public ToxoMarkerManager(ToxoMapFragment padre, GoogleMap map, ClusterManager manager) {
		super();
		this.padre =  padre;
		this.mMap=map;
		this.manager=manager;
		// Registers itself as the map's camera listener, replacing any listener set before.
		this.mMap.setOnCameraChangeListener(this);
	}

	public void addItem(OficinaClusterItem offset) {
		this.manager.addItem(offset);
	}

	public boolean isMostrandoRuta() {
		return mostrandoRuta;
	}

	public void setMostrandoRuta(boolean mostrandoRuta) {
		this.mostrandoRuta = mostrandoRuta;
	}
	
	
	public void onCameraChange(CameraPosition position) {
		// Si no se muestra una ruta, solo se añaden los centros de la region visible
		LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
		// While a route is shown, the current item set is kept, so markers outside the view are
		// not dropped.
		if(!isMostrandoRuta()) {
			// Items are rebuilt on every camera move, keeping only centros inside the visible
			// bounds.
			manager.clearItems();
			for(int i=0;i< padre.getListaCentros().size();i++) {
				OficinaClusterItem centro = padre.getListaCentros().get(i);
				if(bounds.contains(centro.getPosition())){
					manager.addItem(centro);
				}
			}
		}
		// Forwarded so the cluster manager still reacts to zoom. cluster() then re-renders with
		// the updated items.
		manager.onCameraChange(position);
		manager.cluster();
	}

	public void removeItems() {
		this.manager.clearItems();
	}


}
