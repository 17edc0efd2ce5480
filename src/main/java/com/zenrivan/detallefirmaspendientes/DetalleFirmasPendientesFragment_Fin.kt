/*
 * Shows the final screen of a pending-signatures flow, with a title, an optional description and
 * an optional contract notice. onAttach takes the host activity as the listener that supplies the
 * signing result. onCreateView inflates the layout and binds the views. onResume then copies the
 * result's texts into those views, hides the sections that have nothing to show, slides them in,
 * and wires the continue button. The views must be bound before onResume runs, and the listener's
 * result is the screen's only data source.
 */
package com.zenrivan.detallefirmaspendientes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO
import com.elroro.CoreUtils

/**
 *
 * Clase DetalleFirmasPendientesFragment_Fin
 *
 */
class DetalleFirmasPendientesFragment_Fin : Fragment() {

    /**
     * Host activity set in onAttach; onResume reads the signing result from it, and it stays null
     * only if no host has been attached.
     */
    internal var listener: OnDetalleFirmasPendientesFinListener? = null
    lateinit var txtInfoContrato: TextView
    lateinit var txtDescripcion: TextView
    lateinit var txtTitulo: TextView
    lateinit var info: RelativeLayout
    lateinit var botoneraContinuar: ConstraintLayout
    lateinit var seccionDescripcion: RelativeLayout
    lateinit var seccionContrato: RelativeLayout

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // A host that does not implement the interface makes this cast fail, and the failure
            // is rethrown with a message naming the host.
            listener = activity as OnDetalleFirmasPendientesFinListener
        } catch (e: ClassCastException) {
        throw ClassCastException(activity.toString() + " tiene que implementar OnDetalleFirmasPendientesFinListener")
    }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_detallefirmaspendientes_final, container, false)
        txtTitulo = view.findViewById(R.id.tv_titulo)
        botoneraContinuar = view.findViewById(R.id.botoneraContinuar)
        seccionDescripcion = view.findViewById(R.id.rl_descripcion)
        txtDescripcion = view.findViewById(R.id.tv_descripcion)
        txtInfoContrato = view.findViewById(R.id.tv_contrato_info_texto)
        seccionContrato = view.findViewById(R.id.rl_contrato)
        return view
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_FIN_SOLICITUD_FIRMA)
        // Two separate Animation instances are loaded so that the second can have its own start
        // offset; one shared instance would give the same offset to both sections.
        val seccionIn1 = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        val seccionIn2 = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        // The contract section starts 200 ms after the description section, so the two slide up
        // one after the other.
        seccionIn2.startOffset = 200
        val resultadoFirmar = listener?.resultadoFirmar
        if (resultadoFirmar != null) {
            txtTitulo.text = resultadoFirmar.txtTitulo
            txtDescripcion.text = resultadoFirmar.txtDescripcion
            txtInfoContrato.text = resultadoFirmar.txtAviso
            // isBlank also treats whitespace-only text as empty, so a description of "  " hides
            // its section.
            if (resultadoFirmar.txtDescripcion.isBlank()) seccionDescripcion.visibility = View.GONE
            if (resultadoFirmar.txtAviso.isBlank()) seccionContrato.visibility = View.GONE
        } else {
            // With no result, both optional sections are hidden and the title keeps whatever text
            // the layout gives it.
            seccionDescripcion.visibility = View.GONE
            seccionContrato.visibility = View.GONE
        }
        seccionDescripcion.startAnimation(seccionIn1)
        seccionContrato.startAnimation(seccionIn2)
        // The click clears the integration's ecorrespondencia before moving on; the host must be a
        // DetalleFirmasPendientesActivity, or the cast below throws ClassCastException.
        botoneraContinuar.setOnClickListener {
            BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(null)
            (activity as DetalleFirmasPendientesActivity).pulsadoNext()
        }
    }

    /**
     * The host implements this to hand the fragment the result it displays; a null result hides
     * the optional sections.
     */
    interface OnDetalleFirmasPendientesFinListener {
        val resultadoFirmar: ResultadoFirmaDiferidaFirmarVO?
    }
}
