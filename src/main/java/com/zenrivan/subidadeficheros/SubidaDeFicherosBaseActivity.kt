/*
 * Runs a step-by-step document upload wizard. It loads the pending-documentation detail for the
 * API_ID and TIPO extras, lets a subclass build the screen list, and moves between a start
 * fragment, one item fragment per screen and an end fragment. Each screen's file comes from the
 * gallery, a document picker or the camera, is copied or scaled into a local file, encrypted with
 * the KeyManager key and posted, and the server's document ID is added to
 * infoPantallas.vectorDocumentos. Three upload paths exist: uploadFile for the current step,
 * uploadMultipleFile as a chain of single posts, and uploadMultiPart with launchUploadMultipart
 * for one batch, which needs inicializaMultipart first. Each path ends in asociarDocumentacion,
 * which sends the collected vector and then either reports to a listener or jumps to STEP_END; all
 * of them read the step's screen as listaPantallas[actualStep - 1].
 */
package com.zenrivan.subidadeficheros

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.braroto.abancanetwork.model.AESEncryptDecryption
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.KUtil
import com.braroto.abancanetwork.utils.NetworkLog
import com.braroto.abancanetwork.utils.http.HttpClientListener
import com.braroto.abancanetwork.utils.http.HttpPOSTClient
import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.zenrivan.BuzonIntegrator
import com.zenrivan.R
import com.zenrivan.detalledocumentacionpendiente.modelaction.AsociarDocumentacionModelAction
import com.zenrivan.detalledocumentacionpendiente.modelaction.ConsultaDetalleDocumentacionPendienteModelAction
import com.zenrivan.subidadeficheros.listener.OnGestionPerdidaImagenesListener
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.BuzonFC
import com.zenrivan.utils.CamaraUtils
import com.zenrivan.vo.AsociarDocumentacionVO
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.zenrivan.vo.SubidaMultiPartVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.nomasystems.util.NomaLog
import com.elroro.screen.activity.WizzardBaseActivity
import com.elroro.utils.DialogUtils
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient
import es.nomasystems.util.KeyManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import java.util.ArrayList
import java.util.Hashtable
import kotlin.io.copyTo
import kotlin.io.readBytes
import kotlin.text.Charsets
import kotlin.text.contains
import kotlin.text.equals
import org.jetbrains.anko.doAsync
import uk.co.elvivio.kserializable.KHashtable

/**
 * Subclasses must supply createInfoPantallas, which has to set infoPantallas, because the
 * detail-load callback calls showCurrentStep right after it. The start, item and end fragment
 * listener interfaces are implemented here, so those callbacks land in this class.
 */
