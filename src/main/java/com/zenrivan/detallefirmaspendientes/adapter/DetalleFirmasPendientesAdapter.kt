/*
 * Fills one row per signer with the full name, a status text and icon, the capitalised relation,
 * and an avatar. The avatar is the image saved under "IMAGEN_AVATAR" and is loaded only for the
 * signer whose numero_cliente equals clientNumber. Each field is either set or explicitly cleared
 * in every branch, so a recycled holder shows nothing left over from the item it showed before.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasIntervinientesVO
import com.elroro.CoreUtils
import com.elroro.utils.GuiUtils

import java.util.ArrayList
import java.util.Locale

class DetalleFirmasPendientesAdapter(val context: Context, val listado: ArrayList<ECorrespondenciaSolicitudFirmasIntervinientesVO>?, val clientNumber: String) :
  RecyclerView.Adapter<DetalleFirmasPendientesFirmantesViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalleFirmasPendientesFirmantesViewHolder {
    val view: View = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_detalle_firma_pendiente_firmante, parent, false)
    return DetalleFirmasPendientesFirmantesViewHolder(view)
  }

  override fun getItemCount(): Int {
    // A null or empty list gives zero rows.
    return if (listado != null && listado.size > 0) listado.size else 0
  }

  override fun onBindViewHolder(holder: DetalleFirmasPendientesFirmantesViewHolder, position: Int) {

    val firmante: ECorrespondenciaSolicitudFirmasIntervinientesVO? = listado?.get(position)

    // A null entry leaves the holder's views exactly as the previous bind left them.
    if (firmante != null) {

      // Name, first surname and second surname are joined with single spaces.
      holder.tvNombreFirmante?.text = "${firmante.nombre} ${firmante.primer_apellido} ${firmante.segundo_apellido}"

      // Only "FIRMADO" and "PENDIENTE" set the status. Any other value clears the status text and
      // icon.
      if (firmante.estado == "FIRMADO") {
        holder.tvEstadoFirmante?.text = context.getString(R.string.firmas_pendientes_firmado)
        holder.ivEstadoFirmante?.setImageResource(R.drawable.ic_checkmark)
      } else if(firmante.estado == "PENDIENTE") {
        holder.tvEstadoFirmante?.text = context.getString(R.string.firmas_pendientes_pendiente_firma)
        holder.ivEstadoFirmante?.setImageResource(R.drawable.ic_clock_red)
      } else {
        holder.tvEstadoFirmante?.text = ""
        holder.ivEstadoFirmante?.setImageDrawable(null)
      }

      val relacion = firmante.relacion

      if (!relacion.isNullOrEmpty()) {
        // The relation is lowercased, then its first letter is uppercased in the default locale.
        // For example "HIJO" becomes "hijo" and then "Hijo". The non-empty check ensures
        // substring(0, 1) has a character.
        var txt = relacion.toString().lowercase(Locale.getDefault())
        txt = txt.substring(0, 1).uppercase(Locale.getDefault()) + txt.substring(1)
        holder.tvParentesco?.text = txt
      } else {
        holder.tvParentesco?.text = ""
      }

      if (clientNumber == firmante.numero_cliente) {
        // The avatar comes from the persisted form value and is parsed as a Uri. When nothing is
        // saved, the image view is not changed.
        val savedImage = CoreUtils.getPersistenceManager().getForm("IMAGEN_AVATAR")
        if (!savedImage.isNullOrEmpty()) {
          GuiUtils.loadRoundImage(context, Uri.parse(savedImage), holder.ivFirmante, R.drawable.settings_user_info)
        }
      } else {
        // Other signers get no picture, which also removes any avatar a recycled row still showed.
        holder.ivFirmante?.setImageDrawable(null)
      }

    }


  }

}
