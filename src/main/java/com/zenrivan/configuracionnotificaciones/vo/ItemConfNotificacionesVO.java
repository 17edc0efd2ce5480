/*
 * Represents one alert setting and converts it both ways: the constructor reads type, amount,
 * currency and the ON marker from a table, and toKHashtable writes them back under the same keys.
 * ON becomes a boolean on the way in and "S" or "N" on the way out, so an incoming "s" comes back
 * as "S".
 */
package com.zenrivan.configuracionnotificaciones.vo;

import com.elroro.vo.BaseKHashtableVO;

import java.util.Hashtable;

public class ItemConfNotificacionesVO extends BaseKHashtableVO {

	public boolean activada;
	public String tipoAlerta, importe, moneda;
	public final String TIPO = "TIPO";
	public final String ON = "ON";
	public final String IMPORTE = "IMPORTE";
	public final String MONEDA = "MONEDA";

	/**
	 * Alert type codes used by ConfNotificacionesVO to find items and set its flags; matching
	 * there ignores case.
	 */
	public static final String TIPO_ALERTA_DESCUBIERTOS_CUENTA = "BM_AL_DESCUBIERTOS_CUENTA";
	public static final String TIPO_ALERTA_INGRESOS_CUENTA = "BM_AL_INGRESOS_CUENTA";
	public static final String TIPO_ALERTA_OPERACIONES_TARJETA = "BM_AL_OPERACIONES_TARJETA";
	public static final String TIPO_ALERTA_OPERACIONES_VALORES = "BM_AL_OPERACIONES_VALORES";
	public static final String TIPO_ALERTA_RECIBOS_DEVUELTOS = "BM_AL_RECIBOS_DEVUELTOS";


	public ItemConfNotificacionesVO(Hashtable itemAlerta){
		// A null table leaves type, amount and currency null and the alert off.
		if(itemAlerta != null){
			setTipoAlerta((String)itemAlerta.get(TIPO));
			setImporte((String)itemAlerta.get(IMPORTE));
			setMoneda((String)itemAlerta.get(MONEDA));
			setActivada(esSi((String)itemAlerta.get(ON)));
		}
	}

	/**
	 * Only "S" or "s" activates; "N", "SI" or a missing value leave the alert off.
	 */
	private boolean esSi(String string) {
		if(string != null){
			return "S".equalsIgnoreCase(string);
		}
		return false;
	}

	public String getImporte() {
		return importe;
	}

	public String getMoneda() {
		return moneda;
	}

	public String getTipoAlerta() {
		return tipoAlerta;
	}

	public boolean isActivada() {
		return activada;
	}

	public void setActivada(boolean activada) {
		this.activada = activada;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public void setTipoAlerta(String tipoAlerta) {
		this.tipoAlerta = tipoAlerta;
	}

	@Override
	public Hashtable toKHashtable() {
		Hashtable datos = new Hashtable();
		// ON is always written, even for an item built from a null table.
		datos.put(ON, isActivada() ? "S" : "N");
		// Hashtable rejects null values, so a null type, amount or currency is left out of the
		// table.
		if(getTipoAlerta() != null){
			datos.put(TIPO, getTipoAlerta());
		}
		if(getImporte() != null){
			datos.put(IMPORTE, getImporte());
		}
		if(getMoneda() != null){
			datos.put(MONEDA, getMoneda());
		}
		return datos;
	}
}
