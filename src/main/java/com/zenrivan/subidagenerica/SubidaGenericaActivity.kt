/*
 * Runs the generic document upload wizard on top of SubidaDeFicherosBaseActivity. Step codes map
 * to fragments in showCurrentStep, and getNextStep, getPreviousStep and getJumpStep define the
 * moves between them. infoPantallas holds the start screen at index 0 and one PantallaObject per
 * page after it, and documentoSeleccionado is the document those pages belong to. Both are saved
 * in the PersistenceManager under PERSISTENCIA plus api_ID after a failed upload, restored by
 * createInfoPantallas, and deleted after a successful one. Picked or photographed pages arrive
 * through onActivityResult into the last screen, and the edit dialog rotates, replaces or marks
 * them.
 */
package com.zenrivan.subidagenerica

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrivan.R
import com.zenrivan.dialogs.EdicionDocumentoSubidaGenericaDialog
import com.zenrivan.subidadeficheros.SubidaDeFicherosBaseActivity
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.listener.OnEdicionDocumentoListener
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.utils.CamaraUtils
import com.zenrivan.vo.AsociarDocumentacionVO
import com.zenrivan.vo.DocumentoSubidaFicherosVO
import com.zenrivan.vo.SubidaGenericaWrapperPersistenciaVO
import com.elroro.CoreUtils
import java.io.File
import java.io.FileOutputStream

/**
 * The generic upload of a documentation request: pick which document to send (Inicio), attach
 * pages from the camera, gallery or files (Multiple), edit them (Edicion), send them all in one
 * multipart upload and associate them (Fin, or ErrorGenerico to retry). The chosen document and
 * its pages are kept per request until sent or deleted.
 */
