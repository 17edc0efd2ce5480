/*
 * Runs a wizard over one pending signature, identified by the API_ID extra read in onCreate.
 * onPostResume loads the detail through ConsultaDetalleFirmaPendienteModelAction and passes it to
 * the start fragment. onFirmarClick signs through FirmaDiferidaFirmarSolicitudModelAction, stores
 * the result for resultadoFirmar and moves on. The load callback expects
 * detalleFirmasPendientesFragment_Inicio to have been assigned already by showCurrentStep at
 * STEP_NEXT. api_ID, actualStep and the detail survive recreation through saveState and
 * restoreState.
 */
package com.zenrivan.detallefirmaspendientes

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.detallefirmaspendientes.modelaction.ConsultaDetalleFirmaPendienteModelAction
import com.zenrivan.detallefirmaspendientes.modelaction.FirmaDiferidaFirmarSolicitudModelAction
import com.zenrivan.vo.DetalleFirmaPendienteVO
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO
import com.elroro.CoreUtils
import com.elroro.R
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.nomasystems.util.NomaLog
import com.elroro.screen.activity.WizzardBaseActivity
import com.elroro.utils.DialogUtils
import java.util.Hashtable

class DetalleFirmasPendientesActivity : WizzardBaseActivity(), DetalleFirmasPendientesFragment_Inicio.OnDetalleFirmasPendientesInicioListener, DetalleFirmasPendientesFragment_Fin.OnDetalleFirmasPendientesFinListener {

    lateinit var api_ID: String
    lateinit var detalleFirmaPendiente: DetalleFirmaPendienteVO
    lateinit var detalleFirmasPendientesFragment_Inicio: DetalleFirmasPendientesFragment_Inicio
    var resultadoFirma: ResultadoFirmaDiferidaFirmarVO? = null

    override fun getDetalleFirmasPendientes(): DetalleFirmaPendienteVO? {
        // The isInitialized check lets callers and saveState get null until the detail has been
        // loaded or restored, instead of throwing on the unset lateinit.
        return if (this::detalleFirmaPendiente.isInitialized) detalleFirmaPendiente else null
    }

    override fun restoreState(bundle: Bundle?) {
        // A missing bundle or missing API_ID throws, so a restored activity always has an ID.
        api_ID = bundle?.getString("API_ID") ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
        // bundle cannot be null here, since the line above throws in that case.
        actualStep = bundle.getInt("ACTUAL_STEP")
        (bundle.getSerializable("DETALLE_FIRMA") as DetalleFirmaPendienteVO?)?.let { detalleFirmaPendiente = it }
    }

    override fun saveState(bundle: Bundle?) {
        bundle?.putString("API_ID", api_ID)
        bundle?.putInt("ACTUAL_STEP", actualStep)
        // Stores null when nothing is loaded yet, so on restore the let is skipped, the lateinit
        // stays unset and onPostResume loads the detail again.
        bundle?.putSerializable("DETALLE_FIRMA", getDetalleFirmasPendientes())
    }

    override fun finishWizard() {

    }

