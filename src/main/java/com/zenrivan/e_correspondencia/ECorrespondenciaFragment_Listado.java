/*
 * Shows the user's correspondence mailbox from the ECorrespondenciaVO cached in BuzonIntegrator,
 * and passes adapter events on to the host activity. On each resume it picks one of three paths:
 * ask the host for an initial search when nothing is cached, show the list when any of the four
 * item lists has entries, or show the empty panel. The adapter, its layout manager and a
 * swipe-to-mark-read handler are built once. Later calls only refresh the adapter. In the error
 * and empty states a signature-inbox button can appear, labelled with the number of pending
 * signatures.
 */
package com.zenrivan.e_correspondencia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.CoreUtils;

import java.util.Objects;

public class ECorrespondenciaFragment_Listado extends Fragment implements OnECorrespondenciaAdapterListener{

    /**
     * The host activity must implement this interface; onAttach enforces it. Most adapter
     * callbacks in this fragment are passed straight through to it.
     */
    public interface OnECorrespondenciaListadoListener {
        void onPagination(String hash, ObjetoBusquedaCorrespondencia objetoBusqueda, Fragment fragment);
        void onLoadConfiguration();
        void onDocumentacionPendienteClick(String nuc, String nombre, int tipo);
        void onFirmaPendienteClick(String idSolicitud);
        void onMetadataValuesCheck(ECorrespondenciaViewHolder holder, int position, ECorrespondenciaAdapter adapter);
        void onBusquedaInicial();
        void launchEnterpriseSignatureInbox();
        void launchChat(String contrato);
        String getHashABuscar();
    }

    /**
     * The adapter stays null until the first showEcorrespondencia call. It is reset to null when
     * the cache is empty, so the next data set builds a new adapter and swipe helper.
     */
    public ECorrespondenciaAdapter adapter;
    public RelativeLayout rlError;
    public RecyclerView listadoCorrespondencia;
    public TextView reintentar;
    public TextView tvSinMensajes;
    public RelativeLayout rlSinMensajes;

    public OnECorrespondenciaListadoListener listener;
    public View showMailbox;
    public TextView tvTitulo;
    public TextView tvSubtitulo;
    public View rlErrorBotonCorrespondencia;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment.
     */
    public ECorrespondenciaFragment_Listado(){
    }

