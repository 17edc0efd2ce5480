/*
 * Shows the files already attached for a generic document upload and lets the user add more, edit,
 * or confirm the upload. The host activity must implement OnDetalleSubidaGenericaMultipleListener
 * (checked in onAttach), and every action is delegated to it. Each onResume reloads the screen
 * data from the host, then shows either a grid of screens that have images or an empty state.
 * Before the camera, gallery or document picker is opened, a blank PantallaObject is appended to
 * the shared list so the host has a slot to fill.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.dialogs.GestionDocumentacionGenericaPendienteDialog
import com.zenrivan.subidadeficheros.listener.OnGestionSeleccionDocumentoListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_Multiple_ImagenesAdapter
import com.zenrivan.subidagenerica.adapter.decoration.SpacesItemDecoration
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils
import kotlinx.android.synthetic.main.fragment_subidagenerica_multiple.view.*

class SubidaGenerica_MultipleFragment: Fragment() {
    // Set in onAttach, so it is null only before attachment; calls use ?. and are skipped when it
    // is null.
    internal var listener: OnDetalleSubidaGenericaMultipleListener? = null
    // Assigned in onResume from index 1 of listaPantallas; the dialog callbacks read it and assume
    // onResume has already run.
    lateinit var datosPantalla: PantallaObject
    lateinit var infoPantallas: InfoPantallasObject

    // region Interfaz
    interface OnDetalleSubidaGenericaMultipleListener {
        fun onCameraClick(item : String, )
        fun onSelDocumentoClick(multiple: Boolean)
        fun onGaleryClick(multiple: Boolean)
        fun getInfoPantallasObject() : InfoPantallasObject?
        fun uploadFiles(indexInicio : Int)
        fun getDocumentoAsociado(): DocumentoSubidaFicherosVO?
        fun getActualStep_2(): Int
        fun goToEdit()
    }
    // endregion

    // region --------------------------------- CICLO DE VIDA -----------------------------------------

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // A host that does not implement the interface fails here, with a message naming the
            // interface.
            listener = activity as OnDetalleSubidaGenericaMultipleListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " tiene que implementar OnDetalleSubidaGenericaMultipleListener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subidagenerica_multiple, container, false)

        var spacingInPixels = resources.getDimensionPixelSize(R.dimen.space_between_items)
        view.rv_listado.addItemDecoration(SpacesItemDecoration(spacingInPixels))

        view.iv_modificar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.goToEdit()

            }
        })
        view.cl_adjuntar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showDialogoGestionImagen()
            }
        })
        view.cl_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showDialogoGestionImagen()
            }
        })
        view.boton_aceptar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Passes 1 as the start index, the same index onResume reads datosPantalla from.
                listener?.uploadFiles(1)
            }
        })
        return view
    }


    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_ADJUNTAR)

        // Falls back to an empty InfoPantallasObject when there is no listener or it returns null;
        // the next line still needs at least two entries in listaPantallas.
        infoPantallas = listener?.getInfoPantallasObject()?:InfoPantallasObject()
        datosPantalla = infoPantallas.listaPantallas[1]

        val cv = requireView().cv_imagenes
        cv.useCompatPadding = false
        // The list state is shown if either check finds files.
        if (infoPantallas.checkFilesToUpload() || infoPantallas.checkFiles()){
            requireView().boton_aceptar.isEnabled = true
            requireView().cl_listado.visibility = View.VISIBLE
            requireView().iv_modificar.visibility = View.VISIBLE
            requireView().cl_imagen.visibility = View.GONE

            // Only the first entry of the associated document's listadoItems is consulted; the !!
            // throws if the document or its list is null.
            if (listener?.getDocumentoAsociado()?.listadoItems!![0].isRepetible()) {

                // Hides the add button once the image count reaches the limit, with 1 used when
                // maxItemsUpload is null. For example, with a limit of "3" and 3 images, it is
                // hidden. A non-repeatable item always hides it.
                if (images.size>= listener?.getDocumentoAsociado()?.listadoItems!![0].maxItemsUpload?.toInt() ?: 1)
                    requireView().cl_add.visibility = View.GONE
                } else {
                    requireView().cl_add.visibility = View.GONE
            }
            val adapter = SubidaGenerica_Multiple_ImagenesAdapter(requireContext(),images)

            // One column for zero or one image, two columns from two images on.
            var numColumnas = 1
            if (images.size >= 2)
                numColumnas = 2

            val layoutManager = object : GridLayoutManager(activity, numColumnas) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // With more than two items, each row gets an equal share of the RecyclerView
                    // height. For example, 600 px with 2 spans gives 300 px rows. Returning true
                    // accepts any params.
                    if(itemCount > 2) {
                        lp.height = height / spanCount
                    }
                    return true
                }
            }
            requireView().rv_listado?.setHasFixedSize(true)
            requireView().rv_listado?.layoutManager = layoutManager
            requireView().rv_listado?.isNestedScrollingEnabled = false
            requireView().rv_listado?.adapter = adapter
            adapter.notifyDataSetChanged()


        } else {
            requireView().boton_aceptar.isEnabled = false
            requireView().cl_listado.visibility = View.GONE
            requireView().iv_modificar.visibility = View.GONE
            requireView().cl_imagen.visibility = View.VISIBLE
        }

    }

    // endregion

    // region --------------------------------- METOD0S ---------------------------

    val images: ArrayList<PantallaObject>
        get() = infoPantallas.getOnlyScreenWithImages()

    // Appends a blank screen built from the first listadoItem, with secuencia one above the last
    // entry (last 4 → new 5). The list must not be empty, or size-1 is out of range.
    fun createNewPantalla(){
        val listaPantallas = infoPantallas.listaPantallas
        val item = listener?.getDocumentoAsociado()?.listadoItems?.get(0)
        listaPantallas.add(PantallaObject(item, "", 0, "", "", ArrayList<String>(),"", infoPantallas.listaPantallas[infoPantallas.listaPantallas.size-1].secuencia+1))
    }

    // Each option in the full-screen dialog first adds the blank screen and then hands control to
    // the host.
    fun showDialogoGestionImagen() {

        GestionDocumentacionGenericaPendienteDialog(context,object:
            OnGestionSeleccionDocumentoListener {
            override fun onCameraClickListener() {
                val documento = datosPantalla.tipo
                // With a null tipo, no screen is added and the camera is not requested.
                if (documento != null) {
                    createNewPantalla()
                    listener?.onCameraClick(documento)
                }
            }

            override fun onGaleryClickListener() {
                createNewPantalla()
                // The gallery and document choices both request multiple selection.
                listener?.onGaleryClick(true)
            }

            override fun onDocumentoClickListener() {
                createNewPantalla()
                listener?.onSelDocumentoClick(true)
            }

        }, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show()
    }

    // endregion
}
