/*
 * Holds a money amount as text (an amount, an optional amount in cents, a currency label and a
 * currency code) and turns those strings into doubles or display text on request. Parsing uses a
 * Spanish-locale number format that is created lazily and kept out of serialization, and
 * unparseable text gives 0.0. Gson maps the public fields to the JSON keys named in the
 * annotations.
 */
package com.elroro.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Locale;

public class ImporteVO implements Serializable {

	public static final String IMPORTE = "IMPORTE";

	public static final String MONEDA = "MONEDA";

	public static final String CODIGO_MONEDA = "CODIGO_MONEDA";

	public static final String IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS";

	@SerializedName("importe")
	public String importe = "";

	@SerializedName("importe_centimos")
	public String importeCentimos = "";

	@SerializedName("moneda")
	public String moneda = "";

	@SerializedName("codigo_moneda")
	public String codigoMoneda = "";

	/**
	 * Transient, so a deserialized instance has null here and getDecimalFormat rebuilds it on
	 * first use.
	 */
	public transient DecimalFormat df;

	public ImporteVO(String importe, String moneda, String codigoMoneda) {
		this.importe = importe;
		this.moneda = moneda;
		this.codigoMoneda = codigoMoneda;
	}

	/**
	 * Keys missing from the table leave the matching field null, replacing its empty-string
	 * default; a null table keeps every default.
	 */
	public ImporteVO(Hashtable parametros) {
		if (parametros != null) {
			this.importe = (String) parametros.get(ImporteVO.IMPORTE);
			this.importeCentimos = (String) parametros.get(ImporteVO.IMPORTE_CENTIMOS);
			this.moneda = (String) parametros.get(ImporteVO.MONEDA);
			this.codigoMoneda = (String) parametros.get(ImporteVO.CODIGO_MONEDA);
		}
	}

	/**
	 * es_ES reads a comma as the decimal separator and a dot as grouping, so "1.234,56" parses to
	 * 1234.56.
	 */
	private DecimalFormat getDecimalFormat() {
		if (this.df == null) {
			this.df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("es", "ES"));
		}
		return this.df;
	}

	public String getCodigoMoneda() {
		return this.codigoMoneda;
	}

	public String getFormatImporte() {
		if (this.importe != null) {
			return this.importe + " "+this.moneda;
		}
		return "";
	}

	/**
	 * Math.abs drops the sign and the double prints with a dot, so "-1.234,5" becomes "1234.5"
	 * followed by the currency.
	 */
	public String getFormatImporteAbsoluto() {
		if (this.importe != null) {
			return Math.abs(getImporteInDouble()) + " "+this.moneda;
		}
		return "";
	}

	public String getFormatImporteCentimos() {
		if (this.importe != null) {
			return this.getImporteCentimosComoAbsoluto() + " "+this.moneda;
		}
		return "";
	}

	public String getImporte() {
		return this.importe;
	}

	public String getImporteCentimos() {
		return this.importeCentimos;
	}

	/**
	 * Divides by 100 without taking an absolute value: "12345" gives 123.45 and "-250" gives -2.5.
	 */
	public double getImporteCentimosComoAbsoluto() {
			return this.getImporteCentimosInDouble() / 100.00;
	}

	public double getImporteCentimosInDouble() {
		double valor = 0;
		if (this.importeCentimos != null) {
			valor = this.stringToDouble(importeCentimos);
		}
		return (valor);
	}

	public double getImporteInDouble() {
		double valor = 0;
		if (this.importe != null) {
			valor = this.stringToDouble(importe);
		}
		return (valor);
	}

	public String getMoneda() {
		return this.moneda;
	}

	public void setCodigoMoneda(final String codigoMoneda) {
		this.codigoMoneda = codigoMoneda;
	}

	public void setImporte(final String importe) {
		this.importe = importe;
	}

	public void setImporteCentimos(final String importeCentimos) {
		this.importeCentimos = importeCentimos;
	}

	public void setMoneda(final String moneda) {
		this.moneda = moneda;
	}

	/**
	 * parse reads the leading number, so "12abc" gives 12.0; text with no leading number throws
	 * ParseException, which is printed and turned into 0.0. Null input is not checked here, so
	 * callers test for null first.
	 */
	public Double stringToDouble(String s) {
		try {
			return this.getDecimalFormat().parse(s).doubleValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0.0;
	}

}
