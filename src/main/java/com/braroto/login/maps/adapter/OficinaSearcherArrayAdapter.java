/*
 * Fills a search-result list in which each OficinaClusterItem becomes a row with its viewable name
 * and an icon chosen by whether its centro is flagged PM. Rows are recycled through a ViewHolder
 * stored as the view's tag, so the lookups by id run only when a row is first inflated.
 */
package com.braroto.login.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;

import java.util.List;

public class OficinaSearcherArrayAdapter extends ArrayAdapter<OficinaClusterItem> {

    /**
     * Caches the row's text and icon views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        public TextView text;
        public ImageView icon;
    }

    public OficinaSearcherArrayAdapter(Context context, List<OficinaClusterItem> searcherArray) {
        super(context, R.layout.item_oficina_search, searcherArray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_oficina_search, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.text1);
            holder.icon = (ImageView) view.findViewById(R.id.iconoTipoOficina);
            view.setTag(holder);
        } else {
            // A convertView handed back by the list carries the ViewHolder set on it when it was
            // inflated here.
            holder = (ViewHolder)convertView.getTag();
            view = convertView;
        }

        final ViewHolder fholder= holder;

        OficinaClusterItem item = getItem(position);
        fholder.text.setText(item.getViewableName());

        // The icon is set in both branches because a recycled row would otherwise keep the
        // previous item's image.
        if (item.getCentro().isPm()) {
            fholder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
        } else {
            fholder.icon.setImageResource(R.drawable.icon_marcador_listado);
        }

        return view;
    }
}
