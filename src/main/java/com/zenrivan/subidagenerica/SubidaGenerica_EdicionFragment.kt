/*
 * Shows the pages of a generic upload as a two-column grid of square cells. In that grid the user
 * can select pages, mark them for deletion, edit one, or add a new page from a document, the
 * camera or the gallery. The host activity supplies the InfoPantallasObject and the associated
 * document through OnDetalleSubidaGenericaEdicionListener, and it receives the add and edit
 * actions. Each onResume reloads infoPantallas, clears the selection and builds a new adapter. The
 * delete menu item uses the selected positions to mark matching pages, queue their deletion in
 * vectorDocumentos and reset the grid.
 */
package com.zenrivan.subidagenerica

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import com.zenrivan.subidagenerica.adapter.SubidaGenerica_EdicionAdapter
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_Edicion_AddListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.elroro.CoreUtils

class SubidaGenerica_EdicionFragment : Fragment() {
    /**
     * Created in onResume, so the menu handler and the dialog callbacks can only use it after the
     * first resume.
     */
    lateinit var adapter: SubidaGenerica_EdicionAdapter
    lateinit var datosPantalla: PantallaObject
    lateinit var infoPantallas: InfoPantallasObject

    internal var listener: OnDetalleSubidaGenericaEdicionListener? = null

    private var menuBorrar: MenuItem? = null
    /**
     * Adapter positions the user has selected. remove in the callbacks drops the first matching
     * value, not the element at that index.
     */
    var listadoSeleccionado: ArrayList<Int> = ArrayList()

    /**
     * Keeps the toolbar title and the delete item in step with the selection. With two positions
     * selected the title is the plural string for 2; with none it goes back to the edit title and
     * the delete item is hidden. menuBorrar is null until the menu is created, so earlier calls
     * only change the title.
     */
    fun checkShowMenu() {
        menuBorrar?.isVisible = listadoSeleccionado.isNotEmpty()
        if (listadoSeleccionado.isNotEmpty()) {
            activity?.title = activity?.resources?.getQuantityString(
                    R.plurals.subida_multiple_final_edicion_toolbar_documentos_seleccionados,
                    listadoSeleccionado.size, listadoSeleccionado.size)
        } else {
            activity?.title = getString(R.string.subida_multiple_edicion_toolbar)
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            // The host activity must implement the listener; a failed cast is rethrown with a
            // message naming the activity.
            listener = activity as OnDetalleSubidaGenericaEdicionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnDetalleSubidaGenericaEdicionListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and menuBorrar stays null.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.subidagenericamenu, menu)
        menuBorrar = menu.findItem(R.id.borrar_menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_subidagenerica_edicion, container, false)

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.borrar_menu) {
            // distinct keeps a position that was added twice from producing two deletion entries.
            val listadoDistinct = listadoSeleccionado.distinct()
            for (index in listadoDistinct) {
                // Looks up the page in infoPantallas that equals the selected adapter row, so the
                // mark is set on the page in infoPantallas.
                val itemTemp = infoPantallas.listaPantallas.firstOrNull {
                    it == adapter.listado[index]
                }
                itemTemp?.marcarParaEliminar()
                // Only pages with a non-empty name get an entry in vectorDocumentos. The entry
                // carries name, type, an empty value, the sequence as text and the eliminar flag.
                if (itemTemp?.nombre?.isNotEmpty()!!) {
                    infoPantallas.vectorDocumentos.addElement(
                            infoPantallas.toKHashtable(
                                    itemTemp.nombre,
                                    itemTemp.tipo!!,
                                    "",
                                    itemTemp.secuencia.toString(),
                                    itemTemp.eliminar
                            )
                    )

                }
            }
            // The selection is cleared before the list is reset, because the stored positions
            // refer to the old list.
            listadoSeleccionado.clear()
            checkShowMenu()
            adapter.resetListado(infoPantallas.getOnlyScreenWithImages())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DOCGENERICA_EDITAR_ADJUNTOS)
        // Falls back to an empty InfoPantallasObject when the host returns null.
        infoPantallas = listener?.getInfoPantallasObject() ?: InfoPantallasObject()
        // The page at index 1 supplies the tipo used for camera captures, so listaPantallas must
        // hold at least two pages here.
        datosPantalla = infoPantallas.listaPantallas[1]
        val contexto = requireContext()
        listadoSeleccionado.clear()
        checkShowMenu()

