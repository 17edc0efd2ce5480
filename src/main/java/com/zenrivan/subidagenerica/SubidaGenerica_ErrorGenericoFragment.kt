/*
 * Shows an error screen for a failed generic upload. Each time it resumes, it asks the host to
 * hide its dialog 200 ms later and wires the retry button to the host. The host activity must
 * implement OnSubidaGenericaErrorGenericoListener, which onAttach enforces.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zenrivan.R
import com.google.android.material.button.MaterialButton

class SubidaGenerica_ErrorGenericoFragment: Fragment() {

    var listener: OnSubidaGenericaErrorGenericoListener? =  null

    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            // A host that does not implement the listener fails here with a message naming the
            // activity.
            listener = activity as OnSubidaGenericaErrorGenericoListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnSubidaGenericaErrorGenericoListener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        var mView =  inflater.inflate(R.layout.fragment_subida_generica_error_generico, container, false)

        return mView
    }

    override fun onResume() {
        super.onResume()
        // The Handler is bound to the looper of the thread running onResume, the main thread, so
        // hideDialog runs on it after the delay.
        Handler().postDelayed({
            listener?.hideDialog()
        }, 200)

        //Definir listener para botón de Reintentar
        requireView().findViewById<MaterialButton>(R.id.botonIntentar).setOnClickListener {
            // Retrying is left to the host; the fragment only forwards the click.
            listener?.OnReintentarClickListener()
        }
    }



    /**
     * Callbacks the host provides for retrying the upload and hiding its dialog.
     */
    interface OnSubidaGenericaErrorGenericoListener {
        fun OnReintentarClickListener()
        fun hideDialog()
    }
}
