/*
 * Customises how the clustering library draws single centre markers. Each item gets an icon chosen
 * by its centre type, plus a title and snippet taken from its name and address. Groups of items
 * keep the library's default cluster drawing.
 */
package com.braroto.login.maps;

import android.content.Context;

import com.braroto.login.R;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Renderizador de los markers de oficinas y cajeros ({@link OficinaClusterItem}).
 */
public class OficinaClusterRenderer extends DefaultClusterRenderer<OficinaClusterItem>  {

    // region Members
    public BitmapDescriptor cajero = BitmapDescriptorFactory.fromResource(R.drawable.icon_localizacion_cajero);
    /**
     * Each descriptor is created once per renderer and shared by every marker that renderer draws.
     */
    public BitmapDescriptor oficina = BitmapDescriptorFactory.fromResource(R.drawable.icon_oficina);
    public BitmapDescriptor oficinapm = BitmapDescriptorFactory.fromResource(R.drawable.icon_oficinas_pm_mini);
    // endregion

    // region Constructors
    public OficinaClusterRenderer(Context context, com.google.android.gms.maps.GoogleMap map, ClusterManager<OficinaClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }
    // endregion

    // region Overrided methods


    /**
     * Pinta el renderizado de los markers individuales.
     *
     * @param item          item del marker
     * @param markerOptions opciones para el marker
     */
    @Override
    public void onBeforeClusterItemRendered(OficinaClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);

        CentroSQLVO centro = item.getCentro();

        // A cajero centre always gets the cajero icon, even if it is also pm; other pm centres get
        // oficinapm and the rest get oficina. String.valueOf turns a null name into the text
        // "null".
        markerOptions.icon(centro.isCajero() ? cajero : centro.isPm() ? oficinapm : oficina)
                .title(String.valueOf(item.getName()))
                .snippet(item.getAddress());
    }

    @Override
    public void onClusterItemRendered(OficinaClusterItem clusterItem, Marker marker) {
      super.onClusterItemRendered(clusterItem, marker);
    }

    // endregion
}