        // The upload limit comes from maxItemsUpload of the first item of the associated document,
        // or 1 when that value is null.
        adapter = SubidaGenerica_EdicionAdapter(
                contexto,
                listener?.getDocumentoAsociado()?.listadoItems!![0].maxItemsUpload?.toInt()
                        ?: 1,
                infoPantallas.getOnlyScreenWithImages(),
                object : SubidaGenerica_Edicion_AddListener {
                    override fun onAddDocumentoClickListener() {
                        showDialogoGestionImagen()
                    }

                    override fun onItemEdicionSeleccionadoClickListener(itemSeleccionado: PantallaObject) {
                        listener?.editDocumentoSeleccionado(itemSeleccionado)
                    }

                    override fun onitemAddClickListener(position: Int) {
                        listadoSeleccionado.add(position)
                        checkShowMenu()
                    }

                    override fun onitemRemoveClickListener(position: Int) {
                        listadoSeleccionado.remove(position)
                        checkShowMenu()
                    }

                })

        // Celdas cuadradas: cada elemento ocupa la mitad del ancho del listado
        val layoutManager = object : GridLayoutManager(activity,
                2) {
            // Forces every cell into a square half the list width; a 1080 px list gives 540 x 540
            // cells. Returning true accepts the adjusted params.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                lp.width = width / 2
                lp.height = width / 2
                return true
            }
        }


        requireView().findViewById<RecyclerView>(R.id.rv_listado).layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.rv_listado).adapter = adapter
        adapter.notifyDataSetChanged()

    }

    /**
     * Each choice first appends a blank page with createNewPantalla and then tells the host which
     * source to open. The camera choice does nothing when datosPantalla has no tipo.
     */
    fun showDialogoGestionImagen() {

        val dialog = GestionDocumentacionGenericaPendienteDialog(context, object : OnGestionSeleccionDocumentoListener {
            override fun onDocumentoClickListener() {
                createNewPantalla()
                listener?.onDocumentoClick(true)
            }

            override fun onCameraClickListener() {
                var tipo = datosPantalla.tipo
                if (tipo != null) {
                    createNewPantalla()
                    listener?.onCameraClick(tipo)
                }
            }

            override fun onGaleryClickListener() {
                createNewPantalla()
                listener?.onGaleryClick(true)
            }
        }, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.show()
    }

    /**
     * Appends a blank page linked to the first item of the associated document, numbered one past
     * the last page: a last secuencia of 3 gives 4. An empty listaPantallas makes the last-element
     * lookup throw.
     */
    fun createNewPantalla() {
        var listaPantallas = infoPantallas.listaPantallas
        var documentoAsociado = listener?.getDocumentoAsociado()
        listaPantallas.add(PantallaObject(
                documentoAsociado?.listadoItems?.get(0), "", 0, "", "", ArrayList(), "",
                secuencia = (infoPantallas.listaPantallas.get(infoPantallas.listaPantallas.size - 1).secuencia + 1)
        ))

    }

    /**
     * Contract the host activity implements. It provides the data and opens the picker, camera or
     * editor chosen here; this fragment always passes true to onDocumentoClick and onGaleryClick.
     */
    interface OnDetalleSubidaGenericaEdicionListener {
        fun getDocumentoAsociado(): DocumentoSubidaFicherosVO?
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun onDocumentoClick(multiple: Boolean)
        fun onCameraClick(item: String)
        fun onGaleryClick(multiple: Boolean)
        fun editDocumentoSeleccionado(item: PantallaObject)
    }
}
