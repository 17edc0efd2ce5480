/*
 * Shows the first four entries of a PantallaObject list as thumbnails in a RecyclerView, either as
 * an image loaded through Picasso or as a PDF icon. onBindViewHolder chooses the source: a local
 * file path wins over a url, and the mime type decides between loadImage and loadPDF. It also sets
 * the file name, or an overflow counter on the fourth cell. Binding changes the shared list by
 * setting imgUploaded on url-backed entries.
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
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.io.File

class SubidaGenerica_Multiple_ImagenesAdapter (val context: Context, val listado: ArrayList<PantallaObject>):
    RecyclerView.Adapter<SubidaGenerica_Multiple_ImagenesViewHolder>(){

    //por pantallas se muestran un número máximo de imagenes
        override fun getItemCount() =  if (listado.size <= 4) listado.size
                                        else 4

    /**
     * Visibilities are set on every call because holders are recycled. Both Picasso caches are
     * skipped, so each bind reads the source again.
     */
    fun loadImage(holder: SubidaGenerica_Multiple_ImagenesViewHolder, uri: Uri?) {
        holder.loading.visibility = View.VISIBLE
        holder.imagenPDF.visibility = View.GONE
        holder.imagen.visibility = View.VISIBLE
        Picasso.get()
            .load(uri)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .fit()
            .error(R.drawable.ic_document)
            .into(holder.imagen, object: com.squareup.picasso.Callback{
                override fun onSuccess() {
                    holder.loading.visibility = View.GONE
                }

                // On failure the ic_document drawable is placed in imagen, and the spinner is
                // still hidden.
                override fun onError(e: Exception) {
                    holder.loading.visibility = View.GONE
                }

            })

    }

    /**
     * Nothing is loaded here; the views are only switched so the PDF icon shows instead of the
     * image.
     */
    fun loadPDF(holder: SubidaGenerica_Multiple_ImagenesViewHolder){
        holder.loading.visibility = View.GONE
        holder.imagen.visibility = View.GONE
        holder.imagenPDF.visibility = View.VISIBLE
    }


    override fun onBindViewHolder(holder: SubidaGenerica_Multiple_ImagenesViewHolder, position: Int) {
        val pantalla = listado[position]

            // When there is neither a path nor a url, only the spinner is hidden and the image
            // views are left as they are.
            if (pantalla.imageFilePath.isNullOrEmpty()) {
                if (!pantalla.url.isNullOrEmpty()) {
                    // Having a url counts as already uploaded, and this flag is written into the
                    // list item itself.
                    pantalla.imgUploaded = true

                    if (pantalla.mimeType.isNotEmpty() && pantalla.mimeType.contains(PantallaObject.PDF))
                        loadPDF(holder)
                    else
                        loadImage(holder, Uri.parse(pantalla.url))
                } else {
                    holder.loading.visibility = View.GONE
                }
            } else {
                if (pantalla.mimeType.isNotEmpty() && pantalla.mimeType.contains(PantallaObject.PDF))
                    loadPDF(holder)
                else
                    loadImage(holder, Uri.fromFile(File(pantalla.imageFilePath!!)))
            }

            if (pantalla.mimeType.isNotEmpty() && pantalla.mimeType.contains(PantallaObject.PDF))
                // With an empty nombre, tipo "A" and secuencia 2 give "A2.pdf"; the jpg branch
                // below follows the same rule.
                holder.tvNombreArchivo.text =  if (pantalla.nombre.isEmpty()) (pantalla.tipo + pantalla.secuencia + "." + "pdf") else pantalla.nombre
            else
                holder.tvNombreArchivo.text =  if (pantalla.nombre.isEmpty()) (pantalla.tipo + pantalla.secuencia + "." + "jpg") else pantalla.nombre

        // Position 3 is the last visible cell. With 7 entries it shows "+3" in place of the file
        // name.
        if (position == 3 && listado.size > 4){
            holder.clImagenes.visibility = View.VISIBLE
            holder.numeroImagenes.text = "+${listado.size - 4}"
            holder.clNombreArchivo.visibility = View.GONE
        } else {
            // The else branch restores both containers for holders reused from the overflow cell.
            holder.clImagenes.visibility = View.GONE
            holder.clNombreArchivo.visibility = View.VISIBLE
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubidaGenerica_Multiple_ImagenesViewHolder {
        val layoutInflater = LayoutInflater.from(context)

        // attachToRoot is false because RecyclerView attaches the row itself.
        return SubidaGenerica_Multiple_ImagenesViewHolder(layoutInflater.inflate(R.layout.item_subidagenerica_imagenes, parent, false))
    }

}
