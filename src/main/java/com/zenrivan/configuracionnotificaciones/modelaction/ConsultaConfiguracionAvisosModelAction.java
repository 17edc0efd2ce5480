/*
 * Queries the current alert configuration with the AlertasConsultaEstado command, sending no
 * parameters after the reset. Each outcome is recorded as an EV_AVISOS_CONSULTA_CONFIGURACION
 * event tagged OK or KO and then forwarded to the listener: errors as popup title, text and screen
 * table, successes as a ConfNotificacionesVO built from the reply.
 */
package com.zenrivan.configuracionnotificaciones.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.utils.BuzonFC;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.Hashtable;

public class ConsultaConfiguracionAvisosModelAction extends ModelAction {

    /**
     * Both outcomes call this without a null check, so the constructor must receive a non-null
     * listener.
     */
    public ResultWithTitleAndObjectModelActionListener mListener;

    public ConsultaConfiguracionAvisosModelAction(ResultWithTitleAndObjectModelActionListener listener) {
        super();
        mListener = listener;
        setCommandName("AlertasConsultaEstado");
    }
    

    @Override
    public void execute() {
        // /Proceso inicio
        resetParams();
        // /Proceso ejecución
        send();
    }


    @SuppressWarnings("rawtypes")
	@Override
	public void onError(Hashtable hashtable, Acciones acciones) {
    	CoreUtils.registrarEvento(BuzonFC.EV_AVISOS_CONSULTA_CONFIGURACION, "resultado_operacion", "KO");
		
		// When a key is absent the cast yields null, and that null is passed on to the listener
		// unchanged.
		Hashtable pantalla = (Hashtable) hashtable.get("PANTALLA");
		String popupTitulo = (String) hashtable.get("POPUP_TITULO");
		String popupTexto = (String) hashtable.get("POPUP_TEXTO");
		
		mListener.onErrorProcessData(popupTitulo, popupTexto, pantalla, acciones);
	}


	@SuppressWarnings("rawtypes")
	@Override
    public void onSuccess(Hashtable hashtable) {
    	CoreUtils.registrarEvento(BuzonFC.EV_AVISOS_CONSULTA_CONFIGURACION, "resultado_operacion", "OK");
    	
    	ConfNotificacionesVO confNotificacionesVO= new ConfNotificacionesVO(hashtable);
    	
    	// The charge account is resolved only when the reply carried contract data; otherwise
    	// cuentaDeCargo stays as the VO built it.
    	if(confNotificacionesVO.getDatosContrato() != null) {
    		confNotificacionesVO.setCuentaDeCargo(CoreUtils.getCuenta(confNotificacionesVO.getDatosContrato().getCuentaCargo()));
    	}
    	
    	mListener.onSuccessProcessData(confNotificacionesVO);
    }
    
    
    

}
