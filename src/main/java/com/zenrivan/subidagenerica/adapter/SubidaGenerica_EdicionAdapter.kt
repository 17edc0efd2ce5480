/*
 * Feeds a RecyclerView with the documents chosen for upload plus one trailing add cell, a
 * PantallaObject marked VIEW_ADD that is appended at construction and again in resetListado. Each
 * document cell shows either an image loaded with Picasso from a local file or a URL, or a PDF
 * icon when the mime type contains the PDF marker or the image fails to load. Taps go to the
 * listener: the selector toggles add or remove by position, the cell body reports the item for
 * editing, and the add cell asks for a new document only while fewer than max_items real items
 * exist.
 */
package com.zenrivan.subidagenerica.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_Edicion_AddListener
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.io.File
import java.util.ArrayList

/**
 * listado is the caller's list, changed in place: the init block appends the add cell to it, so
 * its size is always one more than the number of documents.
 */
class SubidaGenerica_EdicionAdapter(
    val context: Context,
    val max_items: Int,
    var listado: java.util.ArrayList<PantallaObject>,
    val listener: SubidaGenerica_Edicion_AddListener
) :
    RecyclerView.Adapter<SubidaGenerica_EdicionViewHolder>() {

    init {
        // The last item of the list is always the "add" cell
        var addobj = PantallaObject(
            null,
            "",
            0,
            "",
            "",
            ArrayList(),
            ""
        )
        addobj.iTemViewType = PantallaObject.VIEW_ADD
        listado.add(addobj)
    }

    override fun getItemCount(): Int {
        return listado.size
    }

    override fun getItemViewType(position: Int): Int {
        return listado[position].iTemViewType
    }

    /**
     * Shows the image view and hides the PDF icon, then loads the URI with memory and network
     * caching off, so every bind reads the file or URL again. The spinner is hidden on both
     * outcomes, and a failed load falls back to the PDF icon through loadPDF.
     */
    fun loadImage(holder: SubidaGenerica_EdicionViewHolder, uri: Uri?) {
        if (holder.imagen != null) {
            holder.imagen!!.visibility = View.VISIBLE
        }
        if (holder.imagenPDF != null) {
            holder.imagenPDF!!.visibility = View.GONE
        }
        Picasso.get()
            .load(uri)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .into(holder.imagen, object : Callback {
                override fun onSuccess() {
                    if (holder.loading != null) {
                        holder.loading!!.visibility = View.GONE
                    }
                }

                override fun onError(e: Exception?) {
                    if (holder.loading != null) {
                        holder.loading!!.visibility = View.GONE
                    }
                    loadPDF(holder)
                }
            })
    }

    /**
     * Hides the spinner and image view and shows the PDF icon; used both for PDF mime types and as
     * the error fallback of loadImage.
     */
    fun loadPDF(holder: SubidaGenerica_EdicionViewHolder) {
        if (holder.loading != null) {
            holder.loading!!.visibility = View.GONE
        }
        if (holder.imagen != null) {
            holder.imagen!!.visibility = View.GONE
        }
        if (holder.imagenPDF != null) {
            holder.imagenPDF!!.visibility = View.VISIBLE
        }
    }

    fun resetListado(newListado: java.util.ArrayList<PantallaObject>) {
        // The old list is emptied in place before the reference moves to newListado, so any other
        // holder of the old list sees it empty; newListado itself gets the add cell appended.
        this.listado.clear()
        this.listado = newListado
        var addobj = PantallaObject(
            null,
            "",
            0,
            "",
            "",
            ArrayList(),
            ""
        )
        addobj.iTemViewType = PantallaObject.VIEW_ADD
        listado.add(addobj)

        // Full refresh; the add cell's enabled or disabled layout is chosen in onCreateViewHolder
        // from the list size at the moment a holder is created.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubidaGenerica_EdicionViewHolder, position: Int) {
        val pantalla = listado[position]
        val viewType: Int = this.getItemViewType(position)

        if (viewType == PantallaObject.VIEW_IMAGEN) {

            // A local file path takes priority over the URL; if both are empty nothing is loaded
            // and the views keep whatever state they already had.
            if (!pantalla.imageFilePath.isNullOrEmpty()) {
                val file = File(pantalla.imageFilePath)

                if (pantalla.mimeType.isNotEmpty() && pantalla.mimeType.contains(
                        PantallaObject.PDF
                    )
                ) {
                    loadPDF(holder)
                } else {
                    loadImage(holder, Uri.fromFile(file))
                }
            } else {
                if (!pantalla.url.isNullOrEmpty()) {
                    if (pantalla.mimeType.isNotEmpty() && pantalla.mimeType.contains(
                            PantallaObject.PDF
                        )
                    ) {
                        loadPDF(holder)
                    } else {
                        loadImage(holder, Uri.parse(pantalla.url))
                    }
                }
            }

            if (holder.numero != null) {
                // Numbering is 1-based: position 0 shows 1.
                holder.numero!!.text = (position + 1).toString()
            }
            if (holder.seleccion != null) {
                holder.seleccion!!.setOnClickListener(
                    object : View.OnClickListener {
                        // Both views flip their selected state, then the new state of numero picks
                        // the callback: selected reports add, deselected reports remove, with the
                        // position captured at bind time.
                        override fun onClick(v: View?) {
                            if (holder.numero != null) {
                                holder.numero!!.isSelected = !holder.numero!!.isSelected
                            }
                            if (holder.clNombreArchivo != null) {
                                holder.clNombreArchivo!!.isSelected =
                                    !holder.clNombreArchivo!!.isSelected
                            }

                            if (holder.numero!!.isSelected) {
                                listener.onitemAddClickListener(position)
                            } else {
                                listener.onitemRemoveClickListener(position)
                            }
                        }
                    }
                )
            }
            if (holder.rootView != null) {
                holder.rootView!!.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            listener.onItemEdicionSeleccionadoClickListener(pantalla)
                        }
                    }
                )
            }

            //NOMBRE ARCHIVO
            if (pantalla.mimeType.isNotEmpty() && pantalla.mimeType.contains(
                    PantallaObject.PDF
                )
            ) {
                // With an empty nombre the shown name is tipo followed by secuencia and .pdf; the
                // else branch uses .jpg for every mime type not matched as PDF.
                if (holder.nombreArchivo != null) {
                    holder.nombreArchivo!!.text =
                        if (pantalla.nombre.isEmpty()) (pantalla.tipo + pantalla.secuencia + ".pdf") else pantalla.nombre
                }
            } else {
                if (holder.nombreArchivo != null) {
                    holder.nombreArchivo!!.text =
                        if (pantalla.nombre.isEmpty()) (pantalla.tipo + pantalla.secuencia + ".jpg") else pantalla.nombre
                }
            }
        } else if (viewType == PantallaObject.VIEW_ADD) {
            if (holder.rootView != null) {
                holder.rootView!!.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // listado includes the add cell, so with max_items 5 a tap goes
                            // through at 4 documents (size 5 < 6) and is ignored at 5 documents
                            // (size 6).
                            if (listado.size < max_items + 1) {
                                listener.onAddDocumentoClickListener()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Any view type other than VIEW_ADD, VIEW_IMAGEN included, uses the document layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubidaGenerica_EdicionViewHolder {
        var layout = R.layout.item_subidagenerica_edicion

        if (viewType == PantallaObject.VIEW_IMAGEN) {
            layout = R.layout.item_subidagenerica_edicion

        } else if (viewType == PantallaObject.VIEW_ADD) {

            // Same limit as the add tap: at max_items documents plus the add cell the disabled
            // layout is inflated.
            if (listado.size >= max_items + 1) {
                layout = R.layout.item_subidagenerica_edicion_add_disabled
            } else {
                layout = R.layout.item_subidagenerica_edicion_add
            }
        }
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        return SubidaGenerica_EdicionViewHolder(view)
    }

}
