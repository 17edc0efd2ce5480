/*
 * Shows one parameter group in a cancelable full-screen dialog with a dark overlay theme. The
 * constructor sets the layout, makes the close icon dismiss the dialog, shows the group label as
 * the title and then builds the list. cargarParametros adds one inflated row per parameter. Each
 * row joins the parameter's values into HTML, turning phone, URL and mail values into tappable
 * links.
 */
package com.zenrivan.detallefirmaspendientes

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.R
import androidx.appcompat.app.AppCompatDialog

import com.zenrivan.vo.GrupoParametrosFirmaDiferidaVO
import com.elroro.coreutils.extensions.stripUnderlines
import com.elroro.utils.GuiUtils

import me.grantland.widget.AutofitTextView

class DetalleGrupoFirmasDialog(context: Context?, grupo: GrupoParametrosFirmaDiferidaVO) :
        AppCompatDialog(context, R.style.ThemeOverlay_AppCompat_Dark) {


    /**
     * Kept as a property because cargarParametros reads the group again whenever it runs.
     */
    val grupo = grupo

    init {
        // The content view must be set first, because every findViewById call below depends on it.
        setContentView(com.zenrivan.R.layout.dialog_grupo_firma)
        setCancelable(true)

        // Seteamos el botón de cerrar
        findViewById<ImageView>(com.zenrivan.R.id.botonCerrar)!!.setOnClickListener { dismiss() }

        // Seteamos los datos
        val titulo = findViewById<AutofitTextView>(com.zenrivan.R.id.titulo)!!
        titulo.text = grupo.etiqueta

        cargarParametros()
    }

    fun cargarParametros() {
        // limpiamos el contenedor de parametros
        findViewById<LinearLayout>(com.zenrivan.R.id.contenedorParametros)!!.removeAllViews()

        // rellenamos el contenedor de parametros
        for (parametro in grupo.parametros) {
            // With a null parent, the layout_ attributes on the item's root are ignored, so
            // addView applies default layout params instead.
            val itemParametro: View = LayoutInflater.from(context).inflate(com.zenrivan.R.layout.item_parametro_firma, null)
            val tituloItem: TextView = itemParametro.findViewById(com.zenrivan.R.id.tituloItem)
            val tituloValor = itemParametro.findViewById<TextView>(com.zenrivan.R.id.textoItem)
            tituloItem.text = parametro.etiqueta
            val html = StringBuilder()
            for (valor in parametro.valores) {
                // The separator goes only between values, so values a, b and c give
                // "a<br/>b<br/>c".
                if (html.isNotEmpty()) {
                    html.append("<br/>")
                }
                // The type picks the link scheme: a TELEFONO value 600 becomes <a
                // href="tel:600">600</a>. Any other type is appended as plain text, though it is
                // still parsed as HTML.
                when (valor.tipo) {
                    "TELEFONO" -> html.append("<a href=\"tel:${valor.valor}\">${valor.valor}</a>")
                    "URL" -> html.append("<a href=\"${valor.valor}\">${valor.valor}</a>")
                    "MAIL" -> html.append("<a href=\"mailto:${valor.valor}\">${valor.valor}</a>")
                    else -> html.append(valor.valor)
                }
            }
            tituloValor.text = GuiUtils.fromHtml(html.toString())
            // Without LinkMovementMethod, the anchors would render but taps would not open them.
            tituloValor.movementMethod = LinkMovementMethod.getInstance()
            tituloValor.stripUnderlines()
            findViewById<LinearLayout>(com.zenrivan.R.id.contenedorParametros)!!.addView(itemParametro)
        }
    }
}