abstract class SubidaDeFicherosBaseActivity :
    WizzardBaseActivity(),
    SubidaDeFicheros_InicioFragment.OnDetalleSubidaFicherosInicioListener,
    SubidaDeFicheros_ItemXFragment.OnDetalleSubidaFicherosItemListener,
    SubidaDeFicheros_FinFragment.OnDetalleSubidaFicherosFinListener {

    companion object {
        /**
         * Tag for the NetworkLog and NomaLog calls in the upload paths; it is a var, so any code
         * can reassign it.
         */
        var LOG_TAG = "SubidaDeFicherosBaseActivity"

        /**
         * createFragment maps each tag to a fragment; the six item tags all yield
         * SubidaDeFicheros_ItemXFragment, so the tag differs per step while the fragment class
         * stays the same, and showCurrentStep picks one tag per step.
         */
        internal val TAG_FRAGMENT_INICIO = "FRAGMENT_SUBIDA_DOCUMENTOS_INICIO"
        internal val TAG_FRAGMENT_ITEM1 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM1"
        internal val TAG_FRAGMENT_ITEM2 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM2"
        internal val TAG_FRAGMENT_ITEM3 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM3"
        internal val TAG_FRAGMENT_ITEM4 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM4"
        internal val TAG_FRAGMENT_ITEM5 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM5"
        internal val TAG_FRAGMENT_ITEM6 = "FRAGMENT_SUBIDA_DOCUMENTOS_ITEM6"
        internal val TAG_FRAGMENT_FIN = "FRAGMENT_SUBIDA_DOCUMENTOS_FIN"
        
        /**
         * Request codes for startActivityForResult. REQUEST_IMAGE and REQUEST_CODE_ASK_PERMISSIONS
         * share the value 1, and onActivityResult here acts only on REQUEST_IMAGE and
         * REQUEST_CAPTURE_IMAGE.
         */
        internal val REQUEST_IMAGE = 1
        internal val REQUEST_IMAGE_MULTIPLE = 10
        internal val REQUEST_CODE_ASK_PERMISSIONS = 1
        internal val REQUEST_CAPTURE_IMAGE = 100
        internal val REQUEST_CAPTURE_IMAGE_MULTIPLE = 200
        /**
         * Of these origin codes only SELECCION_CAMARA is used in this class: onCameraClick passes
         * it to pedirPermisos, which stores it in origenPermisos.
         */
        internal val SELECCION_GALERIA = 1
        internal val SELECCION_GALERIA_MULTIPLE = 2
        internal val SELECCION_DOCUMENTO = 3
        internal val SELECCION_CAMARA = 0

        /**
         * Screen type labels. hacerFoto(nombre) compares its name with ITEM_TIPO ignoring case to
         * choose the system camera and the last screen of the list instead of CameraActivity and
         * the current step's screen.
         */
        internal val ANVERSO_TIPO = "ANVERSO"
        internal val REVERSO_TIPO = "REVERSO"
        internal val ITEM1_TIPO = "ITEM1"
        internal val ITEM2_TIPO = "ITEM2"
        internal val ITEM3_TIPO = "ITEM3"
        internal val ITEM4_TIPO = "ITEM4"
        internal val ITEM5_TIPO = "ITEM5"
        internal val ITEM6_TIPO = "ITEM6"
        internal val ITEM_TIPO = "ITEM"
        internal val UNICO_TIPO = "UNICO"

        /**
         * Step numbers for the six item fragments. A step reads its screen at listaPantallas[step
         * - 1], so PASO_ITEM_1 (2) uses index 1 and PASO_ITEM_6 (7) uses index 6.
         */
        internal val PASO_ITEM_1 = 2
        internal val PASO_ITEM_2 = 3
        internal val PASO_ITEM_3 = 4
        internal val PASO_ITEM_4 = 5
        internal val PASO_ITEM_5 = 6
        internal val PASO_ITEM_6 = 7

    }

    //region Variables
    lateinit var detalleDocumentacionPendiente: DetalleDocumentacionPendienteVO
    /**
     * Built by the subclass in createInfoPantallas after the detail loads; listaPantallas holds
     * the screens and vectorDocumentos the entries later sent by asociarDocumentacion.
     * getInfoPantallasObject returns null until it is set.
     */
    lateinit var infoPantallas: InfoPantallasObject
    lateinit var builder: MultipartBuilder
    lateinit var client: OkHttpClient
    /**
     * Created by inicializaMultipart and used by uploadMultiPart and launchUploadMultipart;
     * reading it before inicializaMultipart throws UninitializedPropertyAccessException.
     */
    lateinit var multipart: Multipart
    /**
     * Set to true by uploadMultiPart once a part is added and cleared at the start of
     * launchUploadMultipart; at the last screen it decides between sending the batch and only
     * associating.
     */
    var upload = false
    lateinit var tipo: String
    /**
     * Written by pedirPermisos with the origin code and the screen label of the last camera
     * request; no other method in this class reads them.
     */
    var origenPermisos = -1
    var ladoPermisos = ""
    /**
     * checkPermissions needs both entries granted, and pedirPermisos asks for the matching pair,
     * starting the camera only when both come back granted.
     */
    private val permisos = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * True until the start fragment is first shown. That first showing uses showFragment without
     * animation, and later returns use replaceFragment with the back animation. The flag is saved
     * and restored with the instance state.
     */
    var primeraAnimacion = true
    /**
     * Screens whose files went into the current multipart batch. launchUploadMultipart matches
     * each returned document to an entry here by nombre, and inicializaMultipart replaces the list
     * with an empty one.
     */
    var listadoTemp: ArrayList<PantallaObject> = ArrayList()
    /**
     * Result of the last successful association; getAsociarDocumentacion returns null before one
     * has happened.
     */
    lateinit var asociarDocumentacionVO: AsociarDocumentacionVO
    lateinit var api_ID: String
    //endregion


    //region Funciones

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be present: casting a null to String throws, so the activity cannot
        // start without API_ID and TIPO.
        api_ID = intent.extras?.getString("API_ID") as String
        tipo = intent.extras?.getString("TIPO") as String
        // STEP_NONE makes showCurrentStep return at once, so nothing is drawn until the detail has
        // loaded and STEP_NEXT is set.
        this.actualStep = STEP_NONE
    }

    /**
     * Unknown or null tags fall through the when to the start fragment, the same fragment
     * TAG_FRAGMENT_INICIO gives.
     */
    override fun createFragment(tag: String?): Fragment {
        when (tag) {
            TAG_FRAGMENT_INICIO -> return SubidaDeFicheros_InicioFragment();

            TAG_FRAGMENT_ITEM1 -> return SubidaDeFicheros_ItemXFragment();
            TAG_FRAGMENT_ITEM2 -> return SubidaDeFicheros_ItemXFragment();
            TAG_FRAGMENT_ITEM3 -> return SubidaDeFicheros_ItemXFragment();
            TAG_FRAGMENT_ITEM4 -> return SubidaDeFicheros_ItemXFragment();
            TAG_FRAGMENT_ITEM5 -> return SubidaDeFicheros_ItemXFragment();
            TAG_FRAGMENT_ITEM6 -> return SubidaDeFicheros_ItemXFragment();

            TAG_FRAGMENT_FIN -> return SubidaDeFicheros_FinFragment()
        }
        return SubidaDeFicheros_InicioFragment();

    }

    abstract fun createInfoPantallas()

    /**
     * Draws the fragment for actualStep. STEP_NONE draws nothing and STEP_NEXT shows the start
     * screen. The six item steps show an item fragment with the toolbar, and STEP_END shows the
     * end fragment. STEP_FIRST leaves through the superclass back handling, and any other value
     * shows the start fragment without animation.
     */
    override fun showCurrentStep() {
        val step = this.actualStep

        if (step == STEP_NONE) return

        if (step == STEP_NEXT) {
            // When checkFilesToUpload is true, going back to the start needs confirmation. A yes
            // also calls clearImages after switching fragments.
            if (this.infoPantallas.checkFilesToUpload()) {
                showDialogPerdidaImagenes(object : OnGestionPerdidaImagenesListener {
                    override fun onYesButton() {
                        if (primeraAnimacion) {
                            showFragment(TAG_FRAGMENT_INICIO)
                            primeraAnimacion = false
                        } else {
                            replaceFragment(
                                TAG_FRAGMENT_INICIO,
                                R.anim.enter_from_leftout_to_center,
                                R.anim.exit_from_center_to_rightout
                            )
                        }
                        hideToolBar()
                        infoPantallas.clearImages()
                    }

                    override fun onNoButton() {
                        // A no only restores actualStep; showCurrentStep is not called again, so
                        // no fragment is redrawn.
                        actualStep = previousStep
                    }
                })
            } else {
                if (primeraAnimacion) {
                    showFragment(TAG_FRAGMENT_INICIO)
                    primeraAnimacion = false
                } else {
                    replaceFragment(
                        TAG_FRAGMENT_INICIO,
                        R.anim.enter_from_leftout_to_center,
                        R.anim.exit_from_center_to_rightout
                    )
                }
                hideToolBar()
            }
        } else if (step == PASO_ITEM_1 || step == PASO_ITEM_2 || step == PASO_ITEM_3 || step == PASO_ITEM_4 ||
            step == PASO_ITEM_5 || step == PASO_ITEM_6
        ) {
            // The enclosing condition already limits step to the six item values, so the else
            // branch stands for PASO_ITEM_6.
            var tag = when (step) {
                PASO_ITEM_1 -> TAG_FRAGMENT_ITEM1
                PASO_ITEM_2 -> TAG_FRAGMENT_ITEM2
                PASO_ITEM_3 -> TAG_FRAGMENT_ITEM3
                PASO_ITEM_4 -> TAG_FRAGMENT_ITEM4
                PASO_ITEM_5 -> TAG_FRAGMENT_ITEM5
                else -> TAG_FRAGMENT_ITEM6
            }

            // backNavigation picks the direction. Going back slides the new fragment in from the
            // left, and going forward slides it in from the right.
            if (this.backNavigation)
                replaceFragment(
                    tag,
                    R.anim.enter_from_leftout_to_center,
                    R.anim.exit_from_center_to_rightout
                )
            else
                replaceFragment(
                    tag,
                    R.anim.enter_from_rightout_to_center,
                    R.anim.exit_from_center_to_leftout
                )

            // The toolbar title comes from the step's screen; for example step 3 (PASO_ITEM_2)
            // reads listaPantallas[2].tituloToolBar. A list with fewer than actualStep entries
            // throws IndexOutOfBoundsException here.
            title = infoPantallas.listaPantallas[actualStep - 1].tituloToolBar

            showToolBar()
        } else if (step == STEP_END) {
            // The end screen uses the same back or forward animation choice and hides the toolbar,
            // as the start screen does.
            if (this.backNavigation)
                replaceFragment(
                    TAG_FRAGMENT_FIN,
                    R.anim.enter_from_leftout_to_center,
                    R.anim.exit_from_center_to_rightout
                )
            else
                replaceFragment(
                    TAG_FRAGMENT_FIN,
                    R.anim.enter_from_rightout_to_center,
                    R.anim.exit_from_center_to_leftout
                )

            hideToolBar()
        } else if (step == STEP_FIRST)
            // Calls the superclass version directly, so an onBackPressed override in a subclass
            // does not run for this step.
            super.onBackPressed()

        else
            showFragment(TAG_FRAGMENT_INICIO)
    }

    fun hideToolBar() {
        this.supportActionBar?.hide()
    }

    fun showToolBar() {
        this.supportActionBar?.show()
    }

    /**
     * Saves what restoreState reads back under the same keys. The detail and infoPantallas may
     * still be null at this point, and putSerializable stores that null.
     */
    override fun saveState(savedState: Bundle?) {
        savedState?.putInt("ACTUAL_STEP", this.actualStep)
        savedState?.putString("API_ID", this.api_ID)
        savedState?.putString("TIPO", this.tipo)
        savedState?.putSerializable("DETALLE_DOCUMENTACION", getDetallesDocumentacionPendiente())
        savedState?.putSerializable("INFO_PANTALLAS", getInfoPantallasObject())
        savedState?.putBoolean("PRIMERA_ANIMACION", primeraAnimacion)
    }

    override fun restoreState(savedState: Bundle?) {
        // getInt returns 0 for a missing key. The String casts need API_ID and TIPO saved, and the
        // two Serializable casts to non-null types throw if a null was saved, so restoring needs
        // state saved after the detail and screens existed.
        val step = savedState?.getInt("ACTUAL_STEP")
        this.setActualStep(step as Int)
        this.api_ID = savedState?.getString("API_ID") as String
        this.tipo = savedState?.getString("TIPO") as String
        this.detalleDocumentacionPendiente =
            savedState!!.getSerializable("DETALLE_DOCUMENTACION") as DetalleDocumentacionPendienteVO
        this.infoPantallas = savedState.getSerializable("INFO_PANTALLAS") as InfoPantallasObject
        this.primeraAnimacion = savedState.getBoolean("PRIMERA_ANIMACION")


    }

    /**
     * The last step number is the list size minus one. With five screens it is 4, and step 4 reads
     * listaPantallas[3].
     */
    override fun getLastStep(): Int? {
        return this.infoPantallas.listaPantallas.size - 1
    }


    override fun onComenzarInicioClick() {
        // The first tap loads the detail, and the load's success callback draws STEP_NEXT; later
        // taps only advance with pulsadoNext.
        if (this.getDetallesDocumentacionPendiente() == null) {
            loadDetalleDocumentacionPendiente(tipo)
        } else {
            this.pulsadoNext()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every resume. A session that is not ready leads to CoreUtils.exit, and a missing
        // detail sets STEP_NONE and starts the load again.
        if (!CoreUtils.isSessionReadyToRun(this))
            CoreUtils.exit(this)
        if (this.getDetallesDocumentacionPendiente() == null) {
            this.actualStep = STEP_NONE
            loadDetalleDocumentacionPendiente(tipo)
        }

    }

    /**
     * Handles Continue on an item screen; the check runs in a doAsync block with the waiting
     * indicator shown. Before the last step, a screen with no file or an already uploaded file
     * just advances; otherwise uploadFile posts it, and its callback advances. At the last step,
     * such a screen triggers an association when checkFilesToUpload is true and advances
     * otherwise. A screen with a new file is posted by uploadFile, whose success then associates.
     */
    override fun onContinuarItemXClick() {
        startWaiting()
        doAsync {
            val listado = infoPantallas.listaPantallas
            val current = listado[actualStep - 1]
            // Example: with five screens, steps below 4 take the first branch, and step 4 (size -
            // 1) takes the last-step branch.
            if (actualStep < listado.size - 1) {
                if (current.imageFilePath == null ||
                    current.imageFilePath.equals("") ||
                    current.imgUploaded
                ) {
                    stopWaiting()
                    this@SubidaDeFicherosBaseActivity.pulsadoNext()
                } else
                    this@SubidaDeFicherosBaseActivity.uploadFile(
                        this@SubidaDeFicherosBaseActivity.infoPantallas.listaPantallas[this@SubidaDeFicherosBaseActivity.actualStep -1].tipo!!.toLowerCase()
                    )
            } else {
                if (current.imageFilePath == null ||
                    current.imageFilePath.equals("") ||
                    current.imgUploaded
                ) {
                    if (infoPantallas.checkFilesToUpload()) {
                        asociarDocumentacion(
                            null,
                            getDetallesDocumentacionPendiente()?.listadoDocumentos!!.get(0).subtipo!!
                        )
                    } else {
                        stopWaiting()
                        this@SubidaDeFicherosBaseActivity.pulsadoNext()
                    }
                } else {
                    this@SubidaDeFicherosBaseActivity.uploadFile(
                        this@SubidaDeFicherosBaseActivity.infoPantallas.listaPantallas[this@SubidaDeFicherosBaseActivity.actualStep - 1].tipo!!.toLowerCase()
                    )
                }
            }
        }
    }

    fun onDocumentoClick(multiple: Boolean) {
        seleccionarDocumento(multiple)
    }

    override fun onGaleryClick(multiple: Boolean) {
        seleccionarFoto(multiple)
    }

    /**
     * Camera requests go through pedirPermisos with multiple false, which ends in hacerFoto(tipo).
     */
    override fun onCameraClick(tipo: String) {
        this.pedirPermisos(tipo, SELECCION_CAMARA, false, null)
    }

    override fun getInfoPantallasObject(): InfoPantallasObject? {
        if (::infoPantallas.isInitialized)
            return infoPantallas
        else
            return null
    }

    fun getActualStep_2() = this.actualStep

    /**
     * Fetches the detail for api_ID and the given tipo while the waiting indicator shows. On
     * success the VO is stored, the subclass builds the screens, and STEP_NEXT is drawn; that
     * order matters because showCurrentStep reads infoPantallas. On error a toast is shown and the
     * activity goes back, or it exits if the session is no longer ready.
     */
    fun loadDetalleDocumentacionPendiente(tipo: String) {
        startWaiting()

        val listener: ResultWithTitleAndObjectModelActionListener =
            object : ResultWithTitleAndObjectModelActionListener {

                override fun onErrorProcessData(
                    title: String?,
                    text: String?,
                    propertyResult: Hashtable<String, String>?,
                    action: ModelAction.Acciones?
                ) {
                    NomaLog.error(
                        "ERROR OBTENIENDO DETALLE DOCUMENTACION PENDIENTE",
                        "titulo -> " + title + "   Texto -> " + text
                    )
                    stopWaiting()
                    runOnUiThread {
                        if (!CoreUtils.isSessionReadyToRun(this@SubidaDeFicherosBaseActivity))
                            exitActivity()
                        else {
                            Toast.makeText(
                                this@SubidaDeFicherosBaseActivity,
                                "Error obteniendo el detalle",
                                Toast.LENGTH_SHORT
                            ).show()
                            this@SubidaDeFicherosBaseActivity.onBackPressed()
                        }
                    }
                }

                override fun onSuccessProcessData(response: Any?) {
                    NomaLog.info(logTag, "Detalle documentacion pendiente cargado")
                    stopWaiting()

                    runOnUiThread {
                        // The response is cast without a check, so any other result type throws
                        // ClassCastException on the UI thread.
                        detalleDocumentacionPendiente = response as DetalleDocumentacionPendienteVO
                        createInfoPantallas()
                        setActualStep(STEP_NEXT)
                        showCurrentStep()
                    }
                }
            }

        ConsultaDetalleDocumentacionPendienteModelAction(
            api_ID,
            tipo,
            listener
        ).execute()
    }

    /**
     * Prepares a fresh multipart batch: it builds the target URL from the detail's
     * urlUploadMultiple, creates multipart and empties listadoTemp. The detail must be loaded
     * first, and the upload flag is not reset here.
     */
    fun inicializaMultipart() {
        // The multipart setup runs on the calling thread
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        // permitAll lifts every StrictMode thread check, so disk and network calls on this thread,
        // the main one included, are not flagged.
        StrictMode.setThreadPolicy(policy)
        val multiPartURL =
            BuzonIntegrator.getBuzonIntegration().getMultiPartURL(detalleDocumentacionPendiente.urlUploadMultiple)
        // The URL constructor throws MalformedURLException if the integration returns text that is
        // not a valid URL.
        val url = URL(multiPartURL)
        multipart = Multipart(url)
        listadoTemp = ArrayList()
    }

    /**
     * Walks the screens from indexIni to the end, adding one part for each screen whose file is
     * not yet uploaded, then sends the batch once at the last index. The recursion goes one call
     * deeper per screen. Screens included are remembered in listadoTemp so launchUploadMultipart
     * can map the response back to them; imgUploaded is not changed on this path.
     */
    fun uploadMultiPart(
        indexIni: Int,
        listener: SubidaMultipleFinishListener,
        subtipo: String
    ) {
        val pantalla = infoPantallas.listaPantallas[indexIni]
        if (pantalla.imgUploaded || pantalla.imageFilePath.isNullOrEmpty()) {
            // At the last screen: if a part was added the batch is sent. Otherwise documents already
            // collected are associated; with nothing to send, the listener reports success.
            if (indexIni >= infoPantallas.listaPantallas.size - 1)
                // Example: with four screens where only index 1 has a new file, index 1 adds its
                // part and sets upload. Indexes 2 and 3 are skipped, and at index 3 upload is
                // true, so the batch goes out.
                if (upload) {
                    launchUploadMultipart(listener, subtipo)
                } else if (infoPantallas.vectorDocumentos.size > 0)
                    asociarDocumentacion(listener, subtipo)
                else
                    listener.onFinishListener(true)
            else
                uploadMultiPart(indexIni + 1, listener, subtipo)

        } else {

            upload = true

            // PDF detection is a case-insensitive search for PantallaObject.PDF in the screen's
            // mimeType. PDFs are sent as stored, and everything else is scaled to JPEG.
            if (pantalla.mimeType.contains(PantallaObject.PDF, true)) {
                // Part names are "file" plus the index, and file names are the screen type plus
                // the index. For example, type REVERSO at index 2 gives part file2 and name
                // REVERSO2.pdf. The name is written to pantalla.nombre so the response can be
                // matched.
                val id = pantalla.tipo + indexIni + ".pdf"

                pantalla.nombre = id

                multipart.addFilePart(
                    "file" + indexIni,
                    File(pantalla.imageFilePath),
                    id,
                    "application/pdf"
                )

            } else {
                val id = pantalla.tipo + indexIni + ".jpg"

                pantalla.nombre = id

                // Scaled without EXIF rotation into a separate temp file, while the screen keeps
                // its original path.
                val imageFile = this.resizeImageForUploadWithOutRotation(
                    pantalla.imageFilePath.toString(),
                    pantalla.tipo.toString()
                )

                multipart.addFilePart("file" + indexIni, imageFile, id, "image/jpg")
            }

            listadoTemp.add(pantalla)

            // A screen with a file at the last index sends the batch itself, because for it the
            // skip branch never runs.
            if ((indexIni < infoPantallas.listaPantallas.size - 1))
                this.uploadMultiPart(indexIni + 1, listener, subtipo)
            else {
                launchUploadMultipart(listener, subtipo)
            }
        }

    }

    /**
     * Sends api_ID, tipo, the given subtipo, the detail's versionDocumentos and the whole
     * vectorDocumentos; the !! means the detail must be loaded. Both outcomes stop the waiting
     * indicator first. On error the activity exits if the session is no longer ready; otherwise
     * the listener gets false, or a toast is shown when there is no listener.
     */
    fun asociarDocumentacion(listener: SubidaMultipleFinishListener?, subtipo: String) {
        AsociarDocumentacionModelAction(
            api_ID,
            tipo,
            subtipo,
            getDetallesDocumentacionPendiente()?.versionDocumentos!!,
            infoPantallas.vectorDocumentos,
            object : ResultWithTitleAndObjectModelActionListener {
                override fun onSuccessProcessData(data: Any?) {
                    stopWaiting()
                    // The result is cast without a check before the UI-thread block, so a
                    // different type throws inside the callback.
                    asociarDocumentacionVO = data as AsociarDocumentacionVO

                    runOnUiThread {

                        // A null listener means the single-upload flow: success moves to STEP_END
                        // and redraws.
                        if (listener == null) {
                            setActualStep(STEP_END)
                            showCurrentStep()
                        } else {
                            listener.onFinishListener(true)
                        }
                    }
                }

                override fun onErrorProcessData(
                    title: String?,
                    text: String?,
                    propertyResult: Hashtable<String, String>?,
                    action: ModelAction.Acciones?
                ) {
                    stopWaiting()
                    NomaLog.error(
                        "ERRORASOCIARDOCUMENTACION",
                        "Titulo -> " + title + "  Texto -> " + text
                    )
                    runOnUiThread {
                        if (!CoreUtils.isSessionReadyToRun(this@SubidaDeFicherosBaseActivity)) {
                            exitActivity()
                        } else {

                            if (listener != null) {
                                listener.onFinishListener(false)
                            } else {
                                Toast.makeText(
                                    this@SubidaDeFicherosBaseActivity,
                                    "Error al asociar la documentacion",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        ).execute()
    }

    /**
     * Sends the batch built by uploadMultiPart. upload is cleared first, so the next
     * uploadMultiPart pass starts with no pending batch. A failed upload reports false. On success
     * the response is decrypted with the KeyManager key and the iv passed to the callback, then
     * turned into a SubidaMultiPartVO. Each returned document becomes a vectorDocumentos entry
     * before asociarDocumentacion runs with the same listener.
     */
    fun launchUploadMultipart(listener: SubidaMultipleFinishListener, subtipo: String) {
        upload = false
        multipart.upload(object : Multipart.OnFileUploadedListener {
            override fun onFileUploadingFailed(responseCode: Int) {
                listener.onFinishListener(false)
            }

            override fun onFileUploadingSuccess(
                responseCode: Int,
                response: ByteArray,
                iv: String
            ) {
                // Usamos la CLAVE para desencriptar la petición con la info de respuesta
                val key = KeyManager.getInstance().key.toByteArray(Charsets.UTF_8)

                // The callback's iv arrives as hex text and is turned into bytes here, despite the
                // variable's name.
                val ivHexString = AESEncryptDecryption.hexStringToByteArray(iv)

                try {
                    val baDec = KHashtable()
                    val dataDec =
                        AESEncryptDecryption.decrypt(key, ivHexString, response)
                    val responseStrin = ByteArrayInputStream(dataDec)
                    baDec.deserialize(DataInputStream(responseStrin))

                    val postApiResultTemp = KUtil.deserialize(baDec)
                    val resp = SubidaMultiPartVO(postApiResultTemp)

                    for (doc in resp.listado) {
                        // Each returned document is matched to the batch screen with the same
                        // nombre, and the first match wins. No match makes the !! below throw, and
                        // the catch turns that into onFinishListener(false).
                        val pantalla = listadoTemp.firstOrNull() { it.nombre == doc.nombre }

                        val kDoc = infoPantallas.toKHashtable(
                            doc.nombre, pantalla!!.tipo!!, doc.id,
                            pantalla.secuencia.toString(),
                            pantalla.eliminar
                        )

                        infoPantallas.vectorDocumentos.addElement(kDoc)
                    }

                    asociarDocumentacion(listener, subtipo)

                } catch (e: Exception) {
                    // Any decryption, parsing or matching error ends the batch as failed. The
                    // error is logged and shown in a toast with the exception message.
                    listener.onFinishListener(false)
                    NetworkLog.warning(LOG_TAG, "Crypto Exception " + e.message, e)
                    Toast.makeText(
                        this@SubidaDeFicherosBaseActivity,
                        "Crypto Exception " + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Uploads screens one by one from indexIni to the end. Each next upload starts only from the
     * previous success callback, so order is kept and the first failure ends the chain with
     * onFinishListener(false).
     */
    fun uploadMultipleFile(
        tipo: String,
        indexIni: Int,
        listener: SubidaMultipleFinishListener,
        subtipo: String
    ) {

        val pantalla = infoPantallas.listaPantallas[indexIni]

        // Screens already uploaded or without a file are skipped. Past the last one, the documents
        // collected so far are associated; if there are none, the listener gets true and no
        // request is made.
        if (pantalla.imgUploaded || pantalla.imageFilePath.isNullOrEmpty()) {
            if (indexIni >= infoPantallas.listaPantallas.size - 1)
                if (infoPantallas.vectorDocumentos.size > 0)
                    asociarDocumentacion(listener, subtipo)
                else
                    listener.onFinishListener(true)
            else
                uploadMultipleFile(
                    infoPantallas.listaPantallas[indexIni + 1].tipo!!.toLowerCase(),
                    indexIni + 1,
                    listener,
                    subtipo
                )

        } else {
            // Receives the decrypted response map; it is filled only inside the success callback.
            var baDec = KHashtable()
            // Usamos la CLAVE para encriptar el envio de informacion.
            val key = KeyManager.getInstance().key.toByteArray(Charsets.UTF_8)
            val bOutputStream = ByteArrayOutputStream()
            val dataOutputStream = DataOutputStream(bOutputStream)

            var nombre = ""

            // PDF bytes go out unchanged, while images are replaced by a scaled JPEG copy before
            // encryption.
            if (pantalla.mimeType.contains(PantallaObject.PDF, true)) {
                val file = File(infoPantallas.listaPantallas[indexIni].imageFilePath!!)
                dataOutputStream.write(file.readBytes())
            } else {
                // The scaled copy is a separate temp file; no screen's path is changed.
                val imageFile = resizeImageForUploadWithOutRotation(
                    infoPantallas.listaPantallas[indexIni].imageFilePath!!,
                    tipo
                )
                dataOutputStream.write(imageFile.readBytes())
            }

            // A fresh IV is generated for each request and travels as hex with the encrypted body.
            // The reply is decrypted with the iv passed to the callback, not with this one.
            val iv = AESEncryptDecryption.generateIV(key)
            val chiperData = AESEncryptDecryption.encrypt(key, iv, bOutputStream.toByteArray())
            val ivHexString = AESEncryptDecryption.bytesToHex(iv)
            val urlOperation =
                BuzonIntegrator.getBuzonIntegration().getUploadURL(infoPantallas.listaPantallas[indexIni].url_upload)

            // The file name header and the stored name are tipo plus the index plus the extension;
            // for example, tipo anverso at index 0 gives anverso0.jpg.
            val headers = Hashtable<String, String>()
            if (pantalla.mimeType.contains(PantallaObject.PDF, true)) {
                headers["x-braroto-file-name"] = tipo + indexIni + ".pdf"
                nombre = tipo + indexIni + ".pdf"
            } else {
                headers["x-braroto-file-name"] = tipo + indexIni + ".jpg"
                nombre = tipo + indexIni + ".jpg"
            }
            HttpPOSTClient(
                object : HttpClientListener {
                    override fun finished(responseCode: Int, response: ByteArray?, iv: String?) {
                        // Only HTTP 200 counts as success; every other response code takes the
                        // error branch.
                        if (responseCode == 200) {
                            runOnUiThread {
                                val mapOptional = Hashtable<String, String>()
                                mapOptional[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_OK
                                mapOptional[BuzonFC.P_DOCUMENTO] = tipo
                                mapOptional[BuzonFC.P_SOLICITUD] = this@SubidaDeFicherosBaseActivity.tipo
                                // The OK event, with the document type and the request type, is
                                // logged before the response is decoded, so a later decoding
                                // failure still leaves that event recorded.
                                CoreUtils.registrarEvento(
                                    BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,
                                    mapOptional
                                )

                                val ivHexString = AESEncryptDecryption.hexStringToByteArray(iv)

                                try {
                                    // The flag is set before decoding and put back to false in the
                                    // catch, so a decoding failure leaves the screen pending.
                                    infoPantallas.listaPantallas[indexIni].imgUploaded = true
                                    val dataDec = AESEncryptDecryption.decrypt(key, ivHexString, response)
                                    val baInputStream = ByteArrayInputStream(dataDec)
                                    val dataInputStream = DataInputStream(baInputStream)
                                    baDec.deserialize(dataInputStream)
                                    val postApiResultTemp = KUtil.deserialize(baDec)

                                    // The entry pairs the stored name with the screen's original
                                    // tipo, the "ID" from the decoded reply, its secuencia and
                                    // eliminar. A reply without a String ID throws and lands in
                                    // the catch.
                                    infoPantallas.vectorDocumentos.addElement(
                                        infoPantallas.toKHashtable(
                                            nombre, infoPantallas.listaPantallas[indexIni].tipo!!,
                                            postApiResultTemp["ID"] as String,
                                            infoPantallas.listaPantallas[indexIni].secuencia.toString(),
                                            infoPantallas.listaPantallas[indexIni].eliminar
                                        )
                                    )

                                    // After the last screen the same listener and subtipo go to
                                    // asociarDocumentacion, so on success the listener hears only
                                    // from the association.
                                    if (indexIni < infoPantallas.listaPantallas.size - 1)
                                        uploadMultipleFile(
                                            infoPantallas.listaPantallas[indexIni + 1].tipo!!.toLowerCase(),
                                            indexIni + 1,
                                            listener,
                                            subtipo
                                        )
                                    else
                                        this@SubidaDeFicherosBaseActivity.asociarDocumentacion(
                                            listener,
                                            subtipo
                                        )
                                } catch (e: Exception) {
                                    infoPantallas.listaPantallas[indexIni].imgUploaded = false
                                    listener.onFinishListener(false)
                                    NetworkLog.warning(
                                        LOG_TAG,
                                        "Crypto Exception " + e.message,
                                        e
                                    )
                                    Toast.makeText(
                                        this@SubidaDeFicherosBaseActivity,
                                        "Crypto Exception " + e.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            runOnUiThread {

                                // The listener hears false before the screen is reset and the KO
                                // event is logged. A session that is no longer ready closes the
                                // activity; otherwise a toast is shown.
                                listener.onFinishListener(false)

                                infoPantallas.listaPantallas[indexIni].imgUploaded = false
                                val mapOptional = Hashtable<String, String>()
                                mapOptional[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_KO
                                mapOptional[BuzonFC.P_DOCUMENTO] = tipo
                                mapOptional[BuzonFC.P_SOLICITUD] = this@SubidaDeFicherosBaseActivity.tipo
                                CoreUtils.registrarEvento(
                                    BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,
                                    mapOptional
                                )
                                if (!CoreUtils.isSessionReadyToRun(this@SubidaDeFicherosBaseActivity))
                                    exitActivity()
                                else {
                                    CoreUtils.crashLyticsLog("Enviando documento")
                                    NomaLog.error(LOG_TAG, "Error enviando documento")
                                    Toast.makeText(
                                        this@SubidaDeFicherosBaseActivity,
                                        "Error subiendo fichero",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                },
                urlOperation,
                chiperData,
                ivHexString,
                headers
            ).start()
        }
    }


    /**
     * Posts the file of the current step's screen. The file always goes through
     * resizeImageForUpload, so it is decoded as a bitmap and sent under the name tipo plus .jpg.
     * The waiting indicator stops in the callback. On success any earlier entry of the same screen
     * type is replaced in vectorDocumentos, and the wizard either advances or, at the last step,
     * associates.
     */
    fun uploadFile(tipo: String) {
        var baDec = KHashtable()

        // Usamos la CLAVE para encriptar el envio de informacion.
        val key = KeyManager.getInstance().key.toByteArray(Charsets.UTF_8)
        val bOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(bOutputStream)

        val pantalla = this.infoPantallas.listaPantallas[this.actualStep - 1]
        val imageFilePath = pantalla.imageFilePath
        // resizeImageForUpload writes the scaled copy through createImageFile(tipo, false), which
        // also points the current screen's imageFilePath at that copy.
        val resizedImageFile = resizeImageForUpload(imageFilePath!!, tipo)

        dataOutputStream.write(resizedImageFile.readBytes())

        val iv = AESEncryptDecryption.generateIV(key)
        val chiperData = AESEncryptDecryption.encrypt(key, iv, bOutputStream.toByteArray())
        val ivHexString = AESEncryptDecryption.bytesToHex(iv)
        val urlOperation =
            BuzonIntegrator.getBuzonIntegration().getUploadURL(infoPantallas.listaPantallas[actualStep - 1].url_upload)

        val headers = Hashtable<String, String>()

        // Example: tipo anverso gives the name anverso.jpg, with no index, unlike
        // uploadMultipleFile.
        headers["x-braroto-file-name"] = tipo + ".jpg"

        val nombreFichero = tipo + ".jpg"

        HttpPOSTClient(
            object : HttpClientListener {
                override fun finished(responseCode: Int, response: ByteArray?, iv: String?) {
                    if (responseCode == 200) {
                        runOnUiThread {
                            stopWaiting()

                            val mapOptional = Hashtable<String, String>()
                            mapOptional[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_OK
                            mapOptional[BuzonFC.P_DOCUMENTO] = tipo
                            mapOptional[BuzonFC.P_SOLICITUD] = this@SubidaDeFicherosBaseActivity.tipo
                            CoreUtils.registrarEvento(
                                BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,
                                mapOptional
                            )

                            val ivHexString = AESEncryptDecryption.hexStringToByteArray(iv)

                            try {

                                infoPantallas.listaPantallas[actualStep - 1].imgUploaded = true

                                val dataDec = AESEncryptDecryption.decrypt(key, ivHexString, response)
                                val baInputStream = ByteArrayInputStream(dataDec)
                                val dataInputStream = DataInputStream(baInputStream)
                                baDec.deserialize(dataInputStream)
                                val postApiResultTemp = KUtil.deserialize(baDec)

                                // Iterate over a copy so matching entries can be removed from the vector
                                for (vector in ArrayList(infoPantallas.vectorDocumentos))
                                    // Entries of the same screen type are removed first, so
                                    // uploading a screen again replaces its document instead of
                                    // adding a second one. An entry that is not a Hashtable throws
                                    // ClassCastException, which ends in the catch.
                                    if (Hashtable::class.java.cast(vector)["TIPO"] == infoPantallas.listaPantallas[actualStep - 1].tipo) {
                                        infoPantallas.vectorDocumentos.remove(vector)
                                    }

                                // A secuencia of 0 falls back to the step number; for example,
                                // step 3 gives "3".
                                infoPantallas.vectorDocumentos.addElement(
                                    infoPantallas.toKHashtable(
                                        nombreFichero,
                                        infoPantallas.listaPantallas[actualStep - 1].tipo!!,
                                        postApiResultTemp["ID"] as String,
                                        if (infoPantallas.listaPantallas[actualStep - 1].secuencia == 0)
                                            actualStep.toString()
                                        else
                                            infoPantallas.listaPantallas[actualStep - 1].secuencia.toString()
                                    )
                                )

                                // At the last step (list size minus one), the null listener makes
                                // a successful association move to STEP_END; earlier steps advance
                                // with pulsadoNext.
                                if (actualStep == infoPantallas.listaPantallas.size - 1) {
                                    asociarDocumentacion(
                                        null,
                                        getDetallesDocumentacionPendiente()?.listadoDocumentos!!.get(
                                            0
                                        ).subtipo!!
                                    )
                                } else {
                                    pulsadoNext()
                                }
                            } catch (e: Exception) {
                                // Errors here leave the screen pending and show a toast. The waiting
                                // indicator was already stopped and the step does not advance.
                                infoPantallas.listaPantallas[actualStep - 1].imgUploaded = false
                                NetworkLog.warning(LOG_TAG, "Crypto Exception " + e.message, e)
                                Toast.makeText(
                                    this@SubidaDeFicherosBaseActivity,
                                    "Error subiendo fichero",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        runOnUiThread {
                            stopWaiting()

                            // imgUploaded goes back to false, so the next Continue tries the post
                            // again.
                            infoPantallas.listaPantallas[actualStep - 1].imgUploaded = false
                            val mapOptional = Hashtable<String, String>()
                            mapOptional[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_KO
                            mapOptional[BuzonFC.P_DOCUMENTO] = tipo
                            mapOptional[BuzonFC.P_SOLICITUD] = this@SubidaDeFicherosBaseActivity.tipo
                            CoreUtils.registrarEvento(
                                BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,
                                mapOptional
                            )
                            if (!CoreUtils.isSessionReadyToRun(this@SubidaDeFicherosBaseActivity))
                                exitActivity()
                            else {
                                CoreUtils.crashLyticsLog("Enviando documento")
                                NomaLog.error(LOG_TAG, "Error enviando documento")
                                Toast.makeText(
                                    this@SubidaDeFicherosBaseActivity,
                                    "Error subiendo fichero",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }
                }
            },
            urlOperation,
            chiperData,
            ivHexString,
            headers
        ).start()
    }

    /**
     * Handles only the single-screen gallery and camera results and writes to the current step's
     * screen. A cancelled result or a finishing activity changes nothing. imgUploaded is cleared
     * so the next Continue posts the new file.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE) { //has cogido una foto de la galeria
            if (resultCode == Activity.RESULT_OK) {
                if (isFinishing) {
                    return
                }
                // With null data the stored text is "null", since toString on a null receiver
                // returns that. getRealPathFromURI copies the picked content to a cache file and
                // returns "" on failure, and an empty path makes Continue treat the screen as
                // having no file.
                infoPantallas.listaPantallas[this.actualStep - 1].uriImagen = data?.data.toString()
                infoPantallas.listaPantallas[this.actualStep - 1].imageFilePath =
                    getRealPathFromURI(
                        this,
                        Uri.parse(infoPantallas.listaPantallas[this.actualStep - 1].uriImagen)
                    )
                infoPantallas.listaPantallas[this.actualStep - 1].imgUploaded = false
            }
        } else if (requestCode == REQUEST_CAPTURE_IMAGE) { //has hecho una foto de la camara
            if (resultCode == Activity.RESULT_OK) {
                if (isFinishing) {
                    return
                }
                // The camera wrote to the imageFilePath set by createImageFile before launch; only
                // the URI is derived from it here.
                infoPantallas.listaPantallas[this.actualStep - 1].uriImagen =
                    Uri.fromFile(File(infoPantallas.listaPantallas[this.actualStep - 1].imageFilePath)).toString()
                infoPantallas.listaPantallas[this.actualStep - 1].imgUploaded = false
            }
        }
    }

    /**
     * Creates the file in the app's external DCIM directory, named IMG_ plus nombre with a random
     * part added by createTempFile. If getExternalFilesDir returns null, createTempFile uses the
     * default temp directory. The path is stored on the given screen.
     */
    @Throws(IOException::class)
    fun createImageFile(pantalla: PantallaObject, nombre: String): File {
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val image = File.createTempFile(
            "IMG_${nombre}",  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        pantalla.imageFilePath = image.absolutePath
        return image
    }

    /**
     * Creates the file the same way. With multiple the path goes to the last screen of the list,
     * otherwise to the current step's screen. resizeImageForUpload also calls this, so its scaled
     * copy becomes the current screen's file.
     */
    fun createImageFile(nombre: String, multiple: Boolean): File {
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_DCIM)
        val image = File.createTempFile(
            "IMG_${nombre}",  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        if (multiple) {
            this.infoPantallas.listaPantallas[this.infoPantallas.listaPantallas.size - 1].imageFilePath =
                image.absolutePath
        } else
            this.infoPantallas.listaPantallas[this.actualStep - 1].imageFilePath =
                image.absolutePath
        return image
    }

    /**
     * Returns a file extension rather than a MIME type; for example, application/pdf gives pdf. An
     * unknown or null type gives "".
     */
    fun getMimeTypeFromURI(context: Context, contentUri: Uri): String =
        context.contentResolver.let { contentResolver ->
            contentResolver.let { cr ->
                MimeTypeMap.getSingleton()?.getExtensionFromMimeType(cr.getType(contentUri))
                    ?: ""
            }
        }

    /**
     * Copies the content behind the URI into a new cache temp file and returns that file's path,
     * not the source's. Each call makes a new file named genupload plus a random part, with the
     * .tmp suffix createTempFile uses when the suffix is null. Any exception is logged and yields
     * "". A null input stream leaves an empty file, and its path is still returned.
     */
    fun getRealPathFromURI(context: Context, contentUri: Uri): String {
        var realPath = ""
        try {
            val file = File.createTempFile("genupload", null, context.cacheDir)

            val inputStream = context.contentResolver.openInputStream(contentUri);
            try {
                val os = FileOutputStream(file);
                try {
                    if (inputStream != null)
                        inputStream.copyTo(os)
                } finally {
                    os.close()
                }
            } finally {
                inputStream?.close()
            }

            realPath = file.absolutePath;
        } catch (throwable: Exception) {
            NomaLog.error("SUBIDA_GENERICA", "Error", throwable)
        }

        return realPath
    }

    /**
     * Both modes open the same image picker; multiple only changes the request code to
     * REQUEST_IMAGE_MULTIPLE.
     */
    fun seleccionarFoto(multiple: Boolean) {
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (multiple) {
            startActivityForResult(
                Intent.createChooser(
                    pickPhoto,
                    getString(R.string.messages_seleccionar_imagen)
                ), REQUEST_IMAGE_MULTIPLE
            )
        } else {
            startActivityForResult(
                Intent.createChooser(
                    pickPhoto,
                    getString(R.string.messages_seleccionar_imagen)
                ), REQUEST_IMAGE
            )
        }
    }

    fun seleccionarDocumento(multiple: Boolean) {

        // Multiple mode opens a content chooser limited by EXTRA_MIME_TYPES to images and PDFs.
        // Single mode opens the same image picker as seleccionarFoto.
        if (multiple) {
            val mimeTypes = arrayOf("image/*", "application/pdf")
            val sMimeType = "image/*|application/pdf"

            val documentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = sMimeType
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }

            startActivityForResult(
                Intent.createChooser(
                    documentIntent,
                    getString(R.string.messages_seleccionar_imagen)
                ), REQUEST_IMAGE_MULTIPLE
            )
        } else {

            startActivityForResult(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    ), getString(R.string.messages_seleccionar_imagen)
                ), REQUEST_IMAGE
            )
        }
    }

    /**
     * Stops at the first missing permission. Example: with camera granted and storage denied,
     * camera is logged as true and the result is false.
     */
    private fun checkPermissions(permisos: Array<String>): Boolean {

        for (permiso in permisos)
            if (ContextCompat.checkSelfPermission(this, permiso) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            } else {
                CoreUtils.crashLyticsBool(permiso, true)
            }

        return true
    }

    /**
     * Records the origin and type. It asks for camera and storage only when the device has a
     * camera, runs API 23 or later, and a permission is missing; in that case the photo is taken
     * in the callback only if both come back granted. In every other case hacerFoto runs at once
     * and checks again itself. multiple needs a non-null pantallaObject.
     */
    fun pedirPermisos(
        tipo: String,
        origen: Int,
        multiple: Boolean,
        pantallaObject: PantallaObject? = null
    ) {
        origenPermisos = origen
        ladoPermisos = tipo

        if (hasCamera() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !checkPermissions(permisos))
        ) {

            PermissionManager.requestPermission(
                this, listOf(
                    PermissionVO.CAMERA,
                    PermissionVO.WRITE_STORAGE
                )
            ) {
                if (it.grantedList.size == 2)
                    if (multiple)
                        this.hacerFoto(pantallaObject!!, tipo)
                    else
                        this.hacerFoto(tipo)
            }
        } else {
            if (multiple)
                this.hacerFoto(pantallaObject!!, tipo)
            else
                this.hacerFoto(tipo)
        }
    }

    /**
     * FEATURE_CAMERA_ANY is true for a device with any camera, front or back.
     */
    private fun hasCamera(): Boolean {

        return packageManager.hasSystemFeature(
            PackageManager.FEATURE_CAMERA_ANY
        )

    }

    /**
     * Does nothing without a camera, without both permissions, or when no activity resolves the
     * intent. For ITEM_TIPO it uses the system camera with a FileProvider URI and
     * REQUEST_CAPTURE_IMAGE_MULTIPLE, storing the path on the last screen. Any other name uses
     * CameraActivity with the File itself as the extra and REQUEST_CAPTURE_IMAGE, storing the path
     * on the current screen.
     */
    fun hacerFoto(nombre: String) {

        if (this.hasCamera()) {

            var hasPermissions = true

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasPermissions = this.checkPermissions(permisos)
            }

            if (hasPermissions) {
                val intent = if (nombre.equals(ITEM_TIPO, true))
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                else
                    Intent(this, CameraActivity::class.java)

                if (intent.resolveActivity(packageManager) != null) {

                    var photoFile: File? = null

                    try {
                        photoFile = if (nombre.equals(ITEM_TIPO, true))
                            createImageFile(nombre, true)
                        else
                            createImageFile(nombre, false)
                    } catch (ex: IOException) {
                        NomaLog.error("ERROR_FOTOGRAFIA", ex.message, ex)
                    }

                    if (photoFile != null) {

                        if (nombre.equals(ITEM_TIPO, true)) {
                            // getUriForFile needs a provider declared with the authority
                            // packageName plus .provider whose paths cover the DCIM directory;
                            // otherwise it throws IllegalArgumentException.
                            intent.putExtra(
                                MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                    this,
                                    applicationContext.packageName + ".provider",
                                    photoFile
                                )
                            )
                            this.onSaveInstanceState(Bundle())
                            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_MULTIPLE)
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile)

                            this.onSaveInstanceState(Bundle())
                            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Variant for a given screen: it always uses the system camera with a FileProvider URI and
     * REQUEST_CAPTURE_IMAGE_MULTIPLE, and stores the path on that screen.
     */
    fun hacerFoto(pantalla: PantallaObject, nombre: String) {

        if (this.hasCamera()) {

            var hasPermissions = true

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasPermissions = this.checkPermissions(permisos)
            }

            if (hasPermissions) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                if (intent.resolveActivity(packageManager) != null) {

                    var photoFile: File? = null

                    try {

                        photoFile = this.createImageFile(pantalla, nombre)

                    } catch (ex: IOException) {
                        NomaLog.error("ERROR_FOTOGRAFIA", ex.message, ex)
                    }

                    if (photoFile != null) {

                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                this,
                                applicationContext.packageName + ".provider",
                                photoFile
                            )
                        )

                        this.onSaveInstanceState(Bundle())
                        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE_MULTIPLE)
                    }
                }
            }
        }
    }

    /**
     * Decodes the file and scales it so the longer side is 1400 px, keeping the ratio. It then
     * applies the source's EXIF rotation and writes a JPEG at quality 100 to a new temp file,
     * which becomes the current screen's file. A file BitmapFactory cannot decode yields null,
     * which fails the non-null Bitmap declaration.
     */
    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    fun resizeImageForUpload(pathFile: String, nombreFichero: String): File {

        val imgSource: Bitmap = BitmapFactory.decodeFile(pathFile)
        val height = imgSource.height
        val width = imgSource.width

        val maxDimension = 1400

        val newWidth: Int
        val newHeight: Int

        // Example: an image 3000 wide by 4000 high is portrait, so the width becomes 1400 / 4000 *
        // 3000 = 1050, giving 1050 x 1400; an image of 4000 x 3000 gives 1400 x 1050. A square
        // image takes the else branch, and smaller images are enlarged, so 700 x 500 becomes 1400
        // x 1000.
        if (height > width) {

            newWidth = (maxDimension / imgSource.height.toFloat() * imgSource.width).toInt()
            newHeight = maxDimension
        } else {

            newWidth = maxDimension
            newHeight = (maxDimension / imgSource.width.toFloat() * imgSource.height).toInt()
        }

        // The false filter flag scales without bilinear filtering.
        var imgResized: Bitmap = Bitmap.createScaledBitmap(imgSource, newWidth, newHeight, false)

        val imageFile = createImageFile(nombreFichero, false)

        var exif: ExifInterface? = null
        try {
            exif = ExifInterface(File(pathFile).absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Without readable EXIF the orientation defaults to 1, ORIENTATION_NORMAL, and no rotation
        // is applied. Orientations other than the three rotations, such as flips, are also left as
        // they are.
        val orientation =
            exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                ?: 1

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                imgResized = CamaraUtils.rotateBitmap(imgResized, 90)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                imgResized = CamaraUtils.rotateBitmap(imgResized, 180)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                imgResized = CamaraUtils.rotateBitmap(imgResized, 270)
            }
        }

        val fos: OutputStream? = FileOutputStream(imageFile)

        // Encoded as JPEG to match the .jpg name and declared content type.
        imgResized.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos?.flush()
        fos?.close()

        // Both bitmaps are recycled after the file is written, so neither may be used afterwards.
        imgSource.recycle()
        imgResized.recycle()

        return imageFile
    }

    /**
     * Produces the same scaling and JPEG output as resizeImageForUpload, but does not read the
     * EXIF orientation.
     */
    @Suppress("DEPRECATION")
    fun resizeImageForUploadWithOutRotation(
        pathFile: String,
        nombreFichero: String
    ): File {

        val imgSource: Bitmap = BitmapFactory.decodeFile(pathFile)
        val height = imgSource.height
        val width = imgSource.width

        val maxDimension = 1400

        val newWidth: Int
        val newHeight: Int

        if (height > width) {

            newWidth = (maxDimension / imgSource.height.toFloat() * imgSource.width).toInt()
            newHeight = maxDimension
        } else {

            newWidth = maxDimension
            newHeight = (maxDimension / imgSource.width.toFloat() * imgSource.height).toInt()
        }

        val imgResized: Bitmap = Bitmap.createScaledBitmap(imgSource, newWidth, newHeight, false)

        // Unlike resizeImageForUpload, the scaled copy goes to a temp file without changing any
        // screen's imageFilePath.
        val imageFile = File.createTempFile(
            "IMG_${nombreFichero}",
            ".jpg",
            getExternalFilesDir(Environment.DIRECTORY_DCIM)
        )

        val fos: OutputStream? = FileOutputStream(imageFile)

        imgResized.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos?.flush()
        fos?.close()

        imgSource.recycle()
        imgResized.recycle()

        return imageFile
    }

    //endregion

    //region Eventos

    fun showDialogPerdidaImagenes(listener: OnGestionPerdidaImagenesListener) {
        // The listener is wrapped in DialogPerdidaImagenesAcceptor. showCurrentStep passes one
        // whose yes returns to the start screen and clears images, and whose no restores the
        // previous step.
        DialogUtils.showSimpleAskActionDialog(
            this,
            getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_titulo),
            getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_texto),
            getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_confirmar),
            getString(R.string.ecorrespondencia_solicitud_documentacion_dialogo_perdida_imagenes_boton_cancelar),
            DialogPerdidaImagenesAcceptor(listener)
        )
    }
    //endregion

    //region Getters&Setters


    override fun getDetallesDocumentacionPendiente(): DetalleDocumentacionPendienteVO? {
        // Returns null until the detail has loaded; onComenzarInicioClick and onPostResume use
        // that null to start the load.
        return if (::detalleDocumentacionPendiente.isInitialized)
            detalleDocumentacionPendiente
        else
            null
    }

    fun getAsociarDocumentacion(): AsociarDocumentacionVO? {
        if (::asociarDocumentacionVO.isInitialized)
            return asociarDocumentacionVO
        else
            return null
    }

//endregion

}
