package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Expiry choice for virtual cards read from a parameter table (TJVIRTUALES_CADUCIDADES), built like
 * MonedaVO.
 */
public class CaducidadVO implements Serializable {

	public String id;

	public String descripcion;

	/**
	 * Returns null for a null table. Missing keys leave null fields.
	 */
	public static CaducidadVO buildFromParameter(Hashtable parametros) {
		if (parametros != null) {
			final CaducidadVO caducidad = new CaducidadVO();
			caducidad.id = (String) parametros.get("ID");
			caducidad.descripcion = (String) parametros.get("DESCRIPCION");
			return caducidad;
		}
		return null;
	}
}
