/*
 * Queries one page of the mailbox, optionally filtered by text or by a date range, and returns the
 * parsed ECorrespondenciaNotificacionesVO to the listener. The constructor stores the page, text
 * and dates as strings. execute sends only the non-empty ones, plus the contract client id when it
 * is set. Both callbacks log an event whose name and type come from the same stored filters, so
 * the logged event matches what was sent.
 */
package com.zenrivan.e_correspondencia.modelaction;

import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.Hashtable;

public class ECorrespondenciaModelAction extends ModelAction {

    public Context ctx;
    public ResultWithTitleAndObjectModelActionListener mListener;
    public String numeroDePagina;
    public String busqueda;
    public String fechaDesde;
    public String fechaHasta;

    public ECorrespondenciaModelAction(Context ctx, String numeroDePagina, String busqueda, String fechaDesde, String fechaHasta, ResultWithTitleAndObjectModelActionListener listener) {
        super();

        this.ctx = ctx;
        this.numeroDePagina = numeroDePagina;
        this.busqueda = busqueda;
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
        mListener = listener;

        setCommandName("BuzonConsulta");
    }

    @Override
    public void onSuccess(Hashtable<String, Object> result) {
        registrarEvento(true);

        ECorrespondenciaNotificacionesVO correspondencia = new ECorrespondenciaNotificacionesVO(result);

        mListener.onSuccessProcessData(correspondencia);
    }

    @Override
    public void execute() {
        resetParams();
        if (numeroDePagina != null && !numeroDePagina.equalsIgnoreCase("")) {
            addParam("PAGINA", numeroDePagina);
        }
        // Text and dates are not exclusive here; any combination the caller passes is sent
        // together.
        if (busqueda != null && !busqueda.equalsIgnoreCase("")) {
            addParam("TEXTO", busqueda);
        }
        if (fechaDesde != null && !fechaDesde.equalsIgnoreCase("")) {
            addParam("FECHA_INICIO", fechaDesde);
        }
        if (fechaHasta != null && !fechaHasta.equalsIgnoreCase("")) {
            addParam("FECHA_FIN", fechaHasta);
        }
        if (BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato() != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().getEmpresasIdClienteContrato());
        }
        send();
    }

    @Override
    public void onError(Hashtable<String, Object> error, Acciones acciones) {
        registrarEvento(false);

        // Expects the error to carry a PANTALLA table, whose 00_TITULO and 00_LIN_PAN_Error
        // entries become the listener's title and text.
        Hashtable mPantalla = (Hashtable) error.get("PANTALLA");
        String mTitulo = (String) mPantalla.get("00_TITULO");
        String mTexto = (String) mPantalla.get("00_LIN_PAN_Error");
        mListener.onErrorProcessData(mTitulo, mTexto, mPantalla, acciones);
    }

    private void registrarEvento(boolean isOK) {
        Hashtable metadatos = new Hashtable();

        metadatos.put(BuzonFC.P_RESULTADO_OPERACION, isOK ? BuzonFC.V_OK : BuzonFC.V_KO);

        // The logged type follows a fixed priority: text beats dates, and either date alone counts
        // as a date search. For example, busqueda "factura" with fechaDesde set is logged as
        // V_TEXTO, only fechaHasta set gives V_FECHA, and nothing set gives V_POR_DEFECTO.
        if (busqueda != null && !busqueda.equalsIgnoreCase("")) {
            metadatos.put(BuzonFC.P_TIPO, BuzonFC.V_TEXTO);
        } else if (fechaDesde != null && !fechaDesde.equalsIgnoreCase("")) {
            metadatos.put(BuzonFC.P_TIPO, BuzonFC.V_FECHA);
        } else if (fechaHasta != null && !fechaHasta.equalsIgnoreCase("")) {
            metadatos.put(BuzonFC.P_TIPO, BuzonFC.V_FECHA);
        } else {
            metadatos.put(BuzonFC.P_TIPO, BuzonFC.V_POR_DEFECTO);
        }

        // A page number selects the paginated event name, matching the PAGINA parameter added in
        // execute.
        if (numeroDePagina != null && !numeroDePagina.equalsIgnoreCase("")) {
            CoreUtils.registrarEvento(BuzonFC.EV_BUZON_CONSULTA_NOTIFICACIONES_PAGINADA, metadatos);
        } else {
            CoreUtils.registrarEvento(BuzonFC.EV_BUZON_CONSULTA_NOTIFICACIONES, metadatos);
        }
    }
}