    public ECorrespondenciaAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ECorrespondenciaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails right away, with a ClassCastException
        // naming the context.
        try {
            listener = (OnECorrespondenciaListadoListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar OnECorrespondenciaListadoListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ecorrespondencia_listado,container,false);
        
        listadoCorrespondencia = (RecyclerView)view.findViewById(R.id.rv_correspondencia);
        rlError = (RelativeLayout) view.findViewById(R.id.rl_error);
        rlSinMensajes = (RelativeLayout) view.findViewById(R.id.rl_sin_mensajes);
        tvSinMensajes = (TextView) view.findViewById(R.id.tv_sin_mensajes_titulo);
        reintentar = (TextView) view.findViewById(R.id.tv_reintentar);
        showMailbox = view.findViewById(R.id.root_view);
        rlErrorBotonCorrespondencia = view.findViewById(R.id.rl_error_boton_ecorrespondencia);
        tvTitulo = (TextView) view.findViewById(R.id.tv_titulo);
        tvSubtitulo = (TextView) view.findViewById(R.id.tv_fecha);

        reintentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is made visible and the error, button and empty panels are hidden
                // before the retry path is chosen.
                showListado();
                // Retry starts the initial search when there is no adapter or it holds no list. An
                // adapter with data falls to the back action instead.
                if (getAdapter()==null || getAdapter().getListado()==null) {
                    listener.onBusquedaInicial();
                }else{
                    // Skipping the back press while the activity is already finishing avoids
                    // acting on an activity that is being torn down.
                    if(!getActivity().isFinishing()){
                        getActivity().onBackPressed();
                    }
                }
            }
        });

        // This click requires the host to be an ECorrespondenciaActivity. requireNonNull throws if
        // the fragment is no longer attached.
        showMailbox.setOnClickListener(signatureView -> ((ECorrespondenciaActivity) Objects.requireNonNull(getActivity())).launchEnterpriseSignatureInbox());

        return view;
    }

    @Override
    public void onLoadConfiguration() {
        if(listener != null){
            listener.onLoadConfiguration();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The mailbox screen event is logged on every resume, including returns from other
        // screens.
        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_SCR_BUZON);

        ECorrespondenciaVO ecorrespondencia = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();

        if(ecorrespondencia==null){
            adapter = null;
            // A missing cache clears the adapter and asks the host for an initial search. That
            // search is expected to deliver data through showEcorrespondencia.
            listener.onBusquedaInicial();
        }else if(ecorrespondencia.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size()>0
            || ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size()>0
            || ecorrespondencia.getECorrespondenciaFirmasDiferidas().getExpedientes().size()>0
            || ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size()>0){
            // Any single non-empty list is enough. For example, 0 notifications and 2 pending
            // signature requests still shows the list.
            showEcorrespondencia(ecorrespondencia);
        }else if(ecorrespondencia.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size()==0
                    && ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size()==0
                    && ecorrespondencia.getECorrespondenciaFirmasDiferidas().getExpedientes().size()==0
                    && ecorrespondencia.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size()==0){
            showEmpty();
        }else{
            showError();
        }
    }

    /**
     * The error panel replaces the list and the empty panel. showButtonMailbox decides whether the
     * signature-inbox button appears alongside it.
     */
    public void showError(){
        showButtonMailbox();
        listadoCorrespondencia.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_SCR_BUZON);
        rlSinMensajes.setVisibility(View.GONE);
    }

    public void showEmpty()
    {
        showButtonMailbox();
        listadoCorrespondencia.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.VISIBLE);
        // The title is set here and not left to the layout, so the empty panel always shows the
        // no-messages text.
        tvSinMensajes.setText(getString(R.string.ecorrespondencia_sin_mensajes_titulo));
        rlError.setVisibility(View.GONE);
    }

    public void showListado()
    {
        listadoCorrespondencia.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
        // The signature-inbox button is hidden whenever the list is shown; it is only offered in
        // the error and empty states.
        rlErrorBotonCorrespondencia.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.GONE);
    }

    public void showEcorrespondencia(ECorrespondenciaVO ecorrespondencia)
    {
        if(adapter == null) {
            // The adapter is told whether notification settings are available at build time. Later
            // calls do not rebuild it; they run checkNotificationsDisabled.
            adapter = new ECorrespondenciaAdapter(getActivity(), ecorrespondencia, BuzonIntegrator.getBuzonIntegration().isNotificationConfigAvailable(), false, this);
            adapter.setShowConfiguration(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            listadoCorrespondencia.setLayoutManager(mLayoutManager);
            listadoCorrespondencia.setAdapter(adapter);

            SwipeReadUnreadCallback swipeReadUnreadCallback = new SwipeReadUnreadCallback(getContext()) {
                @Override
                public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    try {
                        // solo se pueden deslizar los elementos de tipo 1
                        if (adapter.getItemViewType(viewHolder.getAdapterPosition()) == 1) {
                            return super.getSwipeDirs(recyclerView, viewHolder);
                        }
                    }catch (Exception e){

                    }

                    return 0;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                    super.onSwiped(viewHolder, i);

                    ECorrespondenciaAdapter.MarcarLeidoListener marcarLeidoListener = new ECorrespondenciaAdapter.MarcarLeidoListener() {
                        @Override
                        public void estadoActualizado() {
                            adapter.notifyDataSetChanged();
                        }
                    };

                    // Swipe direction 4 is ItemTouchHelper.LEFT, so the flag is true only for a
                    // left swipe. The list is redrawn once the adapter reports that the state was
                    // updated.
                    adapter.comandoMarcarLeido((ECorrespondenciaViewHolder) viewHolder, viewHolder.getAdapterPosition(), i==4, marcarLeidoListener);
                }
            };

            ItemTouchHelper helper = new ItemTouchHelper(swipeReadUnreadCallback);
            helper.attachToRecyclerView(listadoCorrespondencia);

            adapter.notifyDataSetChanged();
            // When the host holds a target hash, the list jumps to that item right after it is
            // first built.
            if(listener.getHashABuscar()!=null){
                scrollToHashId(listener.getHashABuscar());
            }
        }else{
            adapter.checkNotificationsDisabled();
            adapter.notifyDataSetChanged();
        }


    }

    public void scrollToHashId(String hashId){
        boolean encontrado = false;

        // The search is linear and case-insensitive, skips items with no hash, and stops at the
        // first match. This requires the adapter to exist and its items to be
        // DocumentoECorrespondenciaVO.
        for(int i = 0; i < getAdapter().getListado().size() && encontrado == false; i++){
            if(((DocumentoECorrespondenciaVO) adapter.getListado().get(i)).getNotifHashID()!= null &&
                    ((DocumentoECorrespondenciaVO) adapter.getListado().get(i)).getNotifHashID().equalsIgnoreCase(hashId)){
                listadoCorrespondencia.scrollToPosition(i);
                final int position = i;
                // After 100 ms the scrolled-to row should be laid out, and it is then clicked to
                // open it. If its view holder is still not bound, nothing is clicked.
                listadoCorrespondencia.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(listadoCorrespondencia.findViewHolderForAdapterPosition(position) != null){
                            listadoCorrespondencia.findViewHolderForAdapterPosition(position).itemView.performClick();
                        }
                    }
                }, 100);
                encontrado = true;
            }
        }

        if(!encontrado){
            // When no item matches, the list scrolls to its last position; for example, with 12
            // items it scrolls to index 11.
            listadoCorrespondencia.scrollToPosition(getAdapter().getListado().size() - 1);
        }
    }


    public void gotoTop(){
        listadoCorrespondencia.smoothScrollToPosition(0);
    }

    @Override
    public void onPagination(String hash) {
        if(listener != null){
            // Pages are requested by hash alone. The search object is null, and this fragment is
            // passed so the host knows which fragment to update.
            listener.onPagination(hash,null,this);
        }
    }

    @Override
    public void onMetadataValuesCheck(ECorrespondenciaViewHolder holder, int position, ECorrespondenciaAdapter adapter) {
        listener.onMetadataValuesCheck(holder, position, adapter);
    }

    @Override
    public void onFirmaPendienteClick(String idSolicitud) {
        listener.onFirmaPendienteClick(idSolicitud);
    }

    @Override
    public void onDocumentacionPendienteClick(String nuc, String titulo, int tipoExpediente) {
        listener.onDocumentacionPendienteClick(nuc, titulo, tipoExpediente);
    }

    @Override
    public void launchChat(String contractId) {
        listener.launchChat(contractId);
    }

    @Override
    public void launchEnterpriseSignatureInbox() {
        listener.launchEnterpriseSignatureInbox();
    }

    private String getUnsignedItemMessage(int unsignedItems) {
        // A count of 0 uses its own string instead of the plural resource. For example, 3 uses the
        // plural with 3 as both the quantity and the format argument.
        if(unsignedItems == 0){
            return getActivity().getString(R.string.no_unsigned_item_description);
        }
        return getActivity().getResources().getQuantityString(R.plurals.unsigned_items_description, unsignedItems, unsignedItems);
    }

    private void showButtonMailbox() {
        // The button is shown only when the integration supports a signature inbox; otherwise it
        // is hidden.
        if(BuzonIntegrator.getBuzonIntegration().supportSigntaureInbox()){
            int unsignedItemsNumber = BuzonIntegrator.getBuzonIntegration().pendingSignatures();

            tvTitulo.setText(getUnsignedItemMessage(unsignedItemsNumber));
            rlErrorBotonCorrespondencia.setVisibility(View.VISIBLE);
            tvSubtitulo.setText(R.string.buzon_de_firmas);
        } else {
            rlErrorBotonCorrespondencia.setVisibility(View.GONE);
        }
    }
}
