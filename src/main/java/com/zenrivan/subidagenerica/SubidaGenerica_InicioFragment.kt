/*
 * Shows the first screen of a generic document upload step: a title, a main text, a radio list of
 * candidate documents and one action button. The host activity supplies the data through
 * OnDetalleSubidaGenericaInicioListener, which onAttach casts from the context. The host also
 * receives the user's choice through updateSeleccion and onComenzarInicioClick. Each onResume
 * rebuilds the adapter, then waits for the list's first layout to restore an earlier choice and
 * switches the button between a start action and an edit action. The edit action opens a
 * management dialog whose delete path asks for confirmation, clears local persistence, asks the
 * host to delete the request on the server and then resets the pending details.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R
import com.zenrivan.dialogs.EdicionInicioDocumentacionSubidaGenericaDialog
import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_Inicio_DocumentosAdapter
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_inicio_DocumentosListener
import com.zenrivan.subidagenerica.listener.OnEdicionInicioDocumentacionListener
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils
import com.elroro.utils.DialogUtils
import com.google.android.material.button.MaterialButton

class SubidaGenerica_InicioFragment : Fragment() {

    /**
     * Holds the screen texts for the current step and is assigned in onResume; reading it before
     * the first onResume throws because it is lateinit.
     */
    lateinit var datosPantalla: PantallaObject
    /**
     * Rebuilt on every onResume; loadPreviousSelection reads its list, so it must run after that
     * assignment.
     */
    lateinit var adapter: SubidaGenerica_Inicio_DocumentosAdapter
    /**
     * Set in onAttach to the host context; every callback to the host goes through this field.
     */
    internal var listener: OnDetalleSubidaGenericaInicioListener? = null

    /**
     * Contract the host activity must implement; onAttach throws if the host does not implement
     * it.
     */
    interface OnDetalleSubidaGenericaInicioListener {
        fun borrarSolicitudEnServidor(listener: SubidaMultipleFinishListener)
        fun resetDetallesDocumentacionPendiente()
        fun onComenzarInicioClick()
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun getActualStep(): Int
        fun getDetallesDocumentacionPendiente(): DetalleDocumentacionPendienteVO?
        fun updateSeleccion(position: Int)
        fun getDocumentoAsociado(): DocumentoSubidaFicherosVO?
    }

    /**
     * Sets the start label and replaces any earlier click handler, so a click only asks the host
     * to begin with the current selection.
     */
    fun changeButtonAdd() {
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).text = getString(R.string.cmd_comenzar_may)
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).setOnClickListener {
            listener?.onComenzarInicioClick()
        }
    }

    /**
     * Replaces the start handler with one that opens the management dialog; it is used once a
     * document is already chosen.
     */
    fun changeButtonEdit() {
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).text = getString(R.string.subida_multiple_inicio_boton_editar)
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).setOnClickListener {
            showDialogoGestionDocumento()
        }
    }

    /**
     * Greys out the radio option and subtitle of each attached row except position and makes that
     * option unclickable. It walks only the children currently attached to the RecyclerView and
     * compares the child index with position, so rows that are not laid out are left unchanged.
     * Example: with three attached rows and position 1, rows 0 and 2 are greyed.
     */
    fun disableOptions(position: Int) {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_listado)
        val nrChildren: Int = rv.childCount
        for (i in 0 until nrChildren) {
            val holder = requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(i))
            if (i != position) {
                holder.itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).isClickable = false
                holder.itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).setTextColor(resources.getColor(R.color.braroto_gray_light))
                holder.itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).highlightColor = resources.getColor(R.color.braroto_gray_xlight)

                holder.itemView.findViewById<TextView>(R.id.tv_subtitulo).setTextColor(resources.getColor(R.color.braroto_gray_light))
            }
        }
    }

    /**
     * Restores the choice after the list is laid out, because it reads row views by child index.
     * The checks run in this order: a single-document list, then an automatic classification from
     * the pending details, then a manual document from the host, otherwise the start button.
     */
    fun loadPreviousSelection() {
        //Si solo hay un documento se selecciona automaticamente y se comienza la peticion
        if (adapter.listadoDocumentos.size == 1) {
            // Checks the row view directly; the adapter's click callback does not run here, so the
            // host is told through updateSeleccion below.
            requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(0)).itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).isChecked =
                true
            changeButtonEdit()
            listener?.updateSeleccion(0)
            // With only one document, the flow goes straight to the next step without waiting for
            // a tap.
            listener?.onComenzarInicioClick()
        } else {
            //Comprobar que se ha detectado una clasificación automatica
            val subtipoDocumentoReconocido = listener?.getDetallesDocumentacionPendiente()?.subtipo ?: ""
            // An empty value, which also covers a missing listener or missing details, and the
            // literal DESCONOCIDO both mean nothing was recognised, so control falls through to
            // the manual check.
            if (subtipoDocumentoReconocido != "" && subtipoDocumentoReconocido != "DESCONOCIDO") {

                //Buscamos el documento del listado que contiene el subtipo de documento seleccionado
                var indexSeleccionado = -1
                // Matches subtipo case-insensitively; the loop does not stop on a hit, so the last
                // match wins. For example, subtipos [a, B, b] with recognised "b" give index 2.
                for ((cont, documentoSubidaFicheroVO) in adapter.listadoDocumentos.withIndex()) {
                    if (documentoSubidaFicheroVO.subtipo.equals(subtipoDocumentoReconocido, true)) {
                        indexSeleccionado = cont
                    }
                }
                // When no row matches, no row is checked and the button keeps the disabled state
                // set in onResume.
                if (indexSeleccionado != -1) {
                    //Deshabilitamos el resto de opciones del carrousel
                    disableOptions(indexSeleccionado)

                    val holder = requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(indexSeleccionado))
                    holder.itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).isChecked =
                        true
                    changeButtonEdit()
                }

            } else {
                //Comprobar si se viene con una clasificación manual
                val documentoAsociado = listener?.getDocumentoAsociado()
                // Runs the same search as above, this time against the subtipo of the document the
                // host already associated.
                if (documentoAsociado != null) {
                    //Buscamos el documento del listado que contiene el subtipo de documento seleccionado
                    var indexSeleccionado = -1
                    for ((cont, documentoSubidaFicheroVO) in adapter.listadoDocumentos.withIndex()) {
                        if (documentoSubidaFicheroVO.subtipo.equals(documentoAsociado.subtipo, true)) {
                            indexSeleccionado = cont
                        }
                    }
                    if (indexSeleccionado != -1) {
                        //Deshabilitamos el resto de opciones del carrousel
                        disableOptions(indexSeleccionado)
                        val holder = requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildViewHolder(requireView().findViewById<RecyclerView>(R.id.rv_listado).getChildAt(indexSeleccionado))
                        holder.itemView.findViewById<AppCompatRadioButton>(R.id.rb_opcion).isChecked =
                            true
                        changeButtonEdit()
                    }
                } else {
                    changeButtonAdd()
                }
            }
        }
    }

    /**
     * Fails at attach time with a message naming the context, instead of failing later when a
     * callback is first needed.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            listener = activity as OnDetalleSubidaGenericaInicioListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaInicioListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subidagenerica_inicio, container, false)
    }

    /**
     * Throws NullPointerException when the listener, the screen info or its list is null; the
     * screen index is getActualStep minus one.
     */
    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_SELECCION)
        listener?.let { listener1 ->
            datosPantalla = listener1.getInfoPantallasObject()?.listaPantallas?.get(listener1.getActualStep()!! - 1)
                ?: throw NullPointerException()
        }?: throw NullPointerException()
        requireView().findViewById<TextView>(R.id.tv_titulo).text = datosPantalla.titulo
        requireView().findViewById<TextView>(R.id.tv_texto_principal).text = datosPantalla.textoPrincipal

        // The button stays disabled until a row is tapped or a restored selection sets up an
        // action.
        requireView().findViewById<MaterialButton>(R.id.boton_aceptar).isEnabled = false

        // A missing pending-details object yields an empty list, so the screen shows no options.
        adapter = SubidaGenerica_Inicio_DocumentosAdapter(requireContext(), listener?.getDetallesDocumentacionPendiente()?.listadoDocumentos ?: arrayListOf(), object: SubidaGenerica_inicio_DocumentosListener {
            // Any tap enables the button and switches it back to the start action, even after a
            // restored selection had set edit.
            override fun onDocumentoClickListener(position: Int) {
                requireView().findViewById<MaterialButton>(R.id.boton_aceptar).isEnabled = true
                changeButtonAdd()
                listener?.updateSeleccion(position)
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rv_listado).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_listado).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_listado).isNestedScrollingEnabled = false
        adapter.notifyDataSetChanged()
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.onBackPressed()
        }

        //Una vez pintado el listado se recupera la selección previa
        requireView().findViewById<RecyclerView>(R.id.rv_listado).viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                requireView().findViewById<RecyclerView>(R.id.rv_listado).viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadPreviousSelection()
            }
        })

    }

    /**
     * Opens a fullscreen dialog with two outcomes: edit goes straight back into the upload flow,
     * while delete first needs the image-loss confirmation.
     */
    fun showDialogoGestionDocumento() {
        val dialogoGestion = EdicionInicioDocumentacionSubidaGenericaDialog(context, object : OnEdicionInicioDocumentacionListener {
                override fun onEditarClickListener() {
                    listener?.onComenzarInicioClick()
                }

                override fun onEliminarClickListener() {
                    showDialogPerdidaImagenes(object : OnGestionPerdidaImagenesListener {
                        // Removes local persistence first, keyed by the pending apiId, and then
                        // starts the server deletion; the pending details are reset whether or not
                        // exito reports success.
                        override fun onYesButton() {
                            (activity as SubidaGenericaActivity).deletePersistence(listener?.getDetallesDocumentacionPendiente()?.apiId)
                            borrarSolicitudEnServidor(object: SubidaMultipleFinishListener {
                                override fun onFinishListener(exito: Boolean) {
                                    listener?.resetDetallesDocumentacionPendiente()
                                }
                            })
                        }

                        override fun onNoButton() {}
                    })
                }
            }, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        dialogoGestion.show()
    }

    /**
     * Maps the accept or cancel answer onto the yes or no callback; inside this method the
     * parameter hides the fragment's listener field.
     */
    fun showDialogPerdidaImagenes(listener: OnGestionPerdidaImagenesListener) {
        DialogUtils.showSimpleAskActionDialog(
            activity, getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_titulo),
            getString(R.string.subida_multiple_edicion_inicio_documentacion_dialogo_perdida_texto),
            getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_confirmar),
            getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_cancelar), object : DialogUtils.DialogOkCancelAcceptor {
                override fun onDialogPress(accepted: Boolean) {
                    if (accepted) {
                        listener.onYesButton()
                    } else {
                        listener.onNoButton()
                    }
                }
            }
        )
    }

    /**
     * Records the delete event before handing the request and its completion callback to the host.
     */
    fun borrarSolicitudEnServidor(listenerS: SubidaMultipleFinishListener) {
        CoreUtils.registrarEvento(BuzonFC.EV_ACC_DOCGENERICA_ELIMINAR_DOCUMENTACION)
        listener?.borrarSolicitudEnServidor(listenerS)
    }
}
