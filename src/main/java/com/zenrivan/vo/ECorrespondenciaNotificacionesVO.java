/*
 * Turns one page of correspondence data, received as a Hashtable, into an unread count, a
 * more-pages flag, a page number and a list of item objects. The constructor keeps the raw ITEMS
 * vector and also converts each entry into an ECorrespondenciaMensajeNotificacionesVO added to
 * listaItemsCorrespondencia. That list is built only there, so a later setItems call does not
 * rebuild it.
 */
package com.zenrivan.vo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class ECorrespondenciaNotificacionesVO implements Serializable{
	
	
	public final String MSG_NO_LEIDOS = "MSG_NO_LEIDOS";
	public final String HAY_MAS = "HAY_MAS";
	public final String PAGINA = "PAGINA";
	public final String ITEMS = "ITEMS";
	
	public static final String HAYMAS_TYPE = "S";
	
	/**
	 * Lista de DocumentoECorrespondenciaVO
	 */
	public ArrayList<DocumentoECorrespondenciaVO> listaItemsCorrespondencia;
		
	
	public String msg_no_leidos;
	public String hay_mas;
	public String pagina;
	public Vector<Hashtable<String,String>> items;
	

	public ECorrespondenciaNotificacionesVO(Hashtable notiVO){
		listaItemsCorrespondencia = new ArrayList<DocumentoECorrespondenciaVO>();
		
		setMsg_no_leidos((String)notiVO.get(MSG_NO_LEIDOS));
		setHay_mas((String)notiVO.get(HAY_MAS));
		setPagina((String)notiVO.get(PAGINA));
		setItems((Vector<Hashtable<String,String>>) notiVO.get(ITEMS));
		// Item order is kept; a missing ITEMS entry leaves the list empty rather than null.
		if (items != null) {
			for(int i = 0; i<items.size(); i ++){
				listaItemsCorrespondencia.add(new ECorrespondenciaMensajeNotificacionesVO((Hashtable)items.get(i)));
			}
		}
	}
	
	/**
	 * Lowers the count by one and stores it back as a plain integer string: "3,0" becomes "2", and
	 * a null or empty count becomes "-1".
	 */
	public void actualizaMsgNoLeidos(){
		int msg_no_leidos = getMsg_no_leidos_int() - 1;
		setMsg_no_leidos(String.valueOf(msg_no_leidos));
	}
	
	/**
	 * Indica si hay más páginas de mensajes
	 */
	public boolean getHay_mas() {
		// True only for "S" in either letter case; null, empty or any other text means no further
		// page.
		if(hay_mas!=null && !hay_mas.equalsIgnoreCase("")){
			return hay_mas.equalsIgnoreCase(HAYMAS_TYPE);
		}else{
			return false;
		}
	}

	public Vector<Hashtable<String,String>> getItems() {
		return items;
	}

	public ArrayList<DocumentoECorrespondenciaVO> getListaItemsCorrespondencia() {
		return listaItemsCorrespondencia;
	}
	
	public String getMsg_no_leidos() {
		return msg_no_leidos;
	}
	
	/**
	 * A comma or a dot makes the text parse as a decimal with that separator, and the fraction is
	 * dropped, so "3,7" and "3.7" both give 3. Text with neither goes to Integer.valueOf, which
	 * throws NumberFormatException for non-digits such as "abc".
	 */
	public int getMsg_no_leidos_int(){
		if(msg_no_leidos!=null && !msg_no_leidos.equalsIgnoreCase("")){

			if (msg_no_leidos.contains(",")){
				DecimalFormatSymbols symbols = new DecimalFormatSymbols();
				symbols.setDecimalSeparator(',');
				DecimalFormat df = new DecimalFormat("0.#");
				df.setDecimalFormatSymbols(symbols);
				try {
					return df.parse(msg_no_leidos).intValue();
				} catch (ParseException e) {
					e.printStackTrace();
					return 0;
				}
			}
			else if (msg_no_leidos.contains(".")){
				DecimalFormatSymbols symbols = new DecimalFormatSymbols();
				symbols.setDecimalSeparator('.');
				DecimalFormat df = new DecimalFormat("0.#");
				df.setDecimalFormatSymbols(symbols);
				try {
					return df.parse(msg_no_leidos).intValue();
				} catch (ParseException e) {
					e.printStackTrace();
					return 0;
				}
			}

			return Integer.valueOf(msg_no_leidos);
		}else{
			return 0;
		}
	}
	
	public String getPagina() {
		if(pagina != null){
			return pagina;			
		}
		else{
			// A missing page defaults to "0".
			return "0";
		}
	}
	
	
	public void setHay_mas(String hay_mas) {
		this.hay_mas = hay_mas;
	}
	
	public void setItems(Vector<Hashtable<String,String>> items) {
		this.items = items;
	}
	
	public void setListaItemsCorrespondencia(
			ArrayList<DocumentoECorrespondenciaVO> listaItemsCorrespondencia) {
		this.listaItemsCorrespondencia = listaItemsCorrespondencia;
	}
	
	public void setMsg_no_leidos(String msg_no_leidos) {
		this.msg_no_leidos = msg_no_leidos;
	}
	
	public void setPagina(String pagina) {
		this.pagina = pagina;
	}
	

}
