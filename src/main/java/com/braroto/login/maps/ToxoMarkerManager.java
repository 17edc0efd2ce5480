package com.braroto.login.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

/**
 * Gestiona los items del ClusterManager según la región visible del mapa, escuchando los cambios de cámara.
 *
 */
public class ToxoMarkerManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener {
    public ToxoMapFragment padre;
    /**
     * When true, camera moves keep the current items instead of rebuilding them from the visible
     * region.
     */
    public boolean mostrandoRuta = false;
    public ClusterManager<OficinaClusterItem> manager;
    public GoogleMap mMap;

    /**
     * Constructor principal de la clase.
     *
     * @param padre      El fragmento del mapa que aporta la lista de centros.
     * @param map        El mapa principal donde se cargará.
     * @param clausrMngr La clase de Google para gestionar los clusters.
     */
    public ToxoMarkerManager(ToxoMapFragment padre, GoogleMap map, ClusterManager clausrMngr) {
        this.padre = padre;
        mMap = map;
        manager = clausrMngr;
        // Replaces any camera listener set before on the map. The ClusterManager then only hears
        // camera changes through onCameraChange here.
        mMap.setOnCameraChangeListener(this);

    }

    public boolean isMostrandoRuta() {
        return mostrandoRuta;
    }

    public void setMostrandoRuta(boolean mostrandoRuta) {
        this.mostrandoRuta = mostrandoRuta;
    }

    public void addItem(OficinaClusterItem item) {
        manager.addItem(item);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // With no route shown, every camera move rebuilds the items from only the centres inside
        // the visible bounds, so off-screen centres are dropped. The clustering then runs again on
        // every move, whether or not the items were rebuilt.
        LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        if (!isMostrandoRuta()) {
            manager.clearItems();
            for (OficinaClusterItem par : padre.getListaCentros())
                if (bounds.contains(par.getPosition())) {
                    // Sólo los visibles
                    manager.addItem(par);
                }
        }
        manager.onCameraChange(position);
        manager.cluster();
    }

    public void removeItems() {
        manager.clearItems();

    }
}
