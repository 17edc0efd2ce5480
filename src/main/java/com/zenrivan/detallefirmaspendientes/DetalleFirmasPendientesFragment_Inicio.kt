/*
 * Shows the detail of one pending signature request. onResume asks the host activity for a
 * DetalleFirmaPendienteVO through OnDetalleFirmasPendientesInicioListener and passes it to
 * loadDetalle, which fills in the header, the deadline, the parameter and group rows, the signer
 * list and the document list. The views are looked up once in onCreateView, so loadDetalle and its
 * helpers can only run after that. A legal-information switch gates the continue button, whose
 * click goes back to the host through onFirmarClick. A loading overlay covers the screen until
 * loadDetalle finishes.
 */
package com.zenrivan.detallefirmaspendientes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.CoreUtils
import com.elroro.coreutils.extensions.stripUnderlines
import com.elroro.utils.GuiUtils
import com.zenrivan.R
import com.zenrivan.detallefirmaspendientes.adapter.DetalleDocumentosAdapter
import com.zenrivan.detallefirmaspendientes.adapter.DetalleFirmasPendientesAdapter
import com.zenrivan.utils.BuzonFC
import com.zenrivan.utils.DateUtil
import com.zenrivan.vo.DetalleFirmaPendienteVO
import com.zenrivan.vo.GrupoParametrosFirmaDiferidaVO
import com.zenrivan.vo.ItemValorParametrosFirmaDiferidaVO
import com.zenrivan.vo.ParametroFirmaDiferidaVO
import com.squareup.picasso.Picasso

/**
 * PANTALLA INICIAL DEL DETALLE DE UNA FIRMA PENDIENTE
 */
class DetalleFirmasPendientesFragment_Inicio : Fragment() {

    /**
     * Set in onAttach from the host context; the fragment calls back through it to fetch the data
     * and to report the sign click.
     */
    internal var listener: OnDetalleFirmasPendientesInicioListener? = null
    /**
     * Holds the detail last passed to loadDetalle, which also reads the parameter, signer and
     * document lists from here.
     */
    var detalleFirmaPendiente: DetalleFirmaPendienteVO? = null
    lateinit var tvTituloCabecera: TextView
    lateinit var tvSubtitulo1: TextView
    lateinit var tvSubtitulo2: TextView
    lateinit var tvFechaFin: TextView
    lateinit var rvListadoFirmantes: RecyclerView
    lateinit var tvInformacionLegal: TextView
    lateinit var swInformacionLegal: Switch
    lateinit var tvAclaracionLegal: TextView
    lateinit var botoneraContinuar: ConstraintLayout
    lateinit var tvPieFirmantes: TextView
    lateinit var rvDocumentos: RecyclerView
    lateinit var tapaCargando: View
    lateinit var svScroll: NestedScrollView
    lateinit var botonText: TextView
    lateinit var tvQuieroSaber: TextView
    lateinit var contenedorParams: LinearLayout
    lateinit var seccionParametros: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        val v = inflater.inflate(R.layout.fragment_detallefirmaspendientes_inicio, container, false)

        tvTituloCabecera = v.findViewById<TextView>(R.id.tituloCabecera)
        tvSubtitulo1 = v.findViewById<TextView>(R.id.subtitulo1)
        tvSubtitulo2 = v.findViewById<TextView>(R.id.subtitulo2)
        tvFechaFin = v.findViewById<TextView>(R.id.tv_fecha_fin_producto)
        rvListadoFirmantes = v.findViewById<RecyclerView>(R.id.rv_listado_firmantes)
        tvInformacionLegal = v.findViewById<TextView>(R.id.tv_informacion_legal)
        swInformacionLegal = v.findViewById<Switch>(R.id.sw_informacion_legal)
        botoneraContinuar = v.findViewById<ConstraintLayout>(R.id.botoneraContinuar)
        // Starts disabled so nothing can be signed before loadDetalle syncs it with the legal
        // switch.
        botoneraContinuar.setEnabled(false)
        tvPieFirmantes = v.findViewById<TextView>(R.id.tvPieFirmas)
        rvDocumentos = v.findViewById<RecyclerView>(R.id.rvDocumentos)
        tvAclaracionLegal = v.findViewById<TextView>(R.id.tv_aclaracion_informacion_legal)
        tapaCargando = v.findViewById<View>(R.id.tapaCargando)
        // The overlay stays up until loadDetalle runs, which happens only when the host returns a
        // detail.
        tapaCargando.setVisibility(View.VISIBLE)
        svScroll = v.findViewById<NestedScrollView>(R.id.scroll)
        botonText = v.findViewById<TextView>(R.id.botonText)
        tvQuieroSaber = v.findViewById<TextView>(R.id.quieroSaberMas)
        contenedorParams = v.findViewById<LinearLayout>(R.id.contenedorParametros)
        seccionParametros = v.findViewById<View>(R.id.seccionParametros)

