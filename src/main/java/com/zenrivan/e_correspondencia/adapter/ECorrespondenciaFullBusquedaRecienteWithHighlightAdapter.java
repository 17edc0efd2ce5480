/*
 * Lists recent searches with each occurrence of the current query shown in bold, and narrows the
 * list as the query changes through the Filterable filter. The full list is copied once at
 * construction into allItemList; filtering always scans that copy and replaces itemList with the
 * matches, while search holds the query that binding highlights. Taps pass the row's title to the
 * listener.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.OnBusquedaClickListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter extends RecyclerView.Adapter<ECorrespondenciaBusquedaRecienteViewHolder> implements Filterable {

    public List<ECorrespondenciaBusquedaRecienteModel> allItemList;
    public List<ECorrespondenciaBusquedaRecienteModel> itemList;
    public OnBusquedaClickListener listener;
    public Context context;
    /**
     * The query used for bolding; when it is null or empty, titles are shown plain.
     */
    public String search;

    public ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter(Context context, String searchText, List<ECorrespondenciaBusquedaRecienteModel> itemList, OnBusquedaClickListener listener) {
        this.itemList = itemList;
        this.listener = listener;
        this.context = context;
        this.search = searchText;
        // A separate copy, so filter results that replace itemList never shrink the set later
        // queries search, and a wider query can bring rows back.
        allItemList = new ArrayList<>();
        allItemList.addAll(itemList);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                List<ECorrespondenciaBusquedaRecienteModel> filteredList = new ArrayList<>();

                if (allItemList == null){
                    allItemList = itemList;
                }
                // With a null query, values is left unset rather than set to an empty list.
                if (charSequence != null){
                    if (allItemList != null & allItemList.size() > 0){
                        for (ECorrespondenciaBusquedaRecienteModel recientes: allItemList) {
                            String titulo = recientes.getTitulo().toLowerCase();
                            if (titulo.contains(charSequence.toString())){
                                filteredList.add(recientes);
                            }
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list, then rebinds every row so the new query is highlighted.
                // Stored here, on the main thread, so that later binds highlight the latest query.
                search = charSequence.toString();
                itemList = (ArrayList<ECorrespondenciaBusquedaRecienteModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public ECorrespondenciaBusquedaRecienteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecorrespondencia_busqueda_reciente, parent, false);
        return new ECorrespondenciaBusquedaRecienteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ECorrespondenciaBusquedaRecienteViewHolder holder, int position) {
        // The stored search is read at bind time, so rows rebound after publishResults bold the
        // latest query.
        holder.tituloBusqueda.setText(highlightText(search, itemList.get(position).getTitulo()));
        holder.tituloBusqueda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is looked up in whatever itemList holds when
                // the tap happens.
                listener.onBusquedaClick(itemList.get(position).getTitulo());
            }
        });
    }

    /**
     * Returns the original text unchanged when there is nothing to bold; otherwise it returns a
     * copy of the original with bold spans.
     */
    public CharSequence highlightText(String search, String originalText) {
        if(search == null || search.equalsIgnoreCase("")) return  originalText;
        // Decomposing to NFD and dropping combining marks strips accents before lowercasing, so
        // the title is matched without regard to case or accents, and the positions found here are
        // applied to the original text. Example: "Café" becomes "cafe", and the search "cafe"
        // bolds positions 0 to 4 of "Café".
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
        int start = normalizedText.indexOf(search);
        if(start < 0) {
            return originalText;
        }else {
            Spannable highlighted = new SpannableString(originalText);
            while ( start >= 0 ) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // Both ends are clamped to the original length, so a span never runs past the text
                // it marks even if the normalized text is longer.
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + search.length(), originalText.length());
                highlighted.setSpan(boldSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The next search resumes at the end of the bolded range, so matches never
                // overlap; for example, "aa" in "aaaa" bolds 0 to 2 and 2 to 4.
                start = normalizedText.indexOf(search, spanEnd);
            }
            return highlighted;
        }
    }
}
