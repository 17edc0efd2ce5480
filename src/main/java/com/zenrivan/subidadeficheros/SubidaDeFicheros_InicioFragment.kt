/*
 * Shows the intro screen for the current step of a file-upload flow, with its content supplied by
 * the host activity. onAttach requires the host to implement the listener interface, and
 * onCreateView inflates the layout and binds the views. onResume then uses those views: it picks
 * the screen data for the host's current step, logs that screen's event, fills the texts and wires
 * the back and continue buttons. Because every call in onResume depends on the listener and views
 * set earlier, it must run after both onAttach and onCreateView.
 */
package com.zenrivan.subidadeficheros

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.elroro.CoreUtils

class SubidaDeFicheros_InicioFragment : Fragment() {

    lateinit var ivBack: ImageView
    lateinit var icono: ImageView
    lateinit var titulo: TextView
    lateinit var textoPrincipal: TextView
    lateinit var textoUno: TextView
    lateinit var textoDos: TextView
    lateinit var ivTextoTres: ImageView
    lateinit var textoTres: TextView
    lateinit var botoneraContinuar: ConstraintLayout

    lateinit var datosPantalla:PantallaObject
    /**
     * Set in onAttach; the host activity supplies the step, the screen list and the continue
     * action.
     */
    internal var listener: OnDetalleSubidaFicherosInicioListener? = null

    // Container Activity must implement this interface
    interface OnDetalleSubidaFicherosInicioListener {
        /**
         * Read as 1-based: step 1 selects listaPantallas[0].
         */
        fun getActualStep(): Int
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun onComenzarInicioClick()
    }

    /**
     * A host without the interface fails here at attach time, with a message naming the interface.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            listener = activity as OnDetalleSubidaFicherosInicioListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " tiene que implementar OnDetalleSubidaFicherosInicioListener")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.fragment_subidaficheros_inicio, container, false)

        ivBack = v.findViewById(R.id.iv_back)
        icono = v.findViewById(R.id.iv_icono)
        titulo = v.findViewById(R.id.tv_titulo)
        textoPrincipal = v.findViewById(R.id.tv_texto_principal)
        textoUno = v.findViewById(R.id.tv_texto_uno)
        textoDos = v.findViewById(R.id.tv_texto_dos)
        ivTextoTres = v.findViewById(R.id.iv_texto_tres)
        textoTres = v.findViewById(R.id.tv_texto_tres)
        botoneraContinuar = v.findViewById(R.id.botoneraContinuar)

        return v
    }

    override fun onResume() {
        // Screen data is re-read on every resume, so a step changed by the host shows up when the
        // fragment returns.
        super.onResume()

        // Obtenemos nuestros datos de pantalla (pantalla segun el paso en el que estamos corriendo)
        datosPantalla = listener?.getInfoPantallasObject()?.listaPantallas!![listener?.getActualStep()!! - 1]

        // Logged on each resume, and only when the screen defines an event.
        datosPantalla.eventoFlurry?.let {
            CoreUtils.registrarEvento(it)
        }

        // Without an icon, whatever image the layout already shows stays.
        datosPantalla.icono?.let {
            icono.setImageResource(it)
        }
        titulo.text = datosPantalla.titulo
        textoPrincipal.text = datosPantalla.textoPrincipal
        // textos is indexed without a size check, so every screen needs at least two texts.
        textoUno.text = datosPantalla.textos[0]
        textoDos.text = datosPantalla.textos[1]

        // Two texts hide the third row and three show it; any other size leaves its visibility as
        // it was.
        if(datosPantalla.textos.size==2) {
            ivTextoTres.visibility = View.GONE
            textoTres.visibility = View.GONE
        }else if(datosPantalla.textos.size==3){
            ivTextoTres.visibility = View.VISIBLE
            textoTres.visibility = View.VISIBLE
            textoTres.text = datosPantalla.textos[2]
        }

        // Vuelve a la pantalla anterior
        ivBack.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view:View?){
                // Back navigation is left to the activity.
                activity?.onBackPressed()
            }
        })

        // Pasa a la siguiente pantalla
        botoneraContinuar.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view:View?){
                // The host decides what the next screen is.
                listener?.onComenzarInicioClick()
            }
        })

    }
}
