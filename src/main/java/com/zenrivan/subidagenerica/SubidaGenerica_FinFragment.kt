/*
 * Shows the closing screen of a generic document upload, filling its texts on every resume from
 * data the host activity supplies through OnDetalleSubidaGenericaFinListener. onAttach must bind
 * the host as listener first, because onResume reads the upload result, the screen info and the
 * associated document through it. Each text from the result replaces the layout text, and an empty
 * one falls back to a resource string built from the count of screens with images and the selected
 * document type. The screen then slides in three blocks in turn, wires the accept button, and asks
 * the host to hide its dialog shortly after.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.AsociarDocumentacionVO
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils
import com.google.android.material.button.MaterialButton

class SubidaGenerica_FinFragment: Fragment() {

    /**
     * Reassigned on every onResume; an empty InfoPantallasObject is used when the listener returns
     * null.
     */
    lateinit var infoPantallas: InfoPantallasObject

    internal var listener: OnDetalleSubidaGenericaFinListener? = null

    interface OnDetalleSubidaGenericaFinListener {
        fun pulsadoFinal()
        fun hideDialog()
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun getResultadoAsociarDocumentacion(): AsociarDocumentacionVO?
        fun getDocumentoAsociado(): DocumentoSubidaFicherosVO?
    }

    /**
     * Prefers titulo and uses subtipo only when titulo is null or empty; with no listener or
     * document, toString on null gives the text "null".
     */
    fun getTipoDeDocumentoSeleccionado(): String {
        return if (listener?.getDocumentoAsociado()?.titulo.isNullOrEmpty()){
            listener?.getDocumentoAsociado()?.subtipo.toString()
        } else{
            listener?.getDocumentoAsociado()?.titulo.toString()
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // A host that does not implement the interface fails here at attach time, with a
            // message naming the context.
            listener = activity as OnDetalleSubidaGenericaFinListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaFinListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subidagenerica_fin, container, false)
    }


    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_FIN)

        val resultadoAsociarDocumentacion: AsociarDocumentacionVO? = listener?.getResultadoAsociarDocumentacion()
        infoPantallas = listener?.getInfoPantallasObject() ?: InfoPantallasObject()

        // When txtTitulo is null or empty, tv_titulo keeps whatever text the layout gave it.
        if (!resultadoAsociarDocumentacion?.txtTitulo.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tv_titulo).text = resultadoAsociarDocumentacion?.txtTitulo
        }
        if (!resultadoAsociarDocumentacion?.txtInfo.isNullOrEmpty()){
            // rl_info is hidden when there is no info text, so its later animation has nothing
            // visible to move.
            requireView().findViewById<RelativeLayout>(R.id.rl_info).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_info_texto).text = resultadoAsociarDocumentacion?.txtInfo
        } else{
            requireView().findViewById<RelativeLayout>(R.id.rl_info).visibility = View.GONE
        }
        if (!resultadoAsociarDocumentacion?.txtDescripcion.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tv_disponible_final_texto).text = resultadoAsociarDocumentacion?.txtDescripcion
        } else{
            // The screen count both picks the plural form and fills the first format argument,
            // e.g. 3 screens gives the form for 3 with "3" and the document type inserted.
            val textoMultiline = activity?.resources?.getQuantityString(
                R.plurals.subida_multiple_final_documentos, infoPantallas.getOnlyScreenWithImages().size,
                infoPantallas.getOnlyScreenWithImages().size, getTipoDeDocumentoSeleccionado())
            requireView().findViewById<TextView>(R.id.tv_disponible_final_texto).text = textoMultiline

        }
        if (!resultadoAsociarDocumentacion?.txtAviso.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tv_contrato_info_texto).text = resultadoAsociarDocumentacion?.txtAviso
        } else{
            // The notice fallback inserts the same document type text as the description fallback.
            requireView().findViewById<TextView>(R.id.tv_contrato_info_texto).text = getString(R.string.subida_multiple_final_validacion, getTipoDeDocumentoSeleccionado())
        }

        //Gestionamos las animaciones
        val animFromRight = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        // All three animations load the same resource, and the offsets of 0, 200 and 400 ms
        // stagger them so the blocks rise one after another.
        val animFromRight2 = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        animFromRight2.startOffset = 200
        val animFromRight3 = AnimationUtils.loadAnimation(activity, R.anim.frombottomtoup)
        animFromRight3.startOffset = 400

        requireView().findViewById<RelativeLayout>(R.id.rl_cantidad_disponible).startAnimation(animFromRight)
        requireView().findViewById<RelativeLayout>(R.id.rl_contrato).startAnimation(animFromRight2)
        requireView().findViewById<RelativeLayout>(R.id.rl_info).startAnimation(animFromRight3)

        // Setting the listener again on each resume replaces the previous one, so a click calls
        // pulsadoFinal only once.
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).setOnClickListener {
            listener?.pulsadoFinal()
        }

        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // hideDialog runs on the UI thread.
        Handler().postDelayed({
            // Ocultamos el diálogo tras 200 ms
            listener?.hideDialog()
        }, 200)

    }
}
