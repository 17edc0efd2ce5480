/*
 * Fills a search list with one row per office cluster item, showing its viewable name and an icon
 * chosen by the item's centre type. Rows are reused through a ViewHolder stored in the view tag,
 * so lookups by id happen only when a row is first inflated.
 */
package com.pelsanix.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;

import java.util.List;

/**
 * Adaptador para la vista de buscador de oficinas.
 *
 */
public class OficinaSearcherArrayAdapter extends ArrayAdapter<OficinaClusterItem> {

    public OficinaSearcherArrayAdapter(Context context, List<OficinaClusterItem> items) {
        super(context, R.layout.item_oficina_search, items);
    }

    static class ViewHolder {
        public TextView name;
        public ImageView icon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        if (rowView == null) {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            rowView = inflater.inflate(R.layout.item_oficina_search, null);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.name = rowView.findViewById(R.id.text1);
            viewHolder.icon = rowView.findViewById(R.id.iconoTipoOficina);

            rowView.setTag(viewHolder);
        }

        // New and recycled rows both carry the holder set above, so this cast holds for any row
        // produced by this method.
        ViewHolder holder = (ViewHolder) rowView.getTag();

        OficinaClusterItem item = getItem(position);

        holder.name.setText(item.getViewableName());

        // Centres whose isPm() is true get the PM marker; all others get the plain list marker.
        if (item.getCentro().isPm()) {
            holder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
        } else {
            holder.icon.setImageResource(R.drawable.icon_marcador_listado);
        }

        return rowView;
    }
}
