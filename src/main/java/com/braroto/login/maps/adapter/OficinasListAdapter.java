/*
 * Builds the office list rows by showing, for each OficinaClusterItem, the centro's name, its
 * phone, a distance text and a PM or standard icon; clicking a row asks the MapControllerIface to
 * show that item on the map. The list is held by reference through setDataList, so getCount,
 * getItem and getView all read whichever list was last set. Distance is shown in metres below 1 km
 * and in kilometres otherwise. When the item has no location, the distance is replaced by a "not
 * available" string.
 */
package com.braroto.login.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;
import com.braroto.login.maps.interfaces.MapControllerIface;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OficinasListAdapter extends BaseAdapter {

	public Context contexto;
	public ArrayList<OficinaClusterItem> dataList;
	/**
	 * Always two decimals with grouping; the separators follow the default locale, e.g. 1234.5
	 * gives "1,234.50" where comma groups and dot marks decimals.
	 */
	public DecimalFormat df = new DecimalFormat("##,##0.00");
	
	public MapControllerIface mapController;
	
	// Esta classe servira como um Gerenciador das VIEWS
	static class OficinasViewHolder {
		public TextView description;
		public TextView distance;
		public TextView phone;
		public ImageView icon;
	}
	
	public OficinasListAdapter(Context aContext, MapControllerIface mapController, ArrayList<OficinaClusterItem> aItem) {
		this.contexto = aContext;
		setDataList(aItem);
		
		this.mapController = mapController;
	}

	@Override
	public int getCount() {
		return getDataList().size();
	}

	@Override
	public Object getItem(int position) {
		return getDataList().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id does not stay with an item if the list is reordered.
		return position;
	}

	public ArrayList<OficinaClusterItem> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<OficinaClusterItem> dataList) {
		this.dataList = dataList;
	}
	
	// E nesse metodo onde percorremos a lista
	// Usamos o HOLDER para evitar sobrecarga de variaveis no Aparelho
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final OficinaClusterItem mDataItem = getDataList().get(position);
		
		OficinasViewHolder holder;
		View row;
		
		if (convertView == null) {
			row = LayoutInflater.from(contexto).inflate(R.layout.oficinas_list_item, null);
			holder = new OficinasViewHolder();
			row.setTag(holder);
		} else {
			row = convertView;
			holder = (OficinasViewHolder)row.getTag();
		}

		holder.description = (TextView)row.findViewById(R.id.oficinaDescripcion);
		holder.distance = (TextView)row.findViewById(R.id.oficinaDistancia);
		holder.phone = (TextView)row.findViewById(R.id.oficinaTelefono);
		holder.icon = (ImageView)row.findViewById(R.id.iconoTipoOficina);
		
		final OficinasViewHolder fHolder = holder;
		
		// Seta o Nome no campo
		holder.description.setText(mDataItem.getCentro().getName());

		if (mDataItem.getMyLocation() != null) {
			// Mostrar distancia
			String distancia;

			// Example: 0.35 km is below 1, so it becomes 350 and shows "350.00 m"; 2.5 km shows
			// "2.50 Km".
			if (mDataItem.getDistanceToMyPositionKM() < 1) {
				distancia = df.format((mDataItem.getDistanceToMyPositionKM() * 1000)) + " m";
			} else {
				distancia = df.format(mDataItem.getDistanceToMyPositionKM()) + " Km";
			}
	 		
	 		// The formatted distance is passed as the format argument of the maps_list_distance
	 		// resource string.
	 		holder.distance.setText(String.format(contexto.getResources().getString(R.string.maps_list_distance), distancia));
		} else {
	 		holder.distance.setText(contexto.getResources().getString(R.string.maps_no_disponible));
	 	}
		
		// Seta o telefone no campo
		holder.phone.setText(mDataItem.getCentro().getPhone());
		
		// Num clique simples mostra a localizacao no mapa
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mDataItem is final so the anonymous listener captures this position's item; the
				// listener is replaced on every bind, so a recycled row clicks through to its
				// current item.
				mapController.mostrarLocalizacion(mDataItem);
			}
		});
		
		// Both branches set the icon so a recycled row never keeps the old one.
		if (mDataItem.getCentro().isPm()) {
			fHolder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
		} else {
			fHolder.icon.setImageResource(R.drawable.icon_marcador_listado);
		}
				
		return row;
	}

}
