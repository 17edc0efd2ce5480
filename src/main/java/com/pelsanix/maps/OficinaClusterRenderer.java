/*
 * Draws each office cluster item as a marker whose icon depends on the centre's type, with the
 * item's name as the title and its address as the snippet.
 */
package com.pelsanix.maps;

import android.content.Context;

import com.pelsanix.R;
import com.pelsanix.vo.CentroSQLVO;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class OficinaClusterRenderer extends DefaultClusterRenderer<OficinaClusterItem> {

	/**
	 * Built once per renderer and shared by every marker it draws.
	 */
	public BitmapDescriptor cajero= BitmapDescriptorFactory.fromResource(R.drawable.icon_localizacion_cajero);
	public BitmapDescriptor oficina= BitmapDescriptorFactory.fromResource(R.drawable.icon_oficina);
	public BitmapDescriptor oficinapm= BitmapDescriptorFactory.fromResource(R.drawable.icon_oficinas_pm_mini);
	
	public OficinaClusterRenderer(Context context, GoogleMap map,
			ClusterManager<OficinaClusterItem> clusterManager) {
		super(context, map, clusterManager);
	}

	@Override
	public void onBeforeClusterItemRendered(OficinaClusterItem item,
			MarkerOptions markerOptions) {
		super.onBeforeClusterItemRendered(item, markerOptions);
		CentroSQLVO centro=item.getCentro();
		BitmapDescriptor bdrawable;
		// The cajero check comes first, so a centre that is both cajero and pm gets the cajero
		// icon; any other centre gets the oficina icon.
		if(centro.isCajero()) {
			bdrawable=cajero;
		}else {
			if(centro.isPm()) {
				bdrawable=oficinapm;
			}else {
				bdrawable=oficina;
			}
		}

		// String.valueOf makes a null name appear as the text "null" rather than failing.
		markerOptions.icon(bdrawable)
		.title(String.valueOf(item.getName()))
		.snippet(item.getAddress());
	}

	@Override
	public void onClusterItemRendered(OficinaClusterItem clusterItem,
			Marker marker) {

		super.onClusterItemRendered(clusterItem, marker);
	}

}
