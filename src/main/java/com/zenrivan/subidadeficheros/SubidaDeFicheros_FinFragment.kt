/*
 * Shows the last step of the upload flow: three texts from that step's screen data, three panels
 * that slide up in turn, and a continue button. The host activity supplies the data through
 * OnDetalleSubidaFicherosFinListener, which onAttach requires. onCreateView binds the views.
 * onResume then reads the step, registers its event, fills the texts, starts the animations and
 * wires the button, which hands control back to the activity.
 */
package com.zenrivan.subidadeficheros

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.elroro.CoreUtils

class SubidaDeFicheros_FinFragment : Fragment() {

    /**
     * Set in onAttach to the host activity, and onResume reads the screen data through it.
     */
    internal var listener: OnDetalleSubidaFicherosFinListener? = null

    //UI
    lateinit var textoUno: TextView
    lateinit var textoDos: TextView
    lateinit var textoTres: TextView

    // Views animadas
    lateinit var resultado: RelativeLayout
    lateinit var contrato: RelativeLayout
    lateinit var info: RelativeLayout
    lateinit var botoneraContinuar: ConstraintLayout

    // datos
    lateinit var datosPantalla: PantallaObject

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that doesn't implement the interface fails here at attach time, with a
            // message naming the activity.
            listener = context as OnDetalleSubidaFicherosFinListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity!!.toString() + " tiene que implementar OnDetalleSubidaFicherosFinListener")
        }

    }

    /**
     * Implemented by the host, where getLastStep gives the index in listaPantallas of the screen
     * shown here.
     */
    interface OnDetalleSubidaFicherosFinListener {
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun getLastStep(): Int?
    }

    /**
     * Only inflates the layout and binds the lateinit views, and onResume fills them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_subidaficheros_final, container, false)

        textoUno = view.findViewById(R.id.tv_texto_uno)
        textoDos = view.findViewById(R.id.tv_texto_dos)
        textoTres = view.findViewById(R.id.tv_texto_tres)

        resultado = view.findViewById(R.id.rl_cantidad_disponible)
        contrato = view.findViewById(R.id.rl_contrato)
        info = view.findViewById(R.id.rl_info)
        botoneraContinuar = view.findViewById(R.id.botoneraContinuar)

        return view
    }

    override fun onResume() {
        super.onResume()

        // Both !! throw NullPointerException if the host returns no screen info or no step. The
        // step must also be a valid index, so with 3 pantallas only 0 to 2 works.
        val listaPantallas = listener?.getInfoPantallasObject()?.listaPantallas!!
        val lastStep = listener?.getLastStep()!!
        datosPantalla = listaPantallas[lastStep]

        val eventoFlurry = datosPantalla.eventoFlurry
        if (eventoFlurry != null) {
            CoreUtils.registrarEvento(eventoFlurry)
        }
        // textos must hold at least three entries, or the indexing throws.
        textoUno.text = datosPantalla.textos[0]
        textoDos.text = datosPantalla.textos[1]
        textoTres.text = datosPantalla.textos[2]

        val animacionUno = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)

        val animacionDos = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        // The three animations use offsets of 0, 200 and 400 ms, so resultado rises first and info
        // last.
        animacionDos.startOffset = 200

        val animacionTres = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        animacionTres.startOffset = 400

        resultado.startAnimation(animacionUno)
        contrato.startAnimation(animacionDos)
        info.startAnimation(animacionTres)

        // The click listener is set again on each resume, replacing the old one. The cast throws
        // if the host is not a SubidaDeFicherosBaseActivity.
        botoneraContinuar.setOnClickListener {
            // Clears ecorrespondencia on the shared integration before advancing.
            BuzonIntegrator.getBuzonIntegration().ecorrespondencia = null
            (activity as SubidaDeFicherosBaseActivity).pulsadoNext()
        }
    }


}
