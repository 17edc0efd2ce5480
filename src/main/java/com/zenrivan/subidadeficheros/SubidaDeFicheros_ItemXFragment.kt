/*
 * Shows one step of a file-upload flow. In onResume it takes the current screen's data from the
 * host activity's list by step number, logs a tracking event, fills in the title and text, and
 * loads any image the screen already has. The host activity must implement
 * OnDetalleSubidaFicherosItemListener: it supplies the list and the step, and it receives camera,
 * gallery and Continue clicks. Three view states (showLoadingImage, showEditMode and hideEditMode)
 * switch between the attach, modify and loading panels. Picasso callbacks move the view from
 * loading to edit mode or back to attach mode.
 */
package com.zenrivan.subidadeficheros

import android.R.style.Theme_Black_NoTitleBar_Fullscreen
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zenrivan.R
import com.zenrivan.detalledocumentacionpendiente.listener.OnGestionDNIListener
import com.zenrivan.dialogs.GestionDocumentacionPendienteDialog
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.elroro.CoreUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.util.Hashtable

/**
 *   Fragmento para el "Item X"
 */
class SubidaDeFicheros_ItemXFragment : Fragment() {

    /**
     * Set on every onResume from the host's screen list. Because it is lateinit, reading it before
     * the first onResume throws.
     */
    lateinit var datosPantalla: PantallaObject

    /**
     * The host activity, cast in onAttach. It is nullable, so every call uses safe access.
     */
    internal var listener: OnDetalleSubidaFicherosItemListener? = null

    /**
     *  Interfaz para funciones a ejecutar en la actividad que contiene este fragmento
     */
    internal interface OnDetalleSubidaFicherosItemListener {
        fun onCameraClick(item: String)
        fun onGaleryClick(multiple: Boolean)
        fun onContinuarItemXClick()
        fun getActualStep(): Int
        fun getInfoPantallasObject(): InfoPantallasObject?
        fun getDetallesDocumentacionPendiente(): DetalleDocumentacionPendienteVO?
    }