    /**
     * Only the end tag gives the end fragment and clears the title; any other tag, null included,
     * gives a new start fragment.
     */
    override fun createFragment(tag: String?): Fragment {
        return if (tag == TAG_FRAGMENT_INICIO) {
            DetalleFirmasPendientesFragment_Inicio()
        } else if (tag == DetalleFirmasPendientesActivity.TAG_FRAGMENT_FIN) {
            setTitle("")
            DetalleFirmasPendientesFragment_Fin()
        } else {
            DetalleFirmasPendientesFragment_Inicio()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_configuracionnotificacionesbase_white
    }

    override fun getPreviousStep(): Int {
        // Both branches give STEP_FIRST, so going back from any step leads to STEP_FIRST, which
        // showCurrentStep handles as leaving.
        return if (actualStep == STEP_NEXT) STEP_FIRST else STEP_FIRST
    }

    override fun getNextStep(): Int {
        // From STEP_NEXT forward goes to STEP_END; from any other step it goes to STEP_FIRST.
        return if (actualStep == STEP_NEXT) STEP_END else STEP_FIRST
    }

    override fun showCurrentStep() {
        when (actualStep) {
            STEP_NEXT -> {
                // Keeps the shown start fragment so the load success callback can hand the detail
                // to it.
                detalleFirmasPendientesFragment_Inicio = showFragment(TAG_FRAGMENT_INICIO) as DetalleFirmasPendientesFragment_Inicio
            }
            STEP_END -> {
                showFragment(DetalleFirmasPendientesActivity.TAG_FRAGMENT_FIN)
            }
            // STEP_FIRST shows no fragment; it leaves through the base back handling.
            STEP_FIRST -> super.onBackPressed()
            else -> {
                showFragment(TAG_FRAGMENT_INICIO)
            }
        }
    }

    override fun getJumpStep(): Int {
        // onDetalleContratoClick sets actualStep to this value and redraws through
        // showCurrentStep.
        return 0
    }

    override val resultadoFirmar: ResultadoFirmaDiferidaFirmarVO? get() = resultadoFirma

    fun loadDetalleFirmaPendiente() {
        startWaiting()
        val resultCallback = object : ResultWithTitleAndObjectModelActionListener {
            // Logs and stops waiting, then on the UI thread lets CoreUtils.checkTimeoutResult
            // decide; only when it returns true is a toast shown and the screen left.
            override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<String, String>?, actionShouldBeDone: ModelAction.Acciones?) {
                NomaLog.error("ERROR OBTENIENDO DETALLE FIRMA PENDIENTE", "titulo -> $title   Texto -> $text")
                stopWaiting()
                runOnUiThread {
                    val canContinue = CoreUtils.checkTimeoutResult(this@DetalleFirmasPendientesActivity, actionShouldBeDone)
                    if (canContinue) {
                        Toast.makeText(this@DetalleFirmasPendientesActivity, "Error obteniendo el detalle", Toast.LENGTH_SHORT).show()
                        onBackPressed()
                    }
                }
            }

            override fun onSuccessProcessData(result: Any) {
                NomaLog.info(getLogTag(), "Detalle firma pendiente cargado")
                stopWaiting()
                // Assigned before posting to the UI thread, so getDetalleFirmasPendientes is
                // non-null from here on and later resumes do not reload.
                detalleFirmaPendiente = result as DetalleFirmaPendienteVO
                runOnUiThread {
                    detalleFirmasPendientesFragment_Inicio.loadDetalle(detalleFirmaPendiente)
                }
            }
        }
        val modelAction = ConsultaDetalleFirmaPendienteModelAction(api_ID, resultCallback)
        modelAction.execute()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = this.intent
        val extras = intent.extras
        // Throws when the launching intent has no API_ID extra, so later steps can rely on api_ID
        // being set.
        api_ID = extras?.getString("API_ID") ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String")
        this.title = this.getString(com.zenrivan.R.string.detalle_firmas_pendientes_titulo)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Loads only when no detail is held, so resuming after a load or a restore with a detail
        // does not fetch again.
        if (this.getDetalleFirmasPendientes() == null) {
            loadDetalleFirmaPendiente()
        }
    }

    override fun onDetalleContratoClick() {
        actualStep = getJumpStep()
        showCurrentStep()
    }

    override fun onFirmarClick() {
        startWaiting()
        val resultCallback = object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<String, String>?, actionShouldBeDone: ModelAction.Acciones?) {
                NomaLog.error("ERROR FIRMANDO FIRMA PENDIENTE", "titulo -> $title   Texto -> $text")
                stopWaiting()
                runOnUiThread {
                    // If the session is not ready the activity exits at once; otherwise the error
                    // title and text are shown in a dialog and the activity exits once OK is
                    // pressed.
                    if (!CoreUtils.isSessionReadyToRun(this@DetalleFirmasPendientesActivity)) {
                        exitActivity()
                    } else {
                        DialogUtils.showSimpleStandardDialog(this@DetalleFirmasPendientesActivity, title, text, 1, object : DialogUtils.DialogOkAcceptor {
                            override fun onDialogPressOk() {
                                exitActivity()
                            }
                        })
                    }
                }
            }

            override fun onSuccessProcessData(result: Any) {
                // Stored before pulsadoNext runs on the UI thread, so resultadoFirmar already
                // returns it when the next step is drawn.
                resultadoFirma = result as ResultadoFirmaDiferidaFirmarVO
                NomaLog.info(getLogTag(), "Detalle firma pendiente cargado")
                stopWaiting()
                runOnUiThread {
                    pulsadoNext()
                }
            }
        }
        val modelAction = FirmaDiferidaFirmarSolicitudModelAction(api_ID, resultCallback)
        modelAction.execute()
    }

    companion object {
        @JvmField
        var TAG_FRAGMENT_INICIO = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_INICIO"
        @JvmField
        var TAG_FRAGMENT_FIN = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_FIN"
        const val TAG_FRAGMENT_VACIO = "FRAGMENT_DETALLE_FIRMAS_PENDIENTES_VACIO"
        var LOG_TAG = "DetalleFirmasPendientesActivity"
    }
}
