/*
 * Builds the mailbox rows from an ECorrespondenciaVO and handles taps on them. Outside search,
 * pending signature requests, documentation requests and case files go first, then the
 * notification messages, then a pagination marker while the last page reports more. Binding the
 * marker asks the listener once for the next page, and loadMoreItems swaps the marker for the new
 * items and re-arms that request. A tap on a message toggles its expansion, asks the listener for
 * metadata and sends the read state through a model action; other rows go to the listener or open
 * a case-file activity. Every element of listado is read back by casting to
 * DocumentoECorrespondenciaVO, so nothing else may be added to it.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.R;
import com.zenrivan.actions.DocumentosExpedientesActivityAction;
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity;
import com.zenrivan.e_correspondencia.listener.AdapterClickListener;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMarcarLeidoModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.utils.DateUtil;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaMensajeNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaSolicitudDocumentacionVO;
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasVO;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;

import java.util.ArrayList;
import java.util.Hashtable;

import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO;

/**
 * The mailbox rows: signature requests, documentation requests and case files first, then the
 * messages, and a last row that asks for the next page while the server has more. A tap on a
 * message expands it (asking for its metadata) and marks it read.
 */
public class ECorrespondenciaAdapter extends RecyclerView.Adapter<ECorrespondenciaViewHolder> implements AdapterClickListener {

    /**
     * Runs once the read-state request ends, on success or error. It also runs at once when the
     * position holds no message, so the caller's redraw happens in every case.
     */
    public interface MarcarLeidoListener {
        void estadoActualizado();
    }

    public Context context;
    /**
     * Rows in display order, mixing request, case-file and message objects. When the pagination
     * marker is present it is always the last element.
     */
    public ArrayList<Object> listado;
    /**
     * The last page received. Its pagina number and hay_mas flag decide the next page requested
     * and whether a marker row is appended.
     */
    public ECorrespondenciaNotificacionesVO notificaciones;
    /**
     * True only when the constructor got TRUE, or later when the integration reports notification
     * settings as available. It gates onLoadConfiguration.
     */
    public boolean configuracionDisponible;
    public boolean esBusqueda;
    public boolean showConfiguration;
    /**
     * Set when the marker row is bound and a page is requested. Only loadMoreItems clears it, so
     * rebinding the marker in the meantime asks for nothing more.
     */
    public boolean paginando;
    public OnECorrespondenciaAdapterListener listener;

    public ECorrespondenciaAdapter(Context context, ECorrespondenciaVO ecorrespondencia, Boolean configuracionDisponible, boolean esBusqueda, OnECorrespondenciaAdapterListener listener) {
        this.context = context;
        // A null Boolean counts as false.
        this.configuracionDisponible = configuracionDisponible != null && configuracionDisponible;
        this.esBusqueda = esBusqueda;
        this.listener = listener;
        listado = new ArrayList<>();
        ECorrespondenciaFirmasDiferidasVO firmas = ecorrespondencia.getECorrespondenciaFirmasDiferidas();
        // Search results show messages only, so requests and case files are skipped when
        // esBusqueda is true.
        if (!esBusqueda && firmas != null) {
            listado.addAll(firmas.getSolicitudes_firma());
            listado.addAll(firmas.getSolicitudes_documentos());
            listado.addAll(firmas.getExpedientes());
        }
        notificaciones = ecorrespondencia.getECorrespondenciaNotificaciones();
        if (notificaciones != null) {
            listado.addAll(notificaciones.getListaItemsCorrespondencia());
        }
        addPagination();
    }

    private void addPagination() {
        // The marker row carries only LOADELEMENTS_TYPE and has no content of its own.
        if (notificaciones != null && notificaciones.getHay_mas()) {
            listado.add(new DocumentoECorrespondenciaVO(DocumentoECorrespondenciaVO.LOADELEMENTS_TYPE));
        }
    }

    public ArrayList<Object> getListado() {
        return listado;
    }