    /**
     * Fails early, with a message naming the activity, when the host does not implement the
     * listener interface.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            listener = activity as OnDetalleSubidaFicherosItemListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$activity tiene que implementar OnDetalleSubidaFicherosItemListener"
            )
        }
    }

    // Inflate the layout for this fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The views found here go into the lateinit fields at the end of the class. onResume and
        // the view-state methods use those fields, so onCreateView must run before them.
        val view: View = inflater.inflate(R.layout.fragment_subidaficheros_item, container, false)

        tvTitulo = view.findViewById(R.id.tv_titulo)
        tvTextoPrincipal = view.findViewById(R.id.tv_texto_principal)

        clAdjuntar = view.findViewById(R.id.cl_adjuntar)
        ivAdjuntar = view.findViewById(R.id.iv_adjuntar)

        clModificar = view.findViewById(R.id.cl_modificar)

        ivImagen = view.findViewById(R.id.iv_imagen)
        ivImagenResultado = view.findViewById(R.id.iv_imagen_resultado)

        clCargando = view.findViewById(R.id.cl_cargando)

        botoneraContinuar = view.findViewById(R.id.botoneraContinuar)
        botonText = view.findViewById(R.id.botonText)
        botonIcon = view.findViewById(R.id.botonIcon)

        // Continue starts disabled and the result image hidden. Only showEditMode enables
        // Continue.
        botoneraContinuar.isEnabled = false
        ivImagenResultado.visibility = INVISIBLE

        return view
    }

    override fun onResume() {
        super.onResume()

        val infoPantallasObject = listener?.getInfoPantallasObject()
        // Both !! operators throw a NullPointerException if the host returns null info or a null
        // step.
        val listaPantallas: ArrayList<PantallaObject> = infoPantallasObject?.listaPantallas!!
        val actualStep = listener?.getActualStep()

        // The step is 1-based, so step 1 reads listaPantallas[0]. A step of 0, or one above the
        // list size, throws an index exception.
        datosPantalla = listaPantallas[actualStep!! - 1]

        // Tracking flurry
        val data = Hashtable<String, String?>()
        data[BuzonFC.P_DOCUMENTO] = datosPantalla.tipo

        datosPantalla.eventoFlurry?.also{ CoreUtils.registrarEvento(it, data) }
        // Fin Tracking flurry

        datosPantalla.icono?.also{ ivAdjuntar.setImageResource(it) }

        datosPantalla.textoPrincipal?.also{ tvTextoPrincipal.text = it }

        val title = datosPantalla.titulo
        // A null or empty title gets height 0 and is INVISIBLE, so it takes no space. The else
        // branch restores WRAP_CONTENT because the same view may have been collapsed on an earlier
        // resume.
        if (title.isNullOrEmpty()) {
            val params = tvTitulo.layoutParams
            params.height = 0
            tvTitulo.layoutParams = params
            tvTitulo.visibility = INVISIBLE
        } else {
            val params = tvTitulo.layoutParams
            params.height = WRAP_CONTENT
            tvTitulo.layoutParams = params
            tvTitulo.visibility = VISIBLE
            tvTitulo.text = datosPantalla.titulo
        }

        // A local uriImagen takes priority. The url branch runs only when uriImagen is null,
        // because loadImage returns Unit, which is non-null. An empty url goes straight to attach
        // mode.
        datosPantalla.uriImagen?.apply {
            loadImage(Uri.parse(this))
        } ?: datosPantalla.url.let {
            if (isNullOrEmpty(it)) {
                hideEditMode()
            } else {
                showLoadingImage()
                // The remote image is loaded without the 90-degree rotation that loadImage
                // applies.
                Picasso.get().load(it).fit().centerCrop().into(ivImagenResultado, object : Callback {
                    override fun onSuccess() {
                        showEditMode()
                    }

                    override fun onError(e: Exception?) {
                        hideEditMode()
                    }

                })
            }
        }

        // The click listeners are set again on every resume. Attach and Modify both open the same
        // dialog.
        clAdjuntar.setOnClickListener {
            showDialogoGestionImagen()
        }

        clModificar.setOnClickListener {
            showDialogoGestionImagen()
        }

        botoneraContinuar.setOnClickListener {
            listener?.onContinuarItemXClick()
        }
    }

    fun showDialogoGestionImagen() {
        // A camera click forwards the screen's tipo only when it is non-null. A gallery click asks
        // for a single image by passing false.
        val dialog = GestionDocumentacionPendienteDialog(context, object: OnGestionDNIListener {
            override fun onCameraClickListener() {

                datosPantalla.tipo?.also {
                    listener?.onCameraClick(it)
                }
            }

            override fun onGaleryClickListener() {
                listener?.onGaleryClick(false)
            }

        },
            Theme_Black_NoTitleBar_Fullscreen)
        dialog.show()
    }

    /**
     * Returns true for both null and "", so a url of "" counts as having no image.
     */
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }

    fun changeColorContinueButton() {
        // Colours change only while the fragment is added. They are white when Continue is enabled
        // and light grey (204,204,204) when it is disabled.
        if(isAdded){
            if(botoneraContinuar.isEnabled) {
                botonText.setTextColor(Color.argb(255, 255, 255, 255))
                botonIcon.setColorFilter(Color.argb(255, 255, 255, 255))
            }else {
                botonText.setTextColor(Color.argb(255, 204, 204, 204))
                botonIcon.setColorFilter(Color.argb(255, 204, 204, 204))
            }
        }
    }

    fun loadImage(uri: Uri?) {
        showLoadingImage()
        // Rotates the image 90 degrees, then fits and centre-crops it into the result view.
        Picasso.get().load(uri).fit().centerCrop().rotate(90f).into(
            ivImagenResultado, object : Callback {
                override fun onSuccess() {
                    showEditMode()
                }

                override fun onError(e: Exception) {
                    hideEditMode()
                }
            })
    }

    /**
     * The success state: the result image is shown, Modify replaces Attach, and Continue becomes
     * enabled.
     */
    fun showEditMode() {
        botoneraContinuar.isEnabled = true
        changeColorContinueButton()
        ivImagen.visibility = GONE
        ivImagenResultado.visibility = VISIBLE
        // Sets the scale type after Picasso's fit and centreCrop.
        ivImagenResultado.scaleType = ImageView.ScaleType.CENTER
        clAdjuntar.visibility = GONE
        clModificar.visibility = VISIBLE
        clCargando.visibility = GONE
    }

    /**
     * Shown while Picasso loads: placeholder and loading panel visible, Attach and Modify hidden,
     * Continue disabled.
     */
    fun showLoadingImage() {
        botoneraContinuar.isEnabled = false
        changeColorContinueButton()
        ivImagen.visibility = VISIBLE
        ivImagenResultado.visibility = INVISIBLE
        clAdjuntar.visibility = GONE
        clModificar.visibility = GONE
        clCargando.visibility = VISIBLE
    }

    /**
     * The state for no image or a failed load: placeholder and Attach panel visible, Continue
     * disabled.
     */
    fun hideEditMode() {
        botoneraContinuar.isEnabled = false
        changeColorContinueButton()
        ivImagen.visibility = VISIBLE
        ivImagenResultado.visibility = INVISIBLE
        clAdjuntar.visibility = VISIBLE
        clModificar.visibility = GONE
        clCargando.visibility = GONE
    }

    /**
     * Bound in onCreateView.
     */
    lateinit var tvTitulo: TextView
    lateinit var tvTextoPrincipal: TextView

    lateinit var clAdjuntar: ConstraintLayout
    lateinit var ivAdjuntar: ImageView

    lateinit var clModificar: ConstraintLayout

    lateinit var ivImagen: ImageView
    lateinit var ivImagenResultado: ImageView

    lateinit var clCargando: ConstraintLayout

    lateinit var botoneraContinuar: ConstraintLayout
    lateinit var botonText: TextView
    lateinit var botonIcon: ImageView

}
