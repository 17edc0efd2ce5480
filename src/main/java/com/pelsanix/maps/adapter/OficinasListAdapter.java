/*
 * Builds the office list rows, each showing the centre's name, its distance from the user's
 * position, its phone and a type icon, and routes a row tap to the map controller. Items come from
 * a list held by reference through setDataList, and getCount and getView read that same list, so
 * changes to it appear only after the list view redraws.
 */
package com.pelsanix.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.interfaces.MapControllerIface;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * ListAdapter que rellena la lista de oficinas con su distancia y telefono.
 *
 */
public class OficinasListAdapter extends BaseAdapter {
    public Context contexto;
    public ArrayList<OficinaClusterItem> dataList;
    public MapControllerIface mapController;
    /**
     * Shared by every row; it formats with two decimals and digit grouping, e.g. 1234.5 becomes
     * "1,234.50" under a locale that groups with commas.
     */
    public DecimalFormat df = new DecimalFormat("##,##0.00");

    public OficinasListAdapter(Context _contexto, MapControllerIface _mapController, ArrayList<OficinaClusterItem> _oficinas) {
        contexto = _contexto;
        setDataList(_oficinas);
        mapController = _mapController;
    }

    static class OficinasViewHolder {
        public TextView description;
        public TextView distance;
        public TextView phone;
        public ImageView icon;
    }

    @Override
    public int getCount() {
        return getDataList().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Object getItem(int index) {
        return getDataList().get(index);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OficinaClusterItem item = getDataList().get(position);
        // A tagged holder is created only for new rows; its view fields are filled again below on
        // every call, for new and recycled rows alike.
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(contexto);
            convertView = vi.inflate(R.layout.oficinas_list_item, null);
            OficinasViewHolder holder = new OficinasViewHolder();
            convertView.setTag(holder);
        }

        OficinasViewHolder viewHolder = (OficinasViewHolder) convertView.getTag();
        viewHolder.description = convertView.findViewById(R.id.oficinaDescripcion);
        viewHolder.distance = convertView.findViewById(R.id.oficinaDistancia);
        viewHolder.phone = convertView.findViewById(R.id.oficinaTelefono);
        viewHolder.icon = convertView.findViewById(R.id.iconoTipoOficina);

        viewHolder.description.setText(item.getCentro().getName());

        // Without a known user location the distance shows the not-available text instead of a
        // number.
        if (item.getMyLocation() != null) {
            String distanceString;
            // Distances under one kilometre are shown in metres, e.g. 0.35 km gives "350.00 m",
            // while 2.5 km gives "2.50 Km".
            if (item.getDistanceToMyPositionKM() < 1.0f) {
                distanceString = df.format(item.getDistanceToMyPositionKM() * 1000) + " m";
            } else {
                distanceString = df.format(item.getDistanceToMyPositionKM()) + " Km";
            }
            viewHolder.distance.setText(String.format(contexto.getResources().getString(R.string.maps_list_distance), distanceString));
        } else {
            viewHolder.distance.setText(contexto.getResources().getString(R.string.maps_no_disponible));
        }

        viewHolder.phone.setText(item.getCentro().getPhone());

        // The listener is replaced on every bind, so a recycled row opens the item now at this
        // position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                mapController.mostrarLocalizacion(item);
            }
        });

        if (item.getCentro().isPm()) {
            viewHolder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
        } else {
            viewHolder.icon.setImageResource(R.drawable.icon_marcador_listado);
        }
        return convertView;
    }

    public void setDataList(ArrayList<OficinaClusterItem> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<OficinaClusterItem> getDataList() {
        return dataList;
    }
}
