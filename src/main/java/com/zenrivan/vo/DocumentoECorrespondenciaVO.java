/*
 * Describes one row of a correspondence list. The int tipo picks the row kind from the type codes
 * below, and the row also carries an expanded flag, a title and a notification hash id.
 */
package com.zenrivan.vo;

import java.io.Serializable;

public class DocumentoECorrespondenciaVO implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after the class changes; altering it breaks
	 * deserialization of data written earlier.
	 */
	public static final long serialVersionUID = 4204685473473403984L;

	public static final int SECTION_TYPE = 0;
	public static final int ECORRESPONDENCIA_TYPE = 1;
	public static final int EXPEDIENTE_TYPE = 2;
	public static final int SOLICITUD_DOCUMENTACION_TYPE = 3;
	public static final int SOLICITUD_FIRMAS_TYPE = 4;
	public static final int CONTRATACION_TYPE = 5;
	public static final int CONFIGURACION_TYPE = 6;
	public static final int NOTIFICATIONS_DISABLED = 7;
	public static final int CHAT_TYPE = 8;
	//SIGNATURE INBOX ACCESS FOR CUSTOMER AREA
	public static final int SIGNATURE_INBOX_ACCESS_TYPE = 786;
	
	/**
	 * The type codes are not contiguous: they jump from 8 to 10, then to 99, and signature-inbox
	 * access sits at 786.
	 */
	public static final int EMPTY_TYPE = 10;
	public static final int LOADELEMENTS_TYPE = 99;
	public static final String LEIDO_TYPE = "S";
	public static final String NO_LEIDO_TYPE = "N";
	
	
	public int tipo;
	public boolean expandido;
	public String notifHashID;
	public String titulo;
	
	/**
	 * Both constructors start the row collapsed; notifHashID stays null until setNotifHashID is
	 * called, and with this constructor titulo stays null too.
	 */
	public DocumentoECorrespondenciaVO(int tipo){
		setTipo(tipo);
		setExpandido(false);
	}
	
	public DocumentoECorrespondenciaVO(int tipo, String titulo) {
		setTipo(tipo);
		setExpandido(false);
		setTitulo(titulo);
	}

	public String getNotifHashID() {
		return notifHashID;
	}

	public int getTipo() {
		return tipo;
	}

	public String getTitulo() {
		return titulo;
	}

	public boolean isExpandido() {
		return expandido;
	}

	public void setExpandido(boolean expandido) {
		this.expandido = expandido;
	}

	public void setNotifHashID(String notifHashID) {
		this.notifHashID = notifHashID;
	}

	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}	

}