    public void setShowConfiguration(boolean showConfiguration) {
        this.showConfiguration = showConfiguration;
        // Configuration is loaded only when it is asked for, is available and a listener exists.
        if (showConfiguration && configuracionDisponible && listener != null) {
            listener.onLoadConfiguration();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own tipo picks the row type, so a message must report ECORRESPONDENCIA_TYPE
        // to get the message layout.
        return ((DocumentoECorrespondenciaVO) listado.get(position)).getTipo();
    }

    @Override
    public int getItemCount() {
        return listado.size();
    }

    @Override
    public ECorrespondenciaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There are three layouts: the marker, a message, and a shared request layout for every
        // other type, case files included.
        int layout = viewType == DocumentoECorrespondenciaVO.LOADELEMENTS_TYPE ? R.layout.item_ecorrespondencia_paginacion
                : viewType == DocumentoECorrespondenciaVO.ECORRESPONDENCIA_TYPE ? R.layout.item_ecorrespondencia_mensaje
                : R.layout.item_ecorrespondencia_solicitud;
        // The holder gets this adapter as its click target, which routes taps to onItemClick.
        return new ECorrespondenciaViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ECorrespondenciaViewHolder holder, int position) {
        DocumentoECorrespondenciaVO item = (DocumentoECorrespondenciaVO) listado.get(position);
        if (item.getTipo() == DocumentoECorrespondenciaVO.LOADELEMENTS_TYPE) {
            // Reaching the last row asks once for the page after the one shown.
            if (!paginando) {
                paginando = true;
                // For example, if the last page had pagina "3", this asks for "4". pagina must
                // parse as an integer.
                listener.onPagination(String.valueOf(Integer.parseInt(notificaciones.getPagina()) + 1));
            }
            return;
        }
        holder.titulo.setText(item.getTitulo());
        if (item instanceof ECorrespondenciaMensajeNotificacionesVO) {
            ECorrespondenciaMensajeNotificacionesVO mensaje = (ECorrespondenciaMensajeNotificacionesVO) item;
            // The date is shown relative to now by DateUtil, which needs context to be an
            // Activity.
            holder.fecha.setText(DateUtil.differenceBetweenTwoDates((Activity) context, mensaje.getFecha()));
            // The unread dot keeps its space when hidden (INVISIBLE), while the attachment icon
            // collapses (GONE).
            holder.leido.setVisibility(mensaje.isLeido() ? View.INVISIBLE : View.VISIBLE);
            holder.adjunto.setVisibility(mensaje.hasAdjunto() ? View.VISIBLE : View.GONE);
            holder.contenido.setText(mensaje.getTexto());
            holder.contenido.setVisibility(mensaje.isExpandido() ? View.VISIBLE : View.GONE);
            // The second text block shows only when the message is expanded and loadMetadatos has
            // stored metadata with text. Otherwise it is cleared, so a recycled holder never shows
            // another message's metadata.
            boolean conMetadatos = mensaje.isExpandido() && mensaje.metadatos != null && mensaje.metadatos.getTexto() != null;
            holder.contenido2.setText(conMetadatos ? mensaje.metadatos.getTexto() : "");
            holder.contenido2.setVisibility(conMetadatos ? View.VISIBLE : View.GONE);
        } else if (item instanceof ECorrespondenciaSolicitudFirmasVO) {
            // Requests show their subtitle in the date field. Rows of any other class set only the
            // title.
            holder.fecha.setText(((ECorrespondenciaSolicitudFirmasVO) item).getSubtitulo());
        } else if (item instanceof ECorrespondenciaSolicitudDocumentacionVO) {
            holder.fecha.setText(((ECorrespondenciaSolicitudDocumentacionVO) item).getSubtitulo());
        }
    }

    @Override
    public void onItemClick(ECorrespondenciaViewHolder holder, int position) {
        // A negative position, such as RecyclerView.NO_POSITION for a holder no longer bound, is
        // ignored.
        if (position < 0)
            return;
        DocumentoECorrespondenciaVO item = (DocumentoECorrespondenciaVO) listado.get(position);
        switch (item.getTipo()) {
            case DocumentoECorrespondenciaVO.ECORRESPONDENCIA_TYPE:
                ECorrespondenciaMensajeNotificacionesVO mensaje = (ECorrespondenciaMensajeNotificacionesVO) item;
                // The flag is toggled first, so the metadata lookup and the read marking run only
                // when the message expands. Collapsing just redraws the row.
                mensaje.setExpandido(!mensaje.isExpandido());
                if (mensaje.isExpandido()) {
                    CoreUtils.registrarEvento(BuzonFC.EV_BUZON_ACC_EXPANDIR);
                    if (holder.loading != null)
                        holder.loading.setVisibility(View.VISIBLE);
                    // The holder, position and this adapter go to the listener; these are the
                    // inputs that loadMetadatos and hideLoadingMetadatos take.
                    listener.onMetadataValuesCheck(holder, position, this);
                    // An unread message is marked read on the server, and the whole list redraws
                    // when the call ends, whether it succeeded or failed.
                    if (!mensaje.isLeido())
                        comandoMarcarLeido(holder, position, true, this::notifyDataSetChanged);
                }
                // Redraws at once so the content shows or hides before any server reply arrives.
                notifyItemChanged(position);
                break;
            case DocumentoECorrespondenciaVO.SOLICITUD_FIRMAS_TYPE:
                listener.onFirmaPendienteClick(((ECorrespondenciaSolicitudFirmasVO) item).getApi_id());
                break;
            case DocumentoECorrespondenciaVO.SOLICITUD_DOCUMENTACION_TYPE:
                ECorrespondenciaSolicitudDocumentacionVO solicitud = (ECorrespondenciaSolicitudDocumentacionVO) item;
                // The raw tipo and the flow code from tipoDocumentacion are both passed on.
                listener.onDocumentacionPendienteClick(solicitud.getApi_id(), solicitud.getTipo_documentacion(), tipoDocumentacion(solicitud.getTipo_documentacion()));
                break;
            case DocumentoECorrespondenciaVO.EXPEDIENTE_TYPE:
                // A case file opens through an action built from the tapped item.
                new DocumentosExpedientesActivityAction(context, item).execute();
                break;
        }
    }

