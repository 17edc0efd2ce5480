/*
 * Describes one currency (id, code, description and number of decimals) and builds it from a
 * parameter Hashtable keyed "ID", "CODIGO_MONEDA", "DESCRIPCION" and "DECIMALES".
 */
package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

public class MonedaVO implements Serializable {

	public String codigoMoneda;

	public int decimales;

	public String descripcion;

	public String id;

	/**
	 * Returns null for a null table. "DECIMALES" must hold an Integer: if it is absent, unboxing
	 * it for setDecimales throws NullPointerException, and a value of another type throws
	 * ClassCastException.
	 */
	public static MonedaVO buildFromParameter(Hashtable parametros) {
		if (parametros != null) {
			final MonedaVO moneda = new MonedaVO();
			moneda.setId((String) parametros.get("ID"));
			moneda.setCodigoMoneda((String) parametros.get("CODIGO_MONEDA"));
			moneda.setDescripcion((String) parametros.get("DESCRIPCION"));
			moneda.setDecimales((Integer)parametros.get("DECIMALES"));
			return moneda;
		}
		return null;
	}

	public String getCodigoMoneda() {
		return this.codigoMoneda;
	}

	public int getDecimales() {
		return this.decimales;
	}

	public String getDescripcion() {
		return this.descripcion;
	}

	public String getId() {
		return this.id;
	}

	public void setCodigoMoneda(final String codigoMoneda) {
		this.codigoMoneda = codigoMoneda;
	}

	public void setDecimales(final int decimales) {
		this.decimales = decimales;
	}

	public void setDescripcion(final String descripcion) {
		this.descripcion = descripcion;
	}

	public void setId(final String id) {
		this.id = id;
	}
}
