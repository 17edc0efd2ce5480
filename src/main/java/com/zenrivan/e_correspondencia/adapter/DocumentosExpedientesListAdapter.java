/*
 * Backs a list of documents where each row shows a document's description and reports a tap on the
 * whole row to the selection listener with that row's document. The list is held by reference and
 * setDataList only swaps it, so a caller that changes or replaces it must notify the adapter
 * itself.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.DocumentSelectionListener;
import com.elroro.vo.DocumentoExpedienteVO;

import java.util.ArrayList;

public class DocumentosExpedientesListAdapter extends BaseAdapter{

    public Context contexto;

    public ArrayList<DocumentoExpedienteVO> dataList;
    
    public DocumentSelectionListener mListener;

    /**
     * The list must be non-null before the adapter is counted or bound, since getCount and getView
     * use it directly.
     */
    public DocumentosExpedientesListAdapter(Context context, DocumentSelectionListener listener, ArrayList<DocumentoExpedienteVO> listaDocumentos) {
        super();
        contexto = context;
        setDataList(listaDocumentos);
        mListener = listener;       
    }

    @Override
    public int getCount() {
        return this.getDataList().size();
    }

    public ArrayList<DocumentoExpedienteVO> getDataList() {
        return dataList;
    }

    @Override
    public Object getItem(int position) {
        return this.getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they change whenever items are inserted or removed.
        return position;
    }

    public void setDataList(ArrayList<DocumentoExpedienteVO> dataList) {
        this.dataList = dataList;
    }

    @Override
    public View getView(int index, View vi, ViewGroup parent) {
        final DocumentoExpedienteVO documentoExpedienteVO = this.getDataList().get(index);
        OficinasViewHolder holder = null;
        if (vi == null) {
        	// Inflated with no parent, so layout parameters on the row's root element are not
        	// applied.
        	vi = LayoutInflater.from(contexto).inflate(R.layout.documentos_expedientes_list_item, null);
            holder = new OficinasViewHolder();
            vi.setTag(holder);
        }
        // Views are looked up again on every bind, so the holder's fields always point into the
        // current row view.
        holder = (OficinasViewHolder) vi.getTag();
        holder.descripcion = vi.findViewById(R.id.docExpDescripcion);
        holder.clip = vi.findViewById(R.id.docExpClip);
        holder.descripcion.setText(documentoExpedienteVO.getDescripcion());
        // A new listener on each bind captures this row's document, so a recycled view reports the
        // item it now shows; taps do nothing when no listener was given.
        vi.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(mListener != null){
					mListener.onViewItemSelected(documentoExpedienteVO);
				}
				
			}
		});

        return vi;
    }
    
    static class OficinasViewHolder {
        public TextView descripcion;
        public ImageView clip;
    }
    
}