        return v
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // A host that does not implement the interface makes the cast fail, and the rethrown
            // exception names that host in its message.
            listener = activity as OnDetalleFirmasPendientesInicioListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " tiene que implementar OnDetalleFirmasPendientesInicioListener")
        }

    }

    override fun onResume() {
        super.onResume()
        // The screen event is logged on every resume, not only the first.
        CoreUtils.registrarEvento(BuzonFC.EV_SCR_DETALLE_SOLICITUD_FIRMA)
        if (listener != null) {
            // Data is fetched on each resume, so coming back to the fragment rebuilds the screen
            // from whatever the host holds at that moment.
            var detalleFirmaPendiente = listener!!.getDetalleFirmasPendientes()
            if (detalleFirmaPendiente != null) {
                loadDetalle(detalleFirmaPendiente)
            }
        }
    }

    fun loadDetalle(detalle: DetalleFirmaPendienteVO) {
        this.detalleFirmaPendiente = detalle
        val dc = detalleFirmaPendiente
        // Parsed before the null check on dc, but only used inside the dc branch.
        var fecha = DateUtil.parseDate(dc?.fechaFin)

        // Replaces any listener from an earlier call. Accepting the legal text enables continuing
        // and hides the document list and the legal note; unchecking the switch shows them again.
        swInformacionLegal.setOnCheckedChangeListener { buttonView, isChecked ->

            botoneraContinuar.isEnabled = isChecked
            rvDocumentos.visibility =  if (isChecked) View.GONE else View.VISIBLE
            tvAclaracionLegal.visibility =  if (isChecked) View.GONE else View.VISIBLE
            changeColorContinueButton()
        }



        // Applies the listener's effect for the current switch state, because a switch left
        // checked from an earlier load does not fire the listener again.
        botoneraContinuar.isEnabled =  swInformacionLegal.isChecked
        rvDocumentos.visibility =  if (swInformacionLegal.isChecked) View.GONE else View.VISIBLE
        tvAclaracionLegal.visibility =  if (swInformacionLegal.isChecked) View.GONE else View.VISIBLE

        botoneraContinuar.setOnClickListener {
            listener?.onFirmarClick()
        }

        if (dc != null) {
            // With no icon URL, a local background and icon are chosen from idIcono; otherwise the
            // URL is loaded, with ic_firma_otros shown if loading fails.
            if (dc.cabeceraFirma.urlIcono.isEmpty() ){
                view!!.findViewById<ImageView>(R.id.imgCabecera).setBackgroundResource(obtenerIconoBackground(dc.cabeceraFirma.idIcono))

                Picasso.get().load(obtenerIconoTipo(dc.cabeceraFirma.idIcono)).
                    into(view!!.findViewById<ImageView>(R.id.imgCabecera))
            }else{
                Picasso.get().load(dc.cabeceraFirma.urlIcono).
                    error(R.drawable.ic_firma_otros).
                    into(view!!.findViewById<ImageView>(R.id.imgCabecera))
            }



            tvTituloCabecera.text = dc.cabeceraFirma.titulo
            tvSubtitulo1.text = GuiUtils.fromHtml(dc.cabeceraFirma.subtitulo1)
            tvSubtitulo2.text =  GuiUtils.fromHtml(dc.cabeceraFirma.subtitulo2)

            // A deadline falling today shows only the time as HH:mm in the hour string; any other
            // day shows the day, the short month name and the year in the date string.
            if (DateUtils.isToday(fecha.time)){
                var timeString = DateFormat.format("HH:mm", fecha).toString()
                tvFechaFin.text =  GuiUtils.fromHtml((getString(R.string.detalle_firmas_pendientes_fecha_fin_hora, timeString)))
            }else {
                var dateString = DateFormat.format("dd MMM yyyy", fecha).toString()
                tvFechaFin.text =  GuiUtils.fromHtml(getString(R.string.detalle_firmas_pendientes_fecha_fin, dateString))

            }

            // Without parameters only the landing link is set up. With parameters, the parameter
            // rows are built first, because cargarParametros clears the container and cargarGrupos
            // then appends the group rows after them.
            if(dc.parametros.isEmpty()){
                setQuieroSaberMas(dc.urlLanding)
            }else{
                // Made visible here, but setQuieroSaberMas below hides it again when urlLanding is
                // null or empty.
                tvQuieroSaber.visibility = View.VISIBLE
                cargarParametros(detalleFirmaPendiente?.parametros!!)
                cargarGrupos(detalleFirmaPendiente?.grupos!!)
                seccionParametros.visibility = View.VISIBLE
                setQuieroSaberMas(detalleFirmaPendiente?.urlLanding)

            }

            // A null notice is shown as empty text, and the footer is then hidden for both null
            // and empty.
            tvPieFirmantes.text = GuiUtils.fromHtml(dc.avisoContratacion ?: "")

            if (dc.avisoContratacion == null || dc.avisoContratacion?.isEmpty() == true){
                tvPieFirmantes.visibility = View.GONE
            }
        }

        // The client number from stored form data goes to the signer adapter, or an empty string
        // when none is stored.
        var nif = CoreUtils.getPersistenceManager().getForm("CLIENT_NUMBER")
        if(nif == null){
            nif = ""
        }
        var adapter: DetalleFirmasPendientesAdapter = DetalleFirmasPendientesAdapter(context!!,
            detalleFirmaPendiente?.listadoIntervinientes, nif)
        rvListadoFirmantes.layoutManager = LinearLayoutManager(activity)
        rvListadoFirmantes.adapter = adapter
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        rvListadoFirmantes.setNestedScrollingEnabled(false)
        adapter.notifyDataSetChanged()

        var adapterDocumentos: DetalleDocumentosAdapter = DetalleDocumentosAdapter(context!!,
            detalleFirmaPendiente?.listadoDocumentos)
        rvDocumentos.layoutManager = LinearLayoutManager(activity)
        rvDocumentos.adapter = adapterDocumentos
        rvDocumentos.setNestedScrollingEnabled(false)
        adapterDocumentos.notifyDataSetChanged()

        // Removing the overlay and recolouring the button come last, once every view has its
        // content and its enabled state.
        tapaCargando.visibility = View.GONE
        changeColorContinueButton()
    }

    /**
     * Maps idIcono to a header background. For example, SEGUROS_PLANES gives bg_firma_seguros, and
     * any unknown id falls back to bg_firma_otros, the same result as OTROS.
     */
    fun obtenerIconoBackground(id: String): Int {
        when (id) {
            "FINANCIACION" -> {
                return R.drawable.bg_firma_financiacion
            }
            "FICHA_CLIENTE" -> {
                return R.drawable.bg_firma_ficha_cliente
            }
            "MEDIOS_DE_PAGO_Y_SERVICIOS" -> {
                return R.drawable.bg_firma_medios_pago
            }
            "SEGUROS_PLANES" -> {
                return R.drawable.bg_firma_seguros
            }
            "PAQUETE" -> {
                return R.drawable.bg_firma_paquetes
            }
            "OTROS" -> {
                return R.drawable.bg_firma_otros
            }
            "AHORRO" ->{
                return R.drawable.bg_firma_ahorro_inversion
            }
            else -> {
                return R.drawable.bg_firma_otros
            }
        }
    }

    /**
     * Uses the same keys as obtenerIconoBackground but returns the foreground icon, so the two
     * mappings must be kept in step; an unknown id gives ic_firma_otros.
     */
    fun obtenerIconoTipo(id: String): Int {
        when (id) {
            "FINANCIACION" -> {
                return R.drawable.ic_firma_financiacion
            }
            "FICHA_CLIENTE" -> {
                return R.drawable.ic_firma_ficha_cliente
            }
            "MEDIOS_DE_PAGO_Y_SERVICIOS" -> {
                return R.drawable.ic_firma_medios_pago
            }
            "SEGUROS_PLANES" -> {
                return R.drawable.ic_firma_seguros
            }
            "PAQUETE" -> {
                return R.drawable.ic_firma_paquetes
            }
            "OTROS" -> {
                return R.drawable.ic_firma_otros
            }
            "AHORRO" ->{
                return R.drawable.ic_firma_ahorro_inversion
            }
            else -> {
                return R.drawable.ic_firma_otros
            }
        }
    }

    /**
     * Implemented by the host activity; when getDetalleFirmasPendientes returns null, onResume
     * loads nothing.
     */
    interface OnDetalleFirmasPendientesInicioListener {
        fun onFirmarClick()
        fun onDetalleContratoClick()

        fun getDetalleFirmasPendientes(): DetalleFirmaPendienteVO?
    }

    /**
     * Builds one row per parameter, with its label as the title and each value on its own line.
     * For example, values of type URL x and TELEFONO 123 become a link to x, then a line break,
     * then a tel:123 link that shows 123.
     */
    fun cargarParametros(params : ArrayList<ParametroFirmaDiferidaVO>){
        // Clearing first keeps rows from piling up when loadDetalle runs again on a later resume.
        contenedorParams.removeAllViews()
        var lista = params
        for (vo : ParametroFirmaDiferidaVO in lista){
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.item_parametro_firma, null)
            var titulo = view.findViewById<TextView>(R.id.tituloItem)
            var contenido = view.findViewById<TextView>(R.id.textoItem)
            titulo.setText(vo.etiqueta)

            var html = StringBuilder()

            for (param : ItemValorParametrosFirmaDiferidaVO in vo.valores){
                // A break goes before every value except the first.
                if(html.isNotEmpty()){
                    html.append("<br/>")
                }

                when(param.tipo){
                    "URL" -> {
                        html.append("<a href=\"${param.valor}\">${param.valor}</a>")
                    }

                    "TELEFONO" -> {
                        html.append("<a href=\"tel:${param.valor}\">${param.valor}</a>")
                    }

                    "MAIL" -> {
                        html.append("<a href=\"mailto:${param.valor}\">${param.valor}</a>")
                    }

                    else -> {
                        // Any other type is appended as it is, so fromHtml reads it as HTML.
                        html.append(param.valor)
                    }
                }
            }

            contenido.setText(GuiUtils.fromHtml(html.toString()))
            // LinkMovementMethod makes the links tappable, and stripUnderlines then removes their
            // underline.
            contenido.movementMethod = LinkMovementMethod.getInstance()
            contenido.stripUnderlines()
            contenedorParams.addView(view)
        }
    }

    /**
     * Appends one tappable row per group after the parameter rows. It does not clear the
     * container, so it depends on cargarParametros having done that. Tapping a row opens
     * DetalleGrupoFirmasDialog for that group.
     */
    fun cargarGrupos(grupos : ArrayList<GrupoParametrosFirmaDiferidaVO>){

        var lista = grupos

        for (vo : GrupoParametrosFirmaDiferidaVO in lista){
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.item_grupo_firma, null)
            var titulo = view.findViewById<TextView>(R.id.textoItem)
            titulo.setText(vo.etiqueta)
            view.setOnClickListener {
                DetalleGrupoFirmasDialog(context, vo).show()
            }
            contenedorParams.addView(view)
        }
    }

    /**
     * A null or empty URL hides the link; otherwise the link text is set and a tap opens the URL
     * with an ACTION_VIEW intent.
     */
    fun setQuieroSaberMas(urlLanding : String?) {
        if(urlLanding == null || urlLanding.isEmpty()){
            tvQuieroSaber.visibility = View.GONE
        }else{
            tvQuieroSaber.text = getString(R.string.detalle_firmas_pendientes_quieres_saber_mas)
            tvQuieroSaber.setOnClickListener {
                if (!urlLanding.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlLanding))
                    startActivity(intent)
                }
            }
            tvQuieroSaber.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the button's enabled state, so it must run after that state changes: the text is white
     * when enabled and braroto_gray_light when not.
     */
    fun changeColorContinueButton() {
        if(botoneraContinuar.isEnabled){
            botonText.setTextColor(resources.getColor(R.color.white))
        }else{
            botonText.setTextColor(resources.getColor(R.color.braroto_gray_light))
        }
    }
}
