/*
 * Drives the mailbox screens under Robolectric against the rule's bank server and checks both what
 * they show and what they change in the server's JSON data. Each test sets up PicassoProvider,
 * opens a session, starts activities with start() and waits with await(). await() idles the main
 * looper until a condition holds, or fails after 20 seconds. inbox() opens the list and waits for
 * its row count. row() and title() lay the list out again before reading a row, because rows exist
 * only once they are laid out. message() and contract() read the server's data, and unread reads
 * the counter the app caches.
 */
package com.zenrivan

import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import bankserver.BankServerRule
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.UnreadNotificationWrapper
import com.elroro.coreutils.CoreUtils
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import com.zenrivan.configuracionnotificaciones.ConfiguracionNotificacionesActivity
import com.zenrivan.detalledocumentacionpendiente.DetalleDocumentacionPendienteDNIActivity
import com.zenrivan.detalledocumentacionpendiente.DetalleDocumentacionPendienteNominaActivity
import com.zenrivan.detallefirmaspendientes.DetalleFirmasPendientesActivity
import com.zenrivan.detallefirmaspendientes.DetalleFirmasPendientesFragment_Fin
import com.zenrivan.e_correspondencia.DocumentosExpedientesActivity
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel
import com.zenrivan.subidadeficheros.SubidaDeFicheros_FinFragment
import com.zenrivan.subidagenerica.SubidaGenericaActivity
import com.zenrivan.subidagenerica.SubidaGenerica_FinFragment
import com.zenrivan.subidagenerica.SubidaGenerica_MultipleFragment
import com.zenrivan.subidadeficheros.SubidaDeFicheros_InicioFragment
import com.zenrivan.subidadeficheros.SubidaDeFicheros_ItemXFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** The mailbox, from its own screens against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class MailboxTest {

    /**
     * The rule's data is the same at the start of each test: the request added by a test is at
     * index 1 of documentRequests, after the one the ID card test finds at index 0.
     */
    @get:Rule val bank = BankServerRule()

    /** The unread count as the app's mailbox integration keeps it in its cache. */
    private val unread get() = GlobalCache.instance.get("CACHE_UNREAD_MAIL_COUNTER", UnreadNotificationWrapper::class.java)?.counter

    /**
     * The same polling as elsewhere, but named: the failure message says which wait ran out, such
     * as "no marked read".
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("no $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Before
    fun setUp() {
        // Creates PicassoProvider before any screen starts, then opens the session on the server.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        bank.session()
    }

    /**
     * sCache is private, so it is reached by reflection; the map it holds is cleared for every
     * authority at once.
     */
    @After
    fun tearDown() {
        // FileProvider keeps each authority's roots in a static cache: built here, they would name
        // this test's folders in the next test.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * The first mailbox entry with that id; a missing id ends the test with the
     * NoSuchElementException thrown by first.
     */
    private fun message(id: String): JsonObject =
        bank.bank().data().getAsJsonArray("mailbox").map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * The first contract, whose signature requests, document requests and alerts the tests read
     * and change.
     */
    private fun contract(): JsonObject = bank.bank().data().getAsJsonArray("contracts")[0].asJsonObject

    /**
     * Sets the activity class on the given intent, keeping its extras, and runs the activity
     * through setup(), which creates, starts and resumes it.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent = Intent()): ActivityController<A> =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup()

    /** The inbox once its list holds `rows` rows, laid out. */
    private fun inbox(rows: Int, intent: Intent = Intent()): Pair<ECorrespondenciaActivity, RecyclerView> {
        val activity = start(ECorrespondenciaActivity::class.java, intent).get()
        // Assigned inside each poll, so after the wait it holds the list that had the expected
        // rows.
        lateinit var list: RecyclerView
        await("$rows rows") {
            list = activity.findViewById(R.id.rv_correspondencia)
            // Measured and laid out on every poll at 20000 pixels tall, so that all rows are
            // bound; the adapter is null until the screen sets one.
            list.run { measure(exactly(1080), exactly(20000)); layout(0, 0, 1080, 20000) }
            list.adapter?.itemCount == rows
        }
        return activity to list
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Lays out again first, so rows added or changed since the last pass are bound; a position
     * that is not bound makes the !! fail.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(exactly(1080), exactly(20000)); layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun title(list: RecyclerView, position: Int) = list.row(position).findViewById<TextView>(R.id.tv_titulo).text.toString()

    /**
     * Takes the next intent the activity started, so that the screen a tap opens can be run with
     * start().
     */
    private fun nextStarted(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun inboxListsRequestsAndMessagesAndOpeningAMessageReadsItsMetadataAndMarksItRead() {
        // Rows 0 to 2 are the requests: signature, ID card and case file, as the later tests open
        // them. Rows 3 to 5 are messages.
        val (_, list) = inbox(6)
        assertEquals(listOf("Contrato de servicios de cobro", "Documento de identidad", "Póliza de crédito 2024",
            "Contrato de servicios pendiente de firma", "Extracto mensual de abril", "Cambio de condiciones de la tarjeta"),
            (0 until 6).map { title(list, it) })
        // M0001, in row 4, shows its unread mark before it is opened.
        assertEquals(View.VISIBLE, list.row(4).findViewById<View>(R.id.iv_leido).visibility)

        // Opening it fills its second content line from the message's metadata and marks it read,
        // which brings the cached unread count from 2 to 1.
        list.row(4).performClick()
        await("metadata") { list.row(4).findViewById<TextView>(R.id.tv_contenido2).text.toString() == "Extracto de 2 cuentas" }
        await("marked read") { message("M0001")["read"].asBoolean && unread == 1 }
        assertEquals(View.INVISIBLE, list.row(4).findViewById<View>(R.id.iv_leido).visibility)
    }

    @Test
    fun swipingMarksUnreadAndTheMenuMarksAllRead() {
        val (activity, list) = inbox(6)
        // Calls the adapter's command as a swipe on row 5, M0003, would, passing false to mark it
        // unread; the count goes from 2 to 3.
        activity.listadoFragment.adapter.comandoMarcarLeido(list.findViewHolderForAdapterPosition(5) as com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder, 5, false) {}
        await("marked unread") { !message("M0003")["read"].asBoolean && unread == 3 }

        // Mark-all-read sets all three messages read and the count to 0; the idle lets the list
        // rebind before row 3 is checked.
        shadowOf(activity).clickMenuItem(R.id.marcar_todos_leido_menu)
        await("all read") { listOf("M0001", "M0002", "M0003").all { message(it)["read"].asBoolean } && unread == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, list.row(3).findViewById<View>(R.id.iv_leido).visibility)
    }

    @Test
    fun aLongMailboxComesInPages() {
        // Twelve messages are added already read, so the unread count does not change; their ids,
        // indexes and days run from 01 to 12.
        val mailbox = bank.bank().data().getAsJsonArray("mailbox")
        for (i in 1..12) mailbox.add(JsonObject().apply {
            addProperty("id", "MX%02d".format(i)); addProperty("msgIndexId", "95%03d".format(i)); addProperty("contract", "100001")
            addProperty("date", "2024-03-%02dT09:00:00Z".format(i)); addProperty("title", "Aviso $i"); addProperty("text", "Aviso número $i")
            addProperty("read", true); addProperty("signature", false)
        })
        // 3 requests, the first 10 of 15 messages and the row asking for the next page, which
        // brings the last 5 when shown.
        val (_, list) = inbox(18)
        // Messages run newest first, so the earliest-dated added message is the last of the 18
        // rows, 3 requests + 15 messages.
        assertEquals("Aviso 1", title(list, 17))
    }

    @Test
    fun searchByTextListsMatchesAndKeepsTheSearchAndADateSearchWithNoMatchesSaysSo() {
        // IR_A_BUSQUEDA opens the inbox on its search.
        val activity = start(ECorrespondenciaActivity::class.java, Intent().putExtra("IR_A_BUSQUEDA", true)).get()
        shadowOf(Looper.getMainLooper()).idle()
        val box = activity.findViewById<EditText>(R.id.et_busqueda)
        box.setText("extracto")
        // Setting the text alone does nothing; the search runs on the IME search action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        lateinit var results: RecyclerView
        await("results") {
            results = activity.busquedaFragment.rvResultados
            results.run { measure(exactly(1080), exactly(4000)); layout(0, 0, 1080, 4000) }
            results.adapter?.itemCount == 1
        }
        assertEquals("Extracto mensual de abril", title(results, 0))
        // The query is kept in the preferences as a recent search, in a list whose one entry has
        // the query as its title.
        assertEquals(listOf("extracto"), (CoreUtils.preferences().getObject("BUSQUEDASRECIENTESECORRESPONDENCIA") as List<*>).map { (it as ECorrespondenciaBusquedaRecienteModel).titulo })

        // The mailbox's messages are from 2024: none in the last 30 days.
        activity.busquedaFragment.showSearchOptions()
        activity.findViewById<View>(R.id.tv_ultimos_30).performClick()
        await("no results") { activity.findViewById<View>(R.id.rl_sin_resultados).visibility == View.VISIBLE }
    }

    @Test
    fun backFromTheSearchItOpenedOnShowsTheInbox() {
        val activity = start(ECorrespondenciaActivity::class.java, Intent().putExtra("IR_A_BUSQUEDA", true)).get()
        shadowOf(Looper.getMainLooper()).idle()
        // Back here does not finish the activity. It shows the listing fragment, which then loads
        // the inbox.
        activity.onBackPressed()
        // The search's own list stays below, so the rows are the listing fragment's.
        await("6 rows") { activity.supportFragmentManager.findFragmentByTag(activity.TAG_FRAGMENT_LISTADO)?.view
            ?.findViewById<RecyclerView>(R.id.rv_correspondencia)?.adapter?.itemCount == 6 }
    }

    @Test
    fun aSignatureRequestOpensItsDetailAndSigningItRecordsTheSignature() {
        val (inboxActivity, list) = inbox(6)
        list.row(0).performClick()
        val intent = nextStarted(inboxActivity)
        // Row 0 is the signature request; its tap starts the detail with API_ID SF0001, and that
        // same intent starts the detail here.
        assertEquals("SF0001", intent.getStringExtra("API_ID"))

        val activity = start(DetalleFirmasPendientesActivity::class.java, intent).get()
        lateinit var signers: RecyclerView
        await("signers") {
            signers = activity.findViewById(R.id.rv_listado_firmantes)
            signers.run { measure(exactly(1080), exactly(4000)); layout(0, 0, 1080, 4000) }
            signers.adapter?.itemCount == 2
        }
        val pending = signers.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Lucía Pardo Iglesias", pending.findViewById<TextView>(R.id.tv_nombre_firmante).text.toString())
        assertEquals("Pendiente de firma", pending.findViewById<TextView>(R.id.tv_estado_firmante).text.toString())
        // Continue stays disabled until the legal-information switch is on.
        assertFalse(activity.findViewById<View>(R.id.botoneraContinuar).isEnabled)

        activity.findViewById<Switch>(R.id.sw_informacion_legal).isChecked = true
        activity.findViewById<View>(R.id.botoneraContinuar).performClick()
        // Waits for the end fragment to have a view, then checks that the contract's first
        // signature request is marked signed.
        await("signed") { activity.supportFragmentManager.fragments.any { it is DetalleFirmasPendientesFragment_Fin && it.view != null } }
        val request = contract().getAsJsonArray("signatureRequests")[0].asJsonObject
        assertTrue(request["signed"].asBoolean)
        assertEquals("Solicitud firmada", activity.findViewById<TextView>(R.id.tv_titulo).text.toString())
    }

    @Test
    fun aSignatureDetailSavedBeforeItLoadedIsRestoredAndLoadsIt() {
        // The screen as the inbox opens it, its state saved while the bank is still answering
        // for the detail (a turn of the phone).
        val intent = Intent().putExtra("API_ID", "SF0001")
        val state = Bundle()
        // Holding the bank object's lock makes any server work that locks the same object wait
        // while the first screen starts and saves its state.
        synchronized(bank.bank()) { start(DetalleFirmasPendientesActivity::class.java, intent).saveInstanceState(state) }
        // A second activity built with the saved bundle, as after recreation, which then has to
        // load the detail itself.
        val activity = Robolectric.buildActivity(DetalleFirmasPendientesActivity::class.java, intent).setup(state).get()
        await("detail") { activity.getDetalleFirmasPendientes() != null }
    }

    @Test
    fun aCaseFileListsItsDocumentsAndOpensOneAsPdf() {
        val (inboxActivity, list) = inbox(6)
        // Row 2 is the case file; its intent starts the documents screen.
        list.row(2).performClick()
        val activity = start(DocumentosExpedientesActivity::class.java, nextStarted(inboxActivity)).get()
        lateinit var documents: ListView
        await("documents") {
            documents = activity.findViewById(R.id.docsExpList)
            documents.adapter?.count == 1
        }
        assertEquals("EX0001", activity.findViewById<TextView>(R.id.expedienteReferencia).text.toString())
        // A device with memory to spare: no low-memory warning before the viewer.
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
        // populateItems makes the ListView create its rows without a layout pass, so child 0
        // exists to be clicked.
        shadowOf(documents).populateItems()
        documents.getChildAt(0).performClick()
        var viewer: Intent? = null
        // Polled because nextStartedActivity is null until the screen has started the viewer.
        await("pdf viewer") { viewer = shadowOf(activity).nextStartedActivity; viewer != null }
        assertEquals("application/pdf", viewer!!.type)
        // Read back through the content resolver from the viewer intent's URI. ISO-8859-1 maps
        // each byte to one character, so the PDF header compares as text.
        val pdf = RuntimeEnvironment.getApplication().contentResolver.openInputStream(viewer!!.data!!)!!.readBytes()
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF-1.4"))
    }

    @Test
    fun notificationSettingsShowTheAlertsAndSwitchingOneChangesTheContract() {
        val activity = start(ConfiguracionNotificacionesActivity::class.java).get()
        lateinit var switches: List<Switch>
        await("alerts") {
            val box = activity.findViewById<android.widget.LinearLayout>(R.id.ll_alertas)
            switches = (0 until box.childCount).map { box.getChildAt(it) as Switch }
            // Waits until ll_alertas holds the five alert switches; each child is cast to Switch.
            switches.size == 5
        }
        val ingresos = switches.first { it.text == "Ingresos en cuenta" }
        assertFalse(ingresos.isChecked)
        ingresos.isChecked = true
        // Held once and read by each later poll, so the checks see the server's changes only as
        // they are made to this same object.
        val on = contract().getAsJsonObject("alerts").getAsJsonObject("on")
        await("alert on") { on["BM_AL_INGRESOS_CUENTA"].asBoolean }

        // Every alert off cancels the alerts contract.
        val types = mapOf("Descubiertos en cuenta" to "BM_AL_DESCUBIERTOS_CUENTA", "Ingresos en cuenta" to "BM_AL_INGRESOS_CUENTA",
            "Operaciones con tarjeta" to "BM_AL_OPERACIONES_TARJETA")
        // Each switch still on is turned off, one at a time, and each wait reads its key through
        // types; once the last one is off, the alerts contract is gone.
        switches.filter { it.isChecked }.forEach { sw ->
            sw.isChecked = false
            await("${sw.text} off") { !on[types[sw.text]].asBoolean }
        }
        await("contract cancelled") { !contract().getAsJsonObject("alerts").has("contract") }
        assertTrue(on.entrySet().none { it.value.asBoolean })
    }

    /** A JPEG picked from the gallery for the screen shown, through its attach dialog. */
    private fun attachPhoto(activity: Activity) {
        // Attach opens a dialog whose photo section starts the gallery picker as a request for a
        // result.
        activity.findViewById<View>(R.id.cl_adjuntar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.seccionAdjuntarFoto).performClick()
        val photo = File.createTempFile("dni", ".jpg", activity.cacheDir)
        // A 40 × 25 bitmap, compressed as JPEG at quality 90 into a temporary file in the cache
        // folder.
        FileOutputStream(photo).use { Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picker's answer, RESULT_OK with the file's URI, delivered for the request that was
        // started; the idle lets the screen take it in.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anIdCardRequestUploadsBothSidesAndHandsThemIn() {
        val (inboxActivity, list) = inbox(6)
        // Row 1 is the ID card request, SD0001.
        list.row(1).performClick()
        val intent = nextStarted(inboxActivity)
        assertEquals("SD0001", intent.getStringExtra("API_ID"))
        val activity = start(DetalleDocumentacionPendienteDNIActivity::class.java, intent).get()
        await("intro") { activity.supportFragmentManager.fragments.any { it is SubidaDeFicheros_InicioFragment && it.view != null } }
        activity.findViewById<View>(R.id.botoneraContinuar).performClick()
        // For each side: wait for its page by title, attach a photo, continue, then wait until the
        // title moves on or, after the back side, the end fragment appears.
        for (side in listOf("Cara delantera", "Cara trasera")) {
            await(side) { activity.supportFragmentManager.fragments.any { it is SubidaDeFicheros_ItemXFragment && it.isResumed } && activity.title == side }
            attachPhoto(activity)
            activity.findViewById<View>(R.id.botoneraContinuar).performClick()
            await("$side sent") { activity.title != side || activity.supportFragmentManager.fragments.any { it is SubidaDeFicheros_FinFragment } }
        }
        await("end") { activity.supportFragmentManager.fragments.any { it is SubidaDeFicheros_FinFragment && it.isResumed } }
        // Handed in: state PENDIENTE_VALIDAR and one file per side, 2 in all.
        val request = contract().getAsJsonArray("documentRequests")[0].asJsonObject
        assertEquals("PENDIENTE_VALIDAR", request["state"].asString)
        assertEquals(2, request.getAsJsonArray("files").size())
    }

    @Test
    fun aGenericRequestSendsThePagesOfTheChosenDocumentInOneUpload() {
        // A request with two documents, added to the server's data before the inbox loads, so the
        // inbox lists 7 rows and row 2 opens this request.
        contract().getAsJsonArray("documentRequests").add(com.google.gson.JsonParser.parseString("""
            { "id": "SD0002", "title": "Documentación de la sociedad", "subtitle": "Para el préstamo", "type": "GENERICO",
              "subtype": "DESCONOCIDO", "end": "2024-06-15T22:00:00Z", "state": "SOLICITADA", "version": "3",
              "documents": [
                { "TIPO": "GENERICO", "SUBTIPO": "ESCRITURAS", "TITULO": "Escrituras", "ITEMS": [ { "TIPO": "ITEM1", "NOMBRE": "ESCRITURAS",
                  "REPETIBLE": "S", "SECUENCIA": "1", "MAX_ITEMS_UPLOAD": "5", "TIPO_MIME": "image/jpeg" } ] },
                { "TIPO": "GENERICO", "SUBTIPO": "CIF", "TITULO": "Tarjeta CIF", "ITEMS": [ { "TIPO": "ITEM1", "NOMBRE": "CIF",
                  "REPETIBLE": "N", "SECUENCIA": "1", "MAX_ITEMS_UPLOAD": "1", "TIPO_MIME": "image/jpeg" } ] } ] }
            """).asJsonObject)
        val (inboxActivity, list) = inbox(7)
        list.row(2).performClick()
        val activity = start(SubidaGenericaActivity::class.java, nextStarted(inboxActivity)).get()
        lateinit var documents: RecyclerView
        await("documents") {
            // The list may not be in the view yet; returning false keeps the poll going.
            documents = activity.findViewById(R.id.rv_listado) ?: return@await false
            documents.run { measure(exactly(1080), exactly(4000)); layout(0, 0, 1080, 4000) }
            documents.childCount == 2
        }
        // The second document is chosen and accepted, which leads to its pages.
        documents.getChildAt(1).findViewById<android.widget.CompoundButton>(R.id.rb_opcion).isChecked = true
        activity.findViewById<View>(R.id.boton_aceptar).performClick()
        await("pages") { activity.supportFragmentManager.fragments.any { it is SubidaGenerica_MultipleFragment && it.isResumed } }
        activity.findViewById<View>(R.id.cl_adjuntar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.seccionAdjuntarFoto).performClick()
        val photo = File.createTempFile("cif", ".jpg", activity.cacheDir)
        FileOutputStream(photo).use { Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The same gallery answer as attachPhoto gives, here for a file named cif.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.boton_aceptar).performClick()
        await("end") { activity.supportFragmentManager.fragments.any { it is SubidaGenerica_FinFragment && it.isResumed } }
        val request = contract().getAsJsonArray("documentRequests")[1].asJsonObject
        assertEquals("PENDIENTE_VALIDAR", request["state"].asString)
        // A single upload, with one file for the chosen document.
        assertEquals(listOf("ITEM12.jpg"), request.getAsJsonArray("files").map { it.asJsonObject["name"].asString })
        // The bank stores the JPEG the name declares; the scaled copy leaves the empty page 1 without a path.
        val id = request.getAsJsonArray("files")[0].asJsonObject["id"].asString
        // 0xFF 0xD8 is the JPEG start-of-image marker, read from the file the server stored under
        // uploads.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), File("target/bankserver/uploads/$id-ITEM12.jpg").readBytes().take(2))
        assertEquals("", activity.infoPantallas.listaPantallas[1].imageFilePath.orEmpty())
    }

    @Test
    fun aPayslipRequestUploadsItsPageAndHandsItIn() {
        // A payslip request, SD0003; with it the inbox has 7 rows and row 2 opens the payslip
        // screen.
        contract().getAsJsonArray("documentRequests").add(com.google.gson.JsonParser.parseString("""
            { "id": "SD0003", "title": "Nómina", "subtitle": "Última", "type": "NOMINA", "subtype": "NOMINA", "end": "2024-06-15T22:00:00Z",
              "state": "SOLICITADA", "version": "1", "documents": [ { "TIPO": "NOMINA", "SUBTIPO": "NOMINA", "ITEMS": [
                { "TIPO": "UNICO", "NOMBRE": "NOMINA", "URL_UPLOAD": "/nomina", "SECUENCIA": "1", "MAX_ITEMS_UPLOAD": "1", "TIPO_MIME": "image/jpeg" } ] } ] }
            """).asJsonObject)
        val (inboxActivity, list) = inbox(7)
        list.row(2).performClick()
        val activity = start(DetalleDocumentacionPendienteNominaActivity::class.java, nextStarted(inboxActivity)).get()
        await("intro") { activity.supportFragmentManager.fragments.any { it is SubidaDeFicheros_InicioFragment && it.view != null } }
        activity.findViewById<View>(R.id.botoneraContinuar).performClick()
        // Waits for the single page's title and for its fragment to be resumed.
        await("page") { activity.title == "Página 1 de la nómina" && activity.supportFragmentManager.fragments.any { it is SubidaDeFicheros_ItemXFragment && it.isResumed } }
        attachPhoto(activity)
        activity.findViewById<View>(R.id.botoneraContinuar).performClick()
        await("end") { activity.supportFragmentManager.fragments.any { it is SubidaDeFicheros_FinFragment && it.isResumed } }
        // Index 1 is the request added here, after SD0001.
        assertEquals("PENDIENTE_VALIDAR", contract().getAsJsonArray("documentRequests")[1].asJsonObject["state"].asString)
    }
}
