/*
 * Sends AlertasGestionContrato requests with operation code ALTACONTRATO, MODIFICACIONCONTRATO or
 * BAJACONTRATO, chosen by tipoOperacion. The constructor converts each indicator to a Hashtable
 * once. execute then sends the code, the origin from datos, a DATOS_CONTRATO table and that alert
 * list. Both reply handlers log an event chosen by the same tipoOperacion and pass the outcome to
 * the listener.
 */
package com.zenrivan.configuracionnotificaciones.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.DatosContratoConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.ItemConfNotificacionesVO;
import com.zenrivan.utils.BuzonFC;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.ArrayList;
import java.util.Hashtable;

public class GestionConfiguracionAvisosModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public ArrayList<ItemConfNotificacionesVO> indicadores;
    public ConfNotificacionesVO datos;
    /**
     * Consulted only for MODIFICACION_AVISOS, where it decides whether an IBAN is sent.
     */
    public boolean modificarCuenta;
    public int tipoOperacion;
    /**
     * Raw list of the Hashtables built from indicadores in the constructor; items added to
     * indicadores after construction are not sent.
     */
    public ArrayList alertas;
    public static final int ALTA_AVISOS = 0;
    public static final int MODIFICACION_AVISOS = 1;
    public static final int BAJA_AVISOS = 2;

    public GestionConfiguracionAvisosModelAction(ConfNotificacionesVO datos, int tipoOperacion, ArrayList<ItemConfNotificacionesVO> indicadores, boolean modificarCuentas, ResultWithTitleAndObjectModelActionListener listener) {
        super();
        mListener = listener;
        this.datos = datos;
        this.tipoOperacion = tipoOperacion;
        this.indicadores = indicadores;
        modificarCuenta = modificarCuentas;
        alertas = new ArrayList();
        // A null indicadores leaves this list empty, so DATOS_ALERTAS is still sent, just empty.
        if (indicadores != null) {
            for (int i = 0; i < indicadores.size(); i++) {
                Hashtable datosIndicador = indicadores.get(i).toKHashtable();
                alertas.add(datosIndicador);
            }
        }
        setCommandName("AlertasGestionContrato");
    }
    

    @Override
    public void execute() {
        // /Proceso inicio
        resetParams();

        //Parametros de entrada
        switch (tipoOperacion) {
        // The case labels are the literal values of ALTA_AVISOS, MODIFICACION_AVISOS and
        // BAJA_AVISOS; any other tipoOperacion sends an empty operation code.
        case 0:
            addParam("CODIGOOPERACION", "ALTACONTRATO");
            break;
        case 1:
            addParam("CODIGOOPERACION", "MODIFICACIONCONTRATO");
            break;
        case 2:
            addParam("CODIGOOPERACION", "BAJACONTRATO");
            break;
        default:
            addParam("CODIGOOPERACION", "");
        }

        // datos must be non-null here, because its getters are called without a check.
        addParam("ORIGEN", datos.getRamaWizzardContratacion());

        Hashtable datosContratoCifrados = new Hashtable();
        DatosContratoConfNotificacionesVO datosContrato = datos.getDatosContrato();
        // Without contract data the table starts empty, but it may still gain an IBAN below.
        if (datosContrato != null) {
        	
			datosContratoCifrados.put("NUC_CONTRATO_ALERTAS", datosContrato.getNucContratoAlertas());
			datosContratoCifrados.put("NUC_CUENTA_CARGO", datosContrato.getNucCuentaCargo());
		}

        // Identificamos que mandamos como cuenta de cargo, si es que la necesitamos
        // (siempre en alta y solo en modificacion si se cambia la cuenta de cargo)
        if (tipoOperacion == ALTA_AVISOS || (tipoOperacion == MODIFICACION_AVISOS && modificarCuenta)) {
        	// Example: tipoOperacion 1 with modificarCuenta false skips this block, so no IBAN key
        	// is sent; tipoOperacion 2 never sends one.
        	if(datos.getCuentaDeCargo() != null) {
        		datosContratoCifrados.put("IBAN", datos.getCuentaDeCargo().getIban());
        	}
        	else {
        		// Sin cuenta de cargo se envía un IBAN vacío
        		datosContratoCifrados.put("IBAN", "");
        	}
        }
        // Sent as a nested Hashtable parameter even when the table is empty.
        addParam("DATOS_CONTRATO", datosContratoCifrados);

        addParam("DATOS_ALERTAS", alertas);


        // /Proceso ejecución
        send();
    }

    /**
     * Maps tipoOperacion to the matching BuzonFC event using the same 0/1/2 values as execute,
     * then records it with resultado_operacion set to OK or KO.
     */
    private void registrarEvento(boolean ok){
    	String EVENTO = "";
    	
  	  	switch (tipoOperacion) {
	        case 0:
	        	EVENTO = BuzonFC.EV_AVISOS_ALTA;
	        	break;
	        case 1:
	        	EVENTO = BuzonFC.EV_AVISOS_MODIFICACION;
	            break;
	        case 2:
	        	EVENTO = BuzonFC.EV_AVISOS_BAJA;
	            break;
	        default:
	        	EVENTO = "";
	    }

  	  	CoreUtils.registrarEvento(EVENTO, "resultado_operacion", ok ? "OK" : "KO");
  	  	
    }
    
    @SuppressWarnings("rawtypes")
	@Override
	public void onError(Hashtable hashtable, Acciones accion) {
    	
    	registrarEvento(false);
    	
		Hashtable pantalla = (Hashtable) hashtable.get("PANTALLA");
		String popupTitulo = (String) hashtable.get("POPUP_TITULO");
		String popupTexto = (String) hashtable.get("POPUP_TEXTO");
		
		mListener.onErrorProcessData(popupTitulo, popupTexto, pantalla, accion);
	}


	@SuppressWarnings("rawtypes")
	@Override
    public void onSuccess(Hashtable hashtable) {

    	registrarEvento(true);
    	
        // The reply's DATOS_CONTRATO table is wrapped in a new VO, so the listener receives
        // contract data only, not a full ConfNotificacionesVO.
        DatosContratoConfNotificacionesVO datosContratoCifrado = new DatosContratoConfNotificacionesVO((Hashtable)hashtable.get("DATOS_CONTRATO"));

        mListener.onSuccessProcessData(datosContratoCifrado);
    }
    
    
    

}
