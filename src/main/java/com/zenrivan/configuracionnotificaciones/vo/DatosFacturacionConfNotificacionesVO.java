/*
 * Holds the billing conditions of the alert contract: contract identifier, standard SMS
 * commission, client bonus percentage, exemption type, net commission, tariff notice and premium
 * marker. All are copied as strings from the billing table by fixed keys, with no parsing or
 * arithmetic, so any numeric meaning is left to whoever reads them.
 */
package com.zenrivan.configuracionnotificaciones.vo;

import java.io.Serializable;
import java.util.Hashtable;

public class DatosFacturacionConfNotificacionesVO implements Serializable {

	/**
	 * The contract identifier is read with the same key name as in the contract data but kept in
	 * its own field, nucContratoAlertasFacturacion, so the two copies can be set independently.
	 */
	public String nucContratoAlertasFacturacion, comisionEstandarSms, porcentajeBonificacionCliente, tipoExencion;
	public String importeNetoComision, avisoTipoTarifa, premium;
	public final String NUC_CONTRATO_ALERTAS = "NUC_CONTRATO_ALERTAS";
	public final String COMISION_ESTANDAR_SMS = "COMISION_ESTANDAR_SMS";
	public final String PORCENTAJE_BONIFICACION_CLIENTE = "PORCENTAJE_BONIFICACION_CLIENTE";
	public final String TIPO_EXENCION = "TIPO_EXENCION";
	public final String IMPORTE_NETO_COMISION = "IMPORTE_NETO_COMISION";
	public final String AVISO_TIPO_TARIFA = "AVISO_TIPO_TARIFA";
	public final String PREMIUM = "PREMIUM";

	/**
	 * The table must not be null; a missing key leaves its field null, and a non-String value
	 * fails the cast.
	 */
	public DatosFacturacionConfNotificacionesVO(Hashtable datosFacturacion){
		setNucContratoAlertasFacturacion((String)datosFacturacion.get(NUC_CONTRATO_ALERTAS));
		setComisionEstandarSms((String)datosFacturacion.get(COMISION_ESTANDAR_SMS));
		setPorcentajeBonificacionCliente((String)datosFacturacion.get(PORCENTAJE_BONIFICACION_CLIENTE));
		setTipoExencion((String)datosFacturacion.get(TIPO_EXENCION));
		// The net commission is taken as given and is not computed from the standard commission
		// and the bonus percentage.
		setImporteNetoComision((String)datosFacturacion.get(IMPORTE_NETO_COMISION));
		setAvisoTipoTarifa((String)datosFacturacion.get(AVISO_TIPO_TARIFA));
		setPremium((String)datosFacturacion.get(PREMIUM));
	}

	public String getAvisoTipoTarifa() {
		return avisoTipoTarifa;
	}

	public String getComisionEstandarSms() {
		return comisionEstandarSms;
	}

	public String getImporteNetoComision() {
		return importeNetoComision;
	}

	public String getNucContratoAlertasFacturacion() {
		return nucContratoAlertasFacturacion;
	}

	public String getPorcentajeBonificacionCliente() {
		return porcentajeBonificacionCliente;
	}

	public String getPremium() {
		return premium;
	}

	public String getTipoExencion() {
		return tipoExencion;
	}

	public void setAvisoTipoTarifa(String avisoTipoTarifa) {
		this.avisoTipoTarifa = avisoTipoTarifa;
	}

	public void setComisionEstandarSms(String comisionEstandarSms) {
		this.comisionEstandarSms = comisionEstandarSms;
	}

	public void setImporteNetoComision(String importeNetoComision) {
		this.importeNetoComision = importeNetoComision;
	}

	public void setNucContratoAlertasFacturacion(
			String nucContratoAlertasFacturacion) {
		this.nucContratoAlertasFacturacion = nucContratoAlertasFacturacion;
	}

	public void setPorcentajeBonificacionCliente(
			String porcentajeBonificacionCliente) {
		this.porcentajeBonificacionCliente = porcentajeBonificacionCliente;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public void setTipoExencion(String tipoExencion) {
		this.tipoExencion = tipoExencion;
	}

}
