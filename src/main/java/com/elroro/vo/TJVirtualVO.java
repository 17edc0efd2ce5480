/*
 * Holds one card record with every value kept as a String, and converts it to and from a
 * string-keyed Hashtable. buildFromHashtable reads the keys named by the constants below into the
 * fields. toKHashtable writes the same fifteen keys back, so the two methods round-trip a record.
 * The remaining methods derive display text or numbers from the stored strings: grouped card
 * digits, the expiry with a slash, alias initials, a parsed amount and the ACTIVA check.
 */
package com.elroro.vo;

import com.elroro.nomasystems.activamovil.vo.KHashtableVO;

import java.io.Serializable;
import java.util.Hashtable;

public class TJVirtualVO implements KHashtableVO, Serializable
{
	/**
	 * These constants are the map keys shared by buildFromHashtable and toKHashtable, which spell
	 * them out as literals. Renaming a key therefore means changing those literals too. The
	 * ESTADO_* values are state strings, not keys.
	 */
	public static final String ALIAS = "ALIAS";
	public static final String CADUCIDAD = "CADUCIDAD";
	public static final String CODIGO_MONEDA = "CODIGO_MONEDA";
	public static final String CVV2 = "CVV2";
	public static final String ESTADO = "ESTADO";
	public static final String ESTADO_ACTIVA = "ACTIVA";
	public static final String ESTADO_CADUCADA = "CADUCADA";
	public static final String ESTADO_CANCELADA = "CANCELADA";
	public static final String ESTADO_REALIZADA = "REALIZADA";
	public static final String FECHA_ALTA = "FECHA_ALTA";
	public static final String FECHA_FIN = "FECHA_FIN";
	public static final String ID = "ID";
	public static final String IMPORTE_AUTORIZADO = "IMPORTE_AUTORIZADO";
	public static final String IMPORTE_AUTORIZADO_EUROS = "IMPORTE_AUTORIZADO_EUROS";
	public static final String IMPORTE_CARGADO = "IMPORTE_CARGADO";
	public static final String IMPORTE_CARGADO_EUROS = "IMPORTE_CARGADO_EUROS";
	public static final String IMPORTE_SOLICITADO = "IMPORTE_SOLICITADO";
	public static final String IMPORTE_SOLICITADO_EUROS = "IMPORTE_SOLICITADO_EUROS";
	public static final String TARJETA = "TARJETA";
	/**
	 * All amounts and dates are kept as unparsed text; parseImporte is the only conversion offered
	 * for amounts.
	 */
	public String alias;
	public String caducidad;
	public String codigoMoneda;
	public String cvv;
	public String estado;
	public String fechaAlta;
	public String fechaFin;
	public String id;
	public String importeAutorizado;
	public String importeAutorizadoEuros;
	public String importeCargado;
	public String importeCargadoEuros;
	public String importeSolicitado;
	public String importeSolicitadoEuros;
	public String pan;

	public TJVirtualVO() {
	}

	/**
	 * Any key absent from the table leaves its field null, because Hashtable.get returns null for
	 * missing keys. TARJETA fills pan and CVV2 fills cvv.
	 */
	public static TJVirtualVO buildFromHashtable(Hashtable<String, String> hashtable) {
		TJVirtualVO vo = new TJVirtualVO();
		vo.setId(hashtable.get("ID"));
		vo.setPan(hashtable.get("TARJETA"));
		vo.setAlias(hashtable.get("ALIAS"));
		vo.setCvv(hashtable.get("CVV2"));
		vo.setEstado(hashtable.get("ESTADO"));
		vo.setCodigoMoneda(hashtable.get("CODIGO_MONEDA"));
		vo.setFechaAlta(hashtable.get("FECHA_ALTA"));
		vo.setCaducidad(hashtable.get("CADUCIDAD"));
		vo.setFechaFin(hashtable.get("FECHA_FIN"));
		vo.setImporteAutorizado(hashtable.get("IMPORTE_AUTORIZADO"));
		vo.setImporteAutorizadoEuros(hashtable.get("IMPORTE_AUTORIZADO_EUROS"));
		vo.setImporteCargado(hashtable.get("IMPORTE_CARGADO"));
		vo.setImporteCargadoEuros(hashtable.get("IMPORTE_CARGADO_EUROS"));
		vo.setImporteSolicitado(hashtable.get("IMPORTE_SOLICITADO"));
		vo.setImporteSolicitadoEuros(hashtable.get("IMPORTE_SOLICITADO_EUROS"));
		return vo;
	}

	/**
	 * Commas are turned into dots before parsing, so "12,50" gives 12.5. A value with more than
	 * one comma, such as "1,234,56", becomes "1.234.56" and Float.parseFloat throws
	 * NumberFormatException; a null argument throws on replaceAll.
	 */
	public static float parseImporte(String importe) {
		return Float.parseFloat(importe.replaceAll(",", "."));
	}

	public String getAlias() {
		return this.alias;
	}