    /**
     * The upload flow of a documentation request's TIPO: DNI, NOMINA, else the generic upload.
     */
    public static int tipoDocumentacion(String tipo) {
        // The match ignores case, so "dni" gives DNI. A null tipo matches neither check and gives
        // GENERICO.
        if ("DNI".equalsIgnoreCase(tipo))
            return ECorrespondenciaActivity.DNI;
        if ("NOMINA".equalsIgnoreCase(tipo))
            return ECorrespondenciaActivity.NOMINA;
        return ECorrespondenciaActivity.GENERICO;
    }

    /**
     * Keeps the metadata on the message at position and redraws its row.
     */
    public void loadMetadatos(ECorrespondenciaViewHolder holder, ECorrespondenciaMetadatosVO metadatos, int position) {
        // The loading indicator is hidden whether or not the metadata is kept.
        hideLoadingMetadatos(holder);
        // Metadata is dropped when the response says there is none, or when the row at position is
        // not a message.
        if (metadatos.isHasMetadatos() && listado.get(position) instanceof ECorrespondenciaMensajeNotificacionesVO) {
            ((ECorrespondenciaMensajeNotificacionesVO) listado.get(position)).metadatos = metadatos;
            notifyItemChanged(position);
        }
    }

    public void hideLoadingMetadatos(ECorrespondenciaViewHolder holder) {
        if (holder.loading != null)
            holder.loading.setVisibility(View.GONE);
    }

    /**
     * Sends the read (leido) or unread state of the message at position; on success the row and
     * the unread count follow it.
     */
    public void comandoMarcarLeido(ECorrespondenciaViewHolder holder, int position, boolean leido, MarcarLeidoListener marcarLeidoListener) {
        // Negative positions and rows that are not messages end here, but the callback still runs.
        if (position < 0 || !(listado.get(position) instanceof ECorrespondenciaMensajeNotificacionesVO)) {
            marcarLeidoListener.estadoActualizado();
            return;
        }
        ECorrespondenciaMensajeNotificacionesVO mensaje = (ECorrespondenciaMensajeNotificacionesVO) listado.get(position);
        // mensaje is captured now, so the reply updates this same object even if the rows have
        // shifted. The local flag changes only on success; on error the row keeps its old state.
        new ECorrespondenciaMarcarLeidoModelAction(context, leido, mensaje.getApi_id(), new ResultWithTitleAndScreenModelActionListener() {
            @Override
            public void onErrorProcessData(String titulo, String texto, Hashtable pantalla, ModelAction.Acciones acciones) {
                marcarLeidoListener.estadoActualizado();
            }

            @Override
            public void onSuccessProcessData(String titulo, String texto, Hashtable pantalla) {
                mensaje.setLeido(leido);
                marcarLeidoListener.estadoActualizado();
            }
        }).execute();
    }

    public void marcarTodoLeido() {
        // This change is local only: every loaded message is shown as read, and no request is sent
        // from here.
        for (Object item : listado) {
            if (item instanceof ECorrespondenciaMensajeNotificacionesVO)
                ((ECorrespondenciaMensajeNotificacionesVO) item).setLeido(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page in place of the pagination row. enListado tells the listing from search
     * results; both keep the page for the next request.
     */
    public void loadMoreItems(ECorrespondenciaNotificacionesVO pagina, boolean enListado) {
        // The old marker is removed first, so the new items follow the last message. A fresh
        // marker is added only if this page has more.
        hidePagination();
        notificaciones = pagina;
        listado.addAll(pagina.getListaItemsCorrespondencia());
        addPagination();
        // Clearing the flag re-arms pagination, so binding the new marker asks for the page after
        // this one.
        paginando = false;
        notifyDataSetChanged();
    }

    public void hidePagination() {
        int last = listado.size() - 1;
        // Only a marker in the last position is removed. An empty list, or a list ending in a
        // message, is left unchanged.
        if (last >= 0 && ((DocumentoECorrespondenciaVO) listado.get(last)).getTipo() == DocumentoECorrespondenciaVO.LOADELEMENTS_TYPE) {
            listado.remove(last);
            notifyItemRemoved(last);
        }
    }

    public void updateConfiguration() {
        checkNotificationsDisabled();
        notifyDataSetChanged();
    }

    public void checkNotificationsDisabled() {
        // The availability is read again from the integration, and a null answer counts as false.
        configuracionDisponible = Boolean.TRUE.equals(com.zenrivan.BuzonIntegrator.getBuzonIntegration().isNotificationConfigAvailable());
    }
}
