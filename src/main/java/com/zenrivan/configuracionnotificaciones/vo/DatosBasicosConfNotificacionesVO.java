/*
 * Holds the alert amount limits (maximum, minimum, step) and the carousel value, all read as
 * strings from the basic-data table by fixed keys; ConfNotificacionesVO uses importeMin as a
 * fallback card amount and carrusel to pick the wizard branch.
 */
package com.zenrivan.configuracionnotificaciones.vo;

import java.io.Serializable;
import java.util.Hashtable;

public class DatosBasicosConfNotificacionesVO implements Serializable {

	public String importeMax;
	public final String IMPORTE_MAX = "IMPORTE_MAX";
	public String importeMin;
	public String importeStep;
	public final String IMPORTE_MIN = "IMPORTE_MIN";
	public final String IMPORTE_STEP = "IMPORTE_STEP";
	public String carrusel;
	public final String CARRUSEL = "CARRUSEL";

	/**
	 * The table must not be null; each key missing from it leaves its field null, and a value that
	 * is not a String fails the cast.
	 */
	public DatosBasicosConfNotificacionesVO(Hashtable datosBasicos){
		setImporteMax((String)datosBasicos.get(IMPORTE_MAX));
		setImporteMin((String)datosBasicos.get(IMPORTE_MIN));
		setImporteStep((String)datosBasicos.get(IMPORTE_STEP));
		setCarrusel((String)datosBasicos.get(CARRUSEL));
	}

	/**
	 * Devuelve la rama de la zona de contratación para el wizzard a mostrar.
	 */
	public String getCarrusel() {
		return carrusel;
	}
	public String getImporteMax() {
		return importeMax;
	}
	public String getImporteMin() {
		return importeMin;
	}
	public String getImporteStep() {
		return importeStep;
	}
	public void setCarrusel(String carrusel) {
		this.carrusel = carrusel;
	}
	public void setImporteMax(String importeMax) {
		this.importeMax = importeMax;
	}
	public void setImporteMin(String importeMin) {
		this.importeMin = importeMin;
	}
	public void setImporteStep(String importeStep) {
		this.importeStep = importeStep;
	}
}