	public String getAliasInitials() {
		String initials = "";
		if (getAlias() != null) {
			// Trimming first keeps leading spaces from producing an empty first token. An
			// all-blank alias still splits into one empty token, which the length check below
			// turns into "".
			String[] aliasArr = getAlias().trim().split("\\s+");
			if (aliasArr.length != 0) {
				if (aliasArr.length == 1) {
					if (aliasArr[0].length() > 0) {
						// A single word yields its first letter plus a space, so "Ana" gives "A ",
						// keeping the result two characters long.
						initials = aliasArr[0].substring(0, 1) + " ";
					}
				} else {
					// With two or more words only the first two count: "Ana Maria Lopez" gives
					// "AM".
					initials = aliasArr[0].substring(0, 1) + aliasArr[1].substring(0, 1);
				}
			}
		}
		return initials;
	}

	public String getCaducidad()
	{
		return this.caducidad;
	}

	public String getCodigoMoneda() {
		return this.codigoMoneda;
	}

	public String getCvv() {
		return this.cvv;
	}

	public String getEstado() {
		return this.estado;
	}

	public String getFechaAlta() {
		return this.fechaAlta;
	}

	public String getFechaFin() {
		return this.fechaFin;
	}

	public String getFormatedNumber()
	{
		if (this.pan != null)
		{
			// Existing spaces are stripped first, so an already grouped number is regrouped rather
			// than given double spaces.
			String digits = this.pan.replaceAll(" ", "");
			StringBuilder builder = new StringBuilder(digits);
			// Group the card number in blocks of four digits
			for (int i = 4; i < builder.length(); i += 5) {
				// Each insert lengthens the builder by one, hence the step of 5. For 16 digits,
				// spaces go in at 4, 9 and 14, then i=19 equals the length and the loop stops,
				// giving "1234 5678 1234 5678" with no trailing space.
				builder.insert(i, " ");
			}
			return builder.toString();
		}
		return "";
	}

	public String getFormattedCaducidad()
	{
		if (getCaducidad() != null) {
			StringBuilder builder = new StringBuilder(getCaducidad());
			// This assumes at least two characters: "1225" becomes "12/25", while a one-character
			// value makes insert throw StringIndexOutOfBoundsException.
			builder.insert(2, "/");
			return builder.toString();
		}
		return "";
	}

	public String getId() {
		return this.id;
	}

	public String getImporteAutorizado() {
		return this.importeAutorizado;
	}

	public String getImporteAutorizadoEuros() {
		return this.importeAutorizadoEuros;
	}

	public String getImporteCargado() {
		return this.importeCargado;
	}

	public String getImporteCargadoEuros() {
		return this.importeCargadoEuros;
	}

	public String getImporteSolicitado() {
		return this.importeSolicitado;
	}

	public String getImporteSolicitadoEuros() {
		return this.importeSolicitadoEuros;
	}

	public String getPan() {
		return this.pan;
	}

	public boolean isActiva() {
		// The constant comes first so a null estado returns false instead of throwing; the match
		// ignores case.
		return "ACTIVA".equalsIgnoreCase(getEstado());
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setCaducidad(String caducidad)
	{
		this.caducidad = caducidad;
	}

	public void setCodigoMoneda(String codigoMoneda) {
		this.codigoMoneda = codigoMoneda;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public void setFechaAlta(String fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public void setFechaFin(String fechaFin) {
		this.fechaFin = fechaFin;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImporteAutorizado(String importeAutorizado) {
		this.importeAutorizado = importeAutorizado;
	}

	public void setImporteAutorizadoEuros(String importeAutorizadoEuros) {
		this.importeAutorizadoEuros = importeAutorizadoEuros;
	}

	public void setImporteCargado(String importeCargado) {
		this.importeCargado = importeCargado;
	}

	public void setImporteCargadoEuros(String importeCargadoEuros) {
		this.importeCargadoEuros = importeCargadoEuros;
	}

	public void setImporteSolicitado(String importeSolicitado) {
		this.importeSolicitado = importeSolicitado;
	}

	public void setImporteSolicitadoEuros(String importeSolicitadoEuros) {
		this.importeSolicitadoEuros = importeSolicitadoEuros;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	@Override
	public Hashtable toKHashtable()
	{
		// Hashtable rejects null values with NullPointerException, so every field must be set
		// before this is called. A record built from a table missing any key cannot be written
		// back.
		Hashtable hashtable = new Hashtable();
		hashtable.put("ID", getId());
		hashtable.put("TARJETA", getPan());
		hashtable.put("ALIAS", getAlias());
		hashtable.put("CVV2", getCvv());
		hashtable.put("ESTADO", getEstado());
		hashtable.put("CODIGO_MONEDA", getCodigoMoneda());
		hashtable.put("FECHA_ALTA", getFechaAlta());
		hashtable.put("CADUCIDAD", getCaducidad());
		hashtable.put("FECHA_FIN", getFechaFin());
		hashtable.put("IMPORTE_AUTORIZADO", getImporteAutorizado());
		hashtable.put("IMPORTE_AUTORIZADO_EUROS", getImporteAutorizadoEuros());
		hashtable.put("IMPORTE_CARGADO", getImporteCargado());
		hashtable.put("IMPORTE_CARGADO_EUROS", getImporteCargadoEuros());
		hashtable.put("IMPORTE_SOLICITADO", getImporteSolicitado());
		hashtable.put("IMPORTE_SOLICITADO_EUROS", getImporteSolicitadoEuros());
		return hashtable;
	}
}