class SubidaGenericaActivity : SubidaDeFicherosBaseActivity(),
    SubidaGenerica_InicioFragment.OnDetalleSubidaGenericaInicioListener,
    SubidaGenerica_MultipleFragment.OnDetalleSubidaGenericaMultipleListener,
    SubidaGenerica_EdicionFragment.OnDetalleSubidaGenericaEdicionListener,
    SubidaGenerica_FinFragment.OnDetalleSubidaGenericaFinListener,
    SubidaGenerica_ErrorGenericoFragment.OnSubidaGenericaErrorGenericoListener {

    /**
     * This wizard's own step codes, used together with the base class's STEP_ codes in the when
     * blocks below.
     */
    companion object {
        const val PASO_MULTIPLE = 2
        const val PASO_EDICION = 3
        const val PASO_ERROR = 4
        const val TAG_GENERICA_INICIO = "FRAGMENT_SUBIDA_GENERICA_INICIO"
        const val TAG_GENERICA_MULTIPLE = "FRAGMENT_SUBIDA_GENERICA_MULTIPLE"
        const val TAG_GENERICA_EDICION = "FRAGMENT_SUBIDA_GENERICA_EDICION"
        const val TAG_GENERICA_FIN = "FRAGMENT_SUBIDA_GENERICA_FIN"
        const val TAG_GENERICA_ERROR = "FRAGMENT_SUBIDA_GENERICA_ERROR"
        /**
         * Key prefix; the request's api_ID is appended, giving one saved state per request.
         */
        const val PERSISTENCIA = "SUBIDA_GENERICA_"
    }

    var documentoSeleccionado: DocumentoSubidaFicherosVO? = null

    /**
     * The page being replaced. It is moved to the end, so onActivityResult can tell a replacement
     * from a newly added page.
     */
    private var pantallaReemplazada: PantallaObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolBar()
    }

    /**
     * The start screen, then one screen per page; a document chosen earlier for this request comes
     * back with its pages.
     */
    override fun createInfoPantallas() {
        // A saved state restores both the document and its screens and skips building them.
        val guardado = CoreUtils.getPersistenceManager().getObject(PERSISTENCIA + api_ID) as SubidaGenericaWrapperPersistenciaVO?
        if (guardado != null) {
            documentoSeleccionado = guardado.documento
            infoPantallas = guardado.pantallas
            return
        }
        infoPantallas = InfoPantallasObject()
        val detalle = getDetallesDocumentacionPendiente()
        // The start screen at index 0 has no item. Its title and subtitle come from the
        // pending-documentation detail, and are empty strings when there is none.
        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.ic_document, detalle?.titulo ?: "",
            detalle?.subtitulo ?: "", ArrayList(), BuzonFC.EV_SCR_DOCGENERICA_SELECCION))
    }

    override fun createFragment(tag: String?): Fragment = when (tag) {
        TAG_GENERICA_MULTIPLE -> SubidaGenerica_MultipleFragment()
        TAG_GENERICA_EDICION -> SubidaGenerica_EdicionFragment()
        TAG_GENERICA_FIN -> SubidaGenerica_FinFragment()
        TAG_GENERICA_ERROR -> SubidaGenerica_ErrorGenericoFragment()
        else -> SubidaGenerica_InicioFragment()
    }

    override fun showCurrentStep() {
        when (actualStep) {
            STEP_NONE -> return
            // STEP_FIRST leaves through the base back handling, and STEP_NEXT is the start screen.
            STEP_FIRST -> super.onBackPressed()
            STEP_NEXT -> showFragment(TAG_GENERICA_INICIO)
            PASO_MULTIPLE -> showFragment(TAG_GENERICA_MULTIPLE)
            PASO_EDICION -> showFragment(TAG_GENERICA_EDICION)
            PASO_ERROR -> showFragment(TAG_GENERICA_ERROR)
            STEP_END -> showFragment(TAG_GENERICA_FIN)
        }
    }

    /**
     * Forward path: STEP_NEXT goes to PASO_MULTIPLE, which goes to STEP_END. Edition and error
     * also go on to the end, and any other step goes back to STEP_FIRST.
     */
    override fun getNextStep(): Int = when (actualStep) {
        STEP_NEXT -> PASO_MULTIPLE
        PASO_MULTIPLE, PASO_EDICION, PASO_ERROR -> STEP_END
        else -> STEP_FIRST
    }

    /**
     * Edition and error go back to Multiple, Multiple goes back to the start screen, and anything
     * else goes to STEP_FIRST.
     */
    override fun getPreviousStep(): Int = when (actualStep) {
        PASO_MULTIPLE -> STEP_NEXT
        PASO_EDICION, PASO_ERROR -> PASO_MULTIPLE
        else -> STEP_FIRST
    }

    override fun getJumpStep(): Int = PASO_EDICION

    override fun finishWizard() {
    }

    override fun getDocumentoAsociado(): DocumentoSubidaFicherosVO? = documentoSeleccionado

    override fun getResultadoAsociarDocumentacion(): AsociarDocumentacionVO? = getAsociarDocumentacion()

    /**
     * The document at position becomes the one to send; a different one drops the pages attached
     * so far, keeping only the start screen and one empty page for its first item.
     */
    override fun updateSeleccion(position: Int) {
        // Returns without change when there is no detail or no document list.
        val documento = getDetallesDocumentacionPendiente()?.listadoDocumentos?.get(position) ?: return
        // Example: choosing the same subtipo when pages already exist keeps them. Choosing the
        // same subtipo when only the start screen remains still builds the first page.
        if (documento.subtipo != documentoSeleccionado?.subtipo || infoPantallas.listaPantallas.size < 2) {
            documentoSeleccionado = documento
            // Drops every screen after index 0.
            while (infoPantallas.listaPantallas.size > 1) infoPantallas.listaPantallas.removeAt(1)
            // The new page uses the document's first item, or null when it has none, with sequence
            // 0.
            infoPantallas.listaPantallas.add(PantallaObject(documento.listadoItems.getOrNull(0), documento.titulo ?: "", R.drawable.ic_document,
                documento.titulo ?: "", documento.subtitulo ?: "", ArrayList(), BuzonFC.EV_SCR_DOCGENERICA_ADJUNTAR, 0))
        }
    }

    override fun onComenzarInicioClick() {
        setActualStep(PASO_MULTIPLE)
        showCurrentStep()
    }

    override fun resetDetallesDocumentacionPendiente() {
        documentoSeleccionado = null
        loadDetalleDocumentacionPendiente(tipo)
    }

    fun deletePersistence(apiId: String?) {
        CoreUtils.getPersistenceManager().delete(PERSISTENCIA + apiId)
    }

    /**
     * Associates every page already sent as deleted, so the request has nothing attached.
     */
    override fun borrarSolicitudEnServidor(listener: SubidaMultipleFinishListener) {
        // The vector is rebuilt from scratch. Only screens already uploaded go in, each flagged
        // "S".
        infoPantallas.vectorDocumentos.clear()
        for (pantalla in infoPantallas.listaPantallas) {
            if (pantalla.imgUploaded)
                infoPantallas.vectorDocumentos.addElement(infoPantallas.toKHashtable(pantalla.nombre, pantalla.tipo ?: "", pantalla.url ?: "", pantalla.secuencia.toString(), "S"))
        }
        // When nothing was uploaded, success is reported without a server call.
        if (infoPantallas.vectorDocumentos.isEmpty())
            listener.onFinishListener(true)
        else
            asociarDocumentacion(listener, documentoSeleccionado?.subtipo ?: "")
    }

    /**
     * Sends the pages from indexInicio in one multipart upload and associates them: the end screen
     * on success, the retry screen on failure.
     */
    override fun uploadFiles(indexInicio: Int) {
        startWaiting()
        // The multipart is prepared before the pages from indexInicio are added and sent.
        inicializaMultipart()
        uploadMultiPart(indexInicio, object : SubidaMultipleFinishListener {
            override fun onFinishListener(exito: Boolean) {
                // The callback's UI work is run on the UI thread.
                runOnUiThread {
                    stopWaiting()
                    // Success removes the saved state. Failure saves the document and screens so
                    // reopening resumes, and documentoSeleccionado must be non-null here or the !!
                    // throws.
                    if (exito) deletePersistence(api_ID)
                    else CoreUtils.getPersistenceManager().storeObject(PERSISTENCIA + api_ID, SubidaGenericaWrapperPersistenciaVO(documentoSeleccionado!!, infoPantallas))
                    setActualStep(if (exito) STEP_END else PASO_ERROR)
                    showCurrentStep()
                }
            }
        }, documentoSeleccionado?.subtipo ?: "")
    }

    override fun goToEdit() {
        setActualStep(PASO_EDICION)
        showCurrentStep()
    }

    override fun onSelDocumentoClick(multiple: Boolean) {
        onDocumentoClick(multiple)
    }

    /**
     * View, rotate, replace or delete one page.
     */
    override fun editDocumentoSeleccionado(item: PantallaObject) {
        EdicionDocumentoSubidaGenericaDialog(this, object : OnEdicionDocumentoListener {
            override fun onVerPDFClickListener() {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.uriImagen)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }

            override fun onReemplazarClickListener() {
                // A replaced page is flagged for upload again and moved to the end, then the
                // gallery opens; its result lands on this screen as the last one.
                item.imgUploaded = false
                infoPantallas.listaPantallas.remove(item)
                infoPantallas.listaPantallas.add(item)
                pantallaReemplazada = item
                onGaleryClick(true)
            }

            override fun onEliminarClickListener() {
                // The page is only marked here, and the current step is redrawn.
                item.marcarParaEliminar()
                showCurrentStep()
            }

            override fun onRotarClickListener() {
                // Rotates the image 90 degrees and overwrites the file as JPEG at quality 90, but
                // only when a file path exists. The page is flagged for upload again either way.
                item.imageFilePath?.let { path ->
                    val girada = CamaraUtils.rotateBitmap(BitmapFactory.decodeFile(path), 90)
                    FileOutputStream(path).use { girada.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
                item.imgUploaded = false
                showCurrentStep()
            }
        }, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show()
    }

    override fun pulsadoFinal() {
        finish()
    }

    override fun hideDialog() {
        stopWaiting()
    }

    override fun OnReintentarClickListener() {
        // The retry starts at index 1, which is every page after the start screen.
        uploadFiles(1)
    }

    /**
     * A page picked from the gallery or files, or photographed, goes to the last screen (the one
     * the Multiple screen has just added).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_MULTIPLE || requestCode == REQUEST_CAPTURE_IMAGE_MULTIPLE) {
            // The result always goes to the last screen.
            val pantalla = infoPantallas.listaPantallas[infoPantallas.listaPantallas.size - 1]
            val reemplazada = pantalla === pantallaReemplazada
            pantallaReemplazada = null
            if (resultCode != Activity.RESULT_OK) {
                // A cancel removes a newly added screen but keeps a replaced one.
                if (!reemplazada) infoPantallas.listaPantallas.remove(pantalla)
                return
            }
            // A gallery result stores its URI, MIME type and real path. The camera path instead
            // builds the URI from imageFilePath, which must already be set or the !! throws.
            if (requestCode == REQUEST_IMAGE_MULTIPLE && data?.data != null) {
                pantalla.uriImagen = data.data.toString()
                pantalla.mimeType = getMimeTypeFromURI(this, data.data!!)
                pantalla.imageFilePath = getRealPathFromURI(this, data.data!!)
            } else {
                pantalla.uriImagen = Uri.fromFile(File(pantalla.imageFilePath!!)).toString()
            }
            // Marks the page as not yet sent.
            pantalla.imgUploaded = false
            return
        }
        // Other request codes go to the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
