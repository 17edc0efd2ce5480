/*
 * Builds the screen sequence for a DNI document upload wizard on top of
 * SubidaDeFicherosBaseActivity. createInfoPantallas fills infoPantallas.listaPantallas in display
 * order: an intro screen, one screen per pending item whose tipo is ANVERSO_TIPO or REVERSO_TIPO,
 * and a closing screen, each tagged with a BuzonFC event. getNextStep and getPreviousStep move
 * actualStep along STEP_NEXT, PASO_ITEM_1, PASO_ITEM_2 and STEP_END, falling back to STEP_FIRST
 * for any other step. onCreate resets the inherited multipart form builder and HTTP client before
 * the wizard runs.
 */
package com.zenrivan.detalledocumentacionpendiente

import android.os.Bundle

import com.zenrivan.R
import com.zenrivan.subidadeficheros.SubidaDeFicherosBaseActivity
import com.zenrivan.subidadeficheros.model.InfoPantallasObject
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.utils.BuzonFC
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.OkHttpClient

import java.util.concurrent.TimeUnit

class DetalleDocumentacionPendienteDNIActivity : SubidaDeFicherosBaseActivity() {

    companion object {
        var LOG_TAG = "DetalleDocumentacionPendienteDNIActivity"
    }

    /**
     * Screen order is insertion order: with one anverso and one reverso item pending, the list
     * ends up as intro, front, back, final, four screens in total.
     */
    override fun createInfoPantallas() {
        this.infoPantallas = InfoPantallasObject()
        val instruccionesList = ArrayList<String>()
        var titulo: String
        var instrucciones = ArrayList<String>()
        var image: Int
        var evento: String

        instruccionesList.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_uno))
        instruccionesList.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_dos))
        instruccionesList.add(getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_importante_tres))
        image = R.drawable.dni
        titulo = getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni)
        val subtitulo =
            getString(R.string.ecorrespondencia_solicitud_documentacion_inicio_dni_info)
        this.infoPantallas.listaPantallas.add(
            PantallaObject(
                null,
                "",
                image,
                titulo,
                subtitulo,
                instruccionesList,
                BuzonFC.EV_SCR_INICIO_ADJUNTAR_DNI
            )
        )

        // getDetallesDocumentacionPendiente() must return non-null here, otherwise the !! throws a
        // NullPointerException; items are visited document by document in list order.
        for (itemDocumentoSubidaFicherosVO in getDetallesDocumentacionPendiente()!!.listadoDocumentos){
            itemDocumentoSubidaFicherosVO.listadoItems.forEach {itemSubidaDocumentacionVO ->
                when (itemSubidaDocumentacionVO.tipo){
                    // Item screens carry the item itself, unlike the intro and final screens,
                    // which pass null, and both sides report EV_SCR_ADJUNTAR_IMAGEN_DNI.
                    ANVERSO_TIPO -> {
                        this.infoPantallas.listaPantallas.add(
                            PantallaObject(
                                itemSubidaDocumentacionVO,
                                getString(R.string.ecorrespondencia_solicitud_documentacion_anverso_titulo),
                                R.drawable.dni,
                                "",
                                getString(R.string.ecorrespondencia_solicitud_documentacion_anverso_texto),
                                ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_IMAGEN_DNI
                            )
                        )
                    }
                    // Same layout as the front, but it shows R.drawable.dni_back and the reverso
                    // strings.
                    REVERSO_TIPO -> {
                        this.infoPantallas.listaPantallas.add(
                            PantallaObject(
                                itemSubidaDocumentacionVO,
                                getString(R.string.ecorrespondencia_solicitud_documentacion_reverso_titulo),
                                R.drawable.dni_back,
                                "",
                                getString(R.string.ecorrespondencia_solicitud_documentacion_reverso_texto),
                                ArrayList(), BuzonFC.EV_SCR_ADJUNTAR_IMAGEN_DNI
                            )
                        )
                    }
                }
            }
        }

        // titulo and image are reused from the intro screen, so they are reset for the closing
        // screen, which has an empty title.
        titulo = ""
        image = R.drawable.dni
        instrucciones.add(getString(R.string.ecorrespondencia_solicitud_documentacion_final_exito_subida))
        instrucciones.add(getString(R.string.ecorrespondencia_solicitud_documentacion_final_validacion))
        instrucciones.add(getString(R.string.ecorrespondencia_solicitud_documentacion_final_productos))
        evento = BuzonFC.EV_SCR_FIN_ADJUNTAR_DNI

        this.infoPantallas.listaPantallas.add(PantallaObject(null, titulo,image,"","",instrucciones,evento))
    }

    /**
     * For example, from PASO_ITEM_1 this returns PASO_ITEM_2, and from PASO_ITEM_2 it returns
     * STEP_END.
     */
    override fun getNextStep(): Int {
        return when(actualStep){
            STEP_NEXT -> {
                PASO_ITEM_1
            }
            PASO_ITEM_1 -> {
                PASO_ITEM_2
            }
            PASO_ITEM_2 -> {
                STEP_END
            }
            else -> {
                STEP_FIRST
            }
        }
    }

    /**
     * Mirrors getNextStep: STEP_NEXT goes back to STEP_FIRST, and any unlisted step also maps to
     * STEP_FIRST.
     */
    override fun getPreviousStep(): Int {
        return when (actualStep) {
            STEP_NEXT -> {
                STEP_FIRST
            }
            PASO_ITEM_1 -> {
                STEP_NEXT
            }
            PASO_ITEM_2 -> {
                PASO_ITEM_1
            }
            else -> {
                STEP_FIRST
            }
        }
    }

    override fun getJumpStep(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields are recreated on every onCreate, so a recreated activity starts with a fresh
        // FORM-type multipart body.
        builder = MultipartBuilder()
        builder.type(MultipartBuilder.FORM)

        client = OkHttpClient()
        // Connect, read and write each time out after 20 seconds.
        client.setConnectTimeout(20, TimeUnit.SECONDS)
        client.setReadTimeout(20, TimeUnit.SECONDS)
        client.setWriteTimeout(20, TimeUnit.SECONDS)

        hideToolBar()
    }

    override fun finishWizard() {

    }

}
