/*
 * Lists documents by title and opens the one the user taps. A tap on a row with a non-blank URL
 * asks for write-storage permission, then hands the URL to FileDownloader to download and show it.
 * The download callbacks record the busy row in posicionDescargando and call notifyItemChanged, so
 * the rebind in onBindViewHolder swaps that row's dash for a progress bar. When the download ends,
 * the marker is cleared, the row is redrawn, and a toast appears if it failed.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.zenrivan.R
import com.zenrivan.vo.DetalleFirmaPendienteDocumentosVO
import com.elroro.utils.FileDownloader

import java.util.ArrayList

class DetalleDocumentosAdapter(val context: Context, val listado: ArrayList<DetalleFirmaPendienteDocumentosVO>?) :
    RecyclerView.Adapter<DetalleFirmasPendientesDocumentosViewHolder>() {

    /**
     * Index of the row whose download is running, or NO_POSITION when none is. Only one row is
     * tracked, so a second download moves the marker to its own row.
     */
    private var posicionDescargando = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalleFirmasPendientesDocumentosViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_listado_documento, parent, false)
        return DetalleFirmasPendientesDocumentosViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows.
        return if (listado != null && listado.size > 0) listado.size else 0
    }

    override fun onBindViewHolder(holder: DetalleFirmasPendientesDocumentosViewHolder, position: Int) {
        holder.tvDescripcion?.text = listado?.get(position)?.titulo
        // While a row is downloading it shows the progress bar instead of the dash. The dash turns
        // INVISIBLE so it keeps its space, and the bar is GONE otherwise.
        val descargando = position == posicionDescargando
        holder.tvGuion?.visibility = if (descargando) View.INVISIBLE else View.VISIBLE
        holder.pbProgreso?.visibility = if (descargando) View.VISIBLE else View.GONE
        holder.vContenedor?.setOnClickListener {
            val url = listado?.get(position)?.url

            // Null or blank URLs ignore the tap.
            if (!url.isNullOrBlank()) {
                abrirDocumento(url, "firma.pdf", holder)
            }
        }
    }

    /**
     * The download starts only inside the permission callback and only when permission is granted.
     * A denial returns with no message.
     */
    fun abrirDocumento(urlPdf: String?, documentoPdf: String, holder: DetalleFirmasPendientesDocumentosViewHolder) {
        PermissionManager.requestPermission(context, PermissionVO.WRITE_STORAGE, { permissionGranted ->
            if (!permissionGranted) return@requestPermission
            FileDownloader.downloadAndShowFile(context, urlPdf, documentoPdf, getDownloadCallback(holder))
        })
    }

    fun getDownloadCallback(holder: DetalleFirmasPendientesDocumentosViewHolder): FileDownloader.FileDownloaderCallback {
        val ctx = context
        // The position is captured when the callback is built, so both callbacks refresh that row
        // even if the holder is later bound to another item.
        val posicion = holder.adapterPosition

        return object : FileDownloader.FileDownloaderCallback {
            override fun downloadFinished(downloadOk: Boolean) {
                // Clears the marker only if it still points at this row. Example: row 2 starts,
                // then row 5 starts (marker 5), then row 2 finishes; the marker stays 5 and row 5
                // keeps its progress bar.
                if (posicionDescargando == posicion) posicionDescargando = RecyclerView.NO_POSITION
                notifyItemChanged(posicion)
                if (!downloadOk) {
                    Toast.makeText(ctx, ctx.resources.getString(R.string.documento_descarga_no_posible), Toast.LENGTH_SHORT).show()
                }
            }

            override fun downloadStarted() {
                posicionDescargando = posicion
                notifyItemChanged(posicion)
            }
        }
    }

}
