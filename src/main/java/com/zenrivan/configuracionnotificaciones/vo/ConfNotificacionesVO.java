/*
 * Builds a notification settings object from a table of named sections: basic data, optional
 * contract data, billing data and a vector of alert tables, each turned into its own value object.
 * While the alerts load, five boolean flags and notificacionesActivadas are set from them, and
 * afterwards each flag setter writes through to the matching alert item so flag and list stay in
 * step. Lookups by alert type all go through getItemConfFromType, which the amount, currency and
 * flag setters share. Setting the charge account copies its IBAN into the contract data, so the
 * contract data must be in place first for that copy to happen.
 */
package com.zenrivan.configuracionnotificaciones.vo;

import com.elroro.utils.MonedaUtils;
import com.elroro.vo.CuentaVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class ConfNotificacionesVO implements Serializable {

	public CuentaVO cuentaDeCargo;
	public DatosBasicosConfNotificacionesVO datosBasicos;
	public DatosContratoConfNotificacionesVO datosContrato;
	public DatosFacturacionConfNotificacionesVO datosFacturacion;
	public ArrayList<ItemConfNotificacionesVO> listaAlertas;
	/**
	 * Keys of the sections inside the table given to the constructor; the basic and billing
	 * sections are read as Hashtable and the alert section as a Vector of Hashtable.
	 */
	public final String SECCION_DATOS_BASICOS = "DATOS_BASICOS";
	public final String SECCION_DATOS_CONTRATO = "DATOS_CONTRATO";
	public final String SECCION_DATOS_FACTURACION = "DATOS_FACTURACION";
	public final String SECCION_DATOS_ALERTAS = "DATOS_ALERTAS";
	public boolean notificacionesActivadas = false;

	//flags indicadores:
	public boolean descubiertos, ingresos, tarjetas, recibos, valores;

	public ConfNotificacionesVO(){};

	/**
	 * A null table leaves every section and the alert list null and all flags false.
	 */
	public ConfNotificacionesVO(Hashtable conf){
		if(conf != null){
			//datos basicos:
			Hashtable datosBasicos = (Hashtable)conf.get(SECCION_DATOS_BASICOS);
			this.setDatosBasicos(new DatosBasicosConfNotificacionesVO(datosBasicos));
			//datos contrato:
			if(conf.containsKey(SECCION_DATOS_CONTRATO)) {
				Hashtable datosContrato = (Hashtable)conf.get(SECCION_DATOS_CONTRATO);
				this.setDatosContrato(new DatosContratoConfNotificacionesVO(datosContrato));
			}
			//datos facturacion:
			Hashtable datosFacturacion = (Hashtable)conf.get(SECCION_DATOS_FACTURACION);
			this.setDatosFacturacion(new DatosFacturacionConfNotificacionesVO(datosFacturacion));
			//lista de alertas:
			Vector alertas = (Vector)conf.get(SECCION_DATOS_ALERTAS);
			// The list is created even when the alert vector is missing, so with a non-null table
			// getListaAlertas does not return null.
			this.setListaAlertas(new ArrayList<ItemConfNotificacionesVO>());
			if(alertas != null){
				for(int i=0;i<alertas.size();i++){
					Hashtable itemHash = (Hashtable)alertas.get(i);
					ItemConfNotificacionesVO vo = new ItemConfNotificacionesVO(itemHash);
					this.getListaAlertas().add(vo);
					activarFlagIndicador(vo);
					// Once any alert is active this stays true; for example alerts off, on, off
					// give true.
					notificacionesActivadas = vo.isActivada() ? true : notificacionesActivadas;//activada al menos una alerta
				}
			}
		}
	}

	/**
	 * Metodo que marca los flags para la IU segun las notificaciones activas:
	 */
	private void activarFlagIndicador(ItemConfNotificacionesVO vo) {
		// Type match ignores case; an alert of any other type sets no flag, and if two alerts
		// share a type the later one in the list decides the flag.
		if(vo != null){
			if(ItemConfNotificacionesVO.TIPO_ALERTA_DESCUBIERTOS_CUENTA.equalsIgnoreCase(vo.getTipoAlerta())){
				this.descubiertos = vo.isActivada();
			} else if(ItemConfNotificacionesVO.TIPO_ALERTA_INGRESOS_CUENTA.equalsIgnoreCase(vo.getTipoAlerta())){
				this.ingresos = vo.isActivada();
			} else if(ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_TARJETA.equalsIgnoreCase(vo.getTipoAlerta())){
				this.tarjetas = vo.isActivada();
			} else if(ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_VALORES.equalsIgnoreCase(vo.getTipoAlerta())){
				this.valores = vo.isActivada();
			} else if(ItemConfNotificacionesVO.TIPO_ALERTA_RECIBOS_DEVUELTOS.equalsIgnoreCase(vo.getTipoAlerta())){
				this.recibos = vo.isActivada();
			}
		}
	}

	/**
	 * Metodo que actualiza el estado de activacion de la alerta del tipo indicado.
	 */
	private void actualizarLista(String tipoAlerta, boolean intercambiaSN){
		// Only the first item of that type is changed; when none exists only the caller's flag
		// changes.
		ItemConfNotificacionesVO alerta = getItemConfFromType(tipoAlerta);
		if(alerta != null){
			alerta.setActivada(intercambiaSN);
		}
	}

	/**
	 * @return the cuentaDeCargo
	 */
	public CuentaVO getCuentaDeCargo() {
		return cuentaDeCargo;
	}

	/**
	 * @return the datosBasicos
	 */
	public DatosBasicosConfNotificacionesVO getDatosBasicos() {
		return datosBasicos;
	}

	/**
	 * @return the datosContrato
	 */
	public DatosContratoConfNotificacionesVO getDatosContrato() {
		return datosContrato;
	}

	/**
	 * @return the datosFacturacion
	 */
	public DatosFacturacionConfNotificacionesVO getDatosFacturacion() {
		return datosFacturacion;
	}

	public String getImporteTarjetas(){
		// Precedence is the card alert's amount, even if null, then the basic data's minimum, then
		// "50"; for example no card alert and importeMin "20" give "20".
		String imp = "50";//valor por defecto
		ItemConfNotificacionesVO item = getItemConfFromType(ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_TARJETA);
		if(item != null){
			imp = item.getImporte();
		} else if(this.datosBasicos != null){
			imp = this.datosBasicos.getImporteMin();
		}
		return imp;
	}

	/**Metodo que devuelve la info de una alerta segun su tipo.
	 * @param tipo: BM_AL_DESCUBIERTOS_CUENTA, BM_AL_INGRESOS_CUENTA, BM_AL_OPERACIONES_TARJETA, BM_AL_OPERACIONES_VALORES, BM_AL_RECIBOS_DEVUELTOS...
	 */
	public ItemConfNotificacionesVO getItemConfFromType(String tipo){
		ItemConfNotificacionesVO alerta = null;
		if(getListaAlertas() != null){
			Iterator<ItemConfNotificacionesVO> it = getListaAlertas().iterator();
			// The loop stops at the first match, so with duplicate types the earliest item wins;
			// the result is null when the list is null or nothing matches.
			while(it.hasNext() && (alerta == null)){
				ItemConfNotificacionesVO vo = it.next();
				if(tipo.equalsIgnoreCase(vo.getTipoAlerta())){
					alerta = vo;
				}
			}
		}
		return alerta;
	}

	/**
	 * @return the listaAlertas
	 */
	public ArrayList<ItemConfNotificacionesVO> getListaAlertas() {
		return listaAlertas;
	}

	public String getMonedaTarjetas(){
		String mon = "\u20ac";//valor por defecto;
		ItemConfNotificacionesVO item = getItemConfFromType(ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_TARJETA);
		if(item != null){
			// The currency code is turned into a symbol by MonedaUtils; the default symbol is kept
			// only when there is no card alert.
			mon = MonedaUtils.codigoMonedaToSimbol(item.getMoneda());
		}
		return mon;
	}

	public String getRamaWizzardContratacion(){
		String rama = "0";//si no existe el campo carrusel en los datos basicos
		if(getDatosBasicos() != null && getDatosBasicos().getCarrusel() != null){
			rama = getDatosBasicos().getCarrusel();
		}
		return rama;
	}

	/**
	 * Indica si el contrato es push.
	 */
	public boolean isContratoPush(){
		if(getDatosContrato() != null){
			// Only "S" in any case counts as push; a null value gives false.
			return ("S".equalsIgnoreCase(getDatosContrato().getContratoPush()));
		}else{
			return false;
		}
	}

	public boolean isDescubiertos() {
		return descubiertos;
	}

	public boolean isIngresos() {
		return ingresos;
	}

	public boolean isMigracionPendiente(){
		if(getDatosContrato() != null){
			// With contract data present this is the exact negation of isContratoPush, so a null
			// or "N" value means migration is pending.
			return (!"S".equalsIgnoreCase(getDatosContrato().getContratoPush()));
		}else{
			return false;//NO hay datos contrato
		}
	}

	public boolean isNotificacionesActivadas() {
		return notificacionesActivadas;
	}

	public boolean isRecibos() {
		return recibos;
	}

	public boolean isTarjetas() {
		return tarjetas;
	}

	public boolean isValores() {
		return valores;
	}

	/**
	 * @param cuentaDeCargo the cuentaDeCargo to set
	 */
	public void setCuentaDeCargo(CuentaVO cuentaDeCargo) {
		this.cuentaDeCargo = cuentaDeCargo;
		// The IBAN is copied only when contract data already exists; a null account clears this
		// field but leaves the contract's cuentaCargo as it was.
		if(cuentaDeCargo != null && this.datosContrato != null){
			this.datosContrato.setCuentaCargo(cuentaDeCargo.getIban());
		}
	}

	/**
	 * @param datosBasicos the datosBasicos to set
	 */
	public void setDatosBasicos(DatosBasicosConfNotificacionesVO datosBasicos) {
		this.datosBasicos = datosBasicos;
	}

	/**
	 * @param datosContrato the datosContrato to set
	 */
	public void setDatosContrato(DatosContratoConfNotificacionesVO datosContrato) {
		this.datosContrato = datosContrato;
	}

	/**
	 * @param datosFacturacion the datosFacturacion to set
	 */
	public void setDatosFacturacion(
			DatosFacturacionConfNotificacionesVO datosFacturacion) {
		this.datosFacturacion = datosFacturacion;
	}

	public void setDescubiertos(boolean descubiertos) {
		this.descubiertos = descubiertos;
		// Keeps the alert item in step with the flag; the other flag setters follow the same
		// pattern.
		actualizarLista(ItemConfNotificacionesVO.TIPO_ALERTA_DESCUBIERTOS_CUENTA, descubiertos);
	}

	public void setImporteTarjetas(String newImp){
		ItemConfNotificacionesVO item = getItemConfFromType(ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_TARJETA);
		// Without a card alert the new amount is dropped, and getImporteTarjetas keeps returning
		// its fallback.
		if(item != null){
			item.setImporte(newImp);
		}
	}

	public void setIngresos(boolean ingresos) {
		this.ingresos = ingresos;
		actualizarLista(ItemConfNotificacionesVO.TIPO_ALERTA_INGRESOS_CUENTA, ingresos);
	}

	/**
	 * @param listaAlertas the listaAlertas to set
	 */
	public void setListaAlertas(ArrayList<ItemConfNotificacionesVO> listaAlertas) {
		this.listaAlertas = listaAlertas;
	}

	public void setRecibos(boolean recibos) {
		this.recibos = recibos;
		actualizarLista(ItemConfNotificacionesVO.TIPO_ALERTA_RECIBOS_DEVUELTOS, recibos);
	}

	public void setTarjetas(boolean tarjetas) {
		this.tarjetas = tarjetas;
		actualizarLista(ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_TARJETA, tarjetas);
	}

	public void setValores(boolean valores) {
		this.valores = valores;
		actualizarLista(ItemConfNotificacionesVO.TIPO_ALERTA_OPERACIONES_VALORES, valores);
	}
}
