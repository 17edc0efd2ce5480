/*
 * createInfoPantallas builds the whole step list once, as infoPantallas.listaPantallas: the intro
 * page, one page per matching item, then the closing page. The base activity moves through that
 * list with getNextStep and getPreviousStep, whose steps are compared against positions in it.
 * Each item page's title gets the list size at the moment the page is added. The first item page
 * is therefore numbered 1, since only the intro comes before it.
 */
package com.zenrivan.detalledocumentacionpendiente

import android.os.Bundle

import com.zenrivan.R
import com.zenrivan.subidadeficheros.SubidaDeFicherosBaseActivity
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.utils.BuzonFC

/**
 * The payslip upload: an intro screen, one screen per page the request asks for (its ITEMn or
 * UNICO items, up to six), then the closing screen.
 */
class DetalleDocumentacionPendienteNominaActivity : SubidaDeFicherosBaseActivity() {

    override fun createInfoPantallas() {
        this.infoPantallas = InfoPantallasObject()
        val instrucciones = arrayListOf(
            getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_uno),
            getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_dos),
            getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_importante_tres))
        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.ic_document,
            getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina),
            getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_nomina_info), instrucciones,
            BuzonFC.EV_SCR_INICIO_ADJUNTAR_NOMINA))
        // Requires the pending documentation to be loaded; the !! throws otherwise.
        for (documento in getDetallesDocumentacionPendiente()!!.listadoDocumentos) {
            for (item in documento.listadoItems) {
                // Items are added only while the list holds at most PASO_ITEM_6 - 1 pages, intro
                // included, and later items are skipped. ITEM_TIPO matches as a prefix and
                // UNICO_TIPO as the whole value, both ignoring case. A null tipo throws at the !!.
                if (infoPantallas.listaPantallas.size <= PASO_ITEM_6 - 1 && (item.tipo!!.startsWith(ITEM_TIPO, true) || item.tipo.equals(UNICO_TIPO, true)))
                    infoPantallas.listaPantallas.add(PantallaObject(item,
                        getString(R.string.ecorrespondencia_solicitud_documentacion_nomina_titulo, infoPantallas.listaPantallas.size),
                        R.drawable.ic_document, "", getString(R.string.ecorrespondencia_solicitud_documentacion_nomina_texto),
                        ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA))
            }
        }
        infoPantallas.listaPantallas.add(PantallaObject(null, "", R.drawable.ic_document, "", "", arrayListOf(
            getString(R.string.ecorrespondencia_solicitud_documentacion_final_exito_subida),
            getString(R.string.ecorrespondencia_solicitud_documentacion_final_validacion),
            getString(R.string.ecorrespondencia_solicitud_documentacion_final_productos)), BuzonFC.EV_SCR_FIN_ADJUNTAR_NOMINA))
    }

    /**
     * STEP_NEXT, then PASO_ITEM_1 (2) up to the last page's step (listaPantallas.size - 1), then
     * STEP_END.
     */
    override fun getNextStep(): Int = when {
        actualStep == STEP_NEXT -> PASO_ITEM_1
        // Example: three item pages make size 5, so steps from PASO_ITEM_1 up to 3 advance by one
        // and step 4 gives STEP_END. Any other step, STEP_END included, falls back to STEP_FIRST.
        actualStep in PASO_ITEM_1 until infoPantallas.listaPantallas.size - 1 -> actualStep + 1
        actualStep == infoPantallas.listaPantallas.size - 1 -> STEP_END
        else -> STEP_FIRST
    }

    /**
     * PASO_ITEM_1 returns to STEP_NEXT, the step that getNextStep leaves for it; steps outside
     * PASO_ITEM_1..PASO_ITEM_6 give STEP_FIRST.
     */
    override fun getPreviousStep(): Int = when (actualStep) {
        PASO_ITEM_1 -> STEP_NEXT
        in PASO_ITEM_2..PASO_ITEM_6 -> actualStep - 1
        else -> STEP_FIRST
    }

    override fun getJumpStep(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolBar()
    }

    override fun finishWizard() {
    }
}
