/*
 * Holds the alert contract data read as strings from the contract table: contract and
 * charge-account identifiers, the charge IBAN, mobile, SMS time window, email and email type, and
 * the mailbox flag stored as contratoPush. ConfNotificacionesVO reads contratoPush to decide push
 * versus pending migration, and overwrites cuentaCargo when a charge account is set.
 */
package com.zenrivan.configuracionnotificaciones.vo;

import java.io.Serializable;
import java.util.Hashtable;

public class DatosContratoConfNotificacionesVO implements Serializable {

	/**
	 * contratoPush keeps the raw mailbox value; callers treat only "S", in any case, as yes.
	 */
	public String contratoPush, cuentaCargo, movil, email, tipoEmail, nucContratoAlertas, nucCuentaCargo, horaSmsDesde, horaSmsHasta;
	public final String NUC_CONTRATO_ALERTAS = "NUC_CONTRATO_ALERTAS";
	public final String NUC_CUENTA_CARGO = "NUC_CUENTA_CARGO";
	public final String IBAN = "IBAN";
	public final String MOVIL = "MOVIL";
	public final String HORA_SMS_DESDE = "HORA_SMS_DESDE";
	public final String HORA_SMS_HASTA = "HORA_SMS_HASTA";
	public final String EMAIL = "EMAIL";
	public final String TIPO_EMAIL = "TIPO_EMAIL";
	public final String TIENE_MAILBOX = "TIENE_MAILBOX";//contratoPush

	/**
	 * The table must not be null; a missing key leaves its field null, and a non-String value
	 * fails the cast.
	 */
	public DatosContratoConfNotificacionesVO(Hashtable datosContrato){
		setNucContratoAlertas((String)datosContrato.get(NUC_CONTRATO_ALERTAS));
		setNucCuentaCargo((String)datosContrato.get(NUC_CUENTA_CARGO));
		// cuentaCargo is loaded from the IBAN key, not from a key of its own name.
		setCuentaCargo((String)datosContrato.get(IBAN));
		setMovil((String)datosContrato.get(MOVIL));
		// Both SMS hours are kept as given, with no format or range check.
		setHoraSmsDesde((String)datosContrato.get(HORA_SMS_DESDE));
		setHoraSmsHasta((String)datosContrato.get(HORA_SMS_HASTA));
		setEmail((String)datosContrato.get(EMAIL));
		setTipoEmail((String)datosContrato.get(TIPO_EMAIL));
		setContratoPush((String)datosContrato.get(TIENE_MAILBOX));
	}

	/**
	 * True only for "S" or "s"; null and any other text give false.
	 */
	private boolean esSi(String string) {
		if(string != null){
			return "S".equalsIgnoreCase(string);
		}
		return false;
	}

	public String getContratoPush() {
		return contratoPush;
	}

	public String getCuentaCargo() {
		return cuentaCargo;
	}

	public String getEmail() {
		return email;
	}

	public String getHoraSmsDesde() {
		return horaSmsDesde;
	}

	public String getHoraSmsHasta() {
		return horaSmsHasta;
	}

	public String getMovil() {
		return movil;
	}

	public String getNucContratoAlertas() {
		return nucContratoAlertas;
	}

	public String getNucCuentaCargo() {
		return nucCuentaCargo;
	}

	public String getTipoEmail() {
		return tipoEmail;
	}

	public void setContratoPush(String contratoPush) {
		this.contratoPush = contratoPush;
	}

	public void setCuentaCargo(String cuentaCargo) {
		this.cuentaCargo = cuentaCargo;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHoraSmsDesde(String horaSmsDesde) {
		this.horaSmsDesde = horaSmsDesde;
	}

	public void setHoraSmsHasta(String horaSmsHasta) {
		this.horaSmsHasta = horaSmsHasta;
	}

	public void setMovil(String movil) {
		this.movil = movil;
	}

	public void setNucContratoAlertas(String nucContratoAlertas) {
		this.nucContratoAlertas = nucContratoAlertas;
	}

	public void setNucCuentaCargo(String nucCuentaCargo) {
		this.nucCuentaCargo = nucCuentaCargo;
	}

	public void setTipoEmail(String tipoEmail) {
		this.tipoEmail = tipoEmail;
	}

}
