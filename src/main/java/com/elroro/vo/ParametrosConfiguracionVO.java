/*
 * Unpacks a Hashtable of app configuration parameters into typed fields, all read once in the
 * constructor and then reached through getters and a few setters. Menu flags default to true when
 * their key is absent, the other Boolean switches default to false, and most string, Vector and
 * Hashtable entries stay null when missing. The virtual-card currency and expiry lists are
 * converted element by element, each inside its own try block, so a bad list is logged without
 * stopping construction. Getters return the stored objects themselves, so a caller that changes a
 * returned Vector or Hashtable changes this instance's data.
 */
package com.elroro.vo;

import com.elroro.nomasystems.util.NomaLog;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ParametrosConfiguracionVO {

	public static final String LOG_TAG = "ParametrosConfiguracionVO";

	public Hashtable avisoLegal;

	public String baseUrlAyuda;

	public String bancaTelefonicaHorario;

	public String bancaTelefonicaTelefono;

	public String comisionBloqueoTarjetas;

	public String comisionCambioBolsilloMultibolsillo;

	public String comisionCambioLimite;

	public String comisionCambioModalidad;
	public String comisionCambioPlazosMultibolsillo;

	public String comisionHalcash;

	public String comisionRecarga;

	public String comisionRecibosCuentas;

	public String comisionRecibosTarjetas;

	public String comisionTraspasosCuentas;

	public String comisionTraspasosTarjetas;

	public String comisionTransferencias;

	public String costeCorreo;

	/**
	 * Set from DINERO_EXPRESS_IMPORTE_MINIMO, or 300.0 when that key is absent.
	 */
	public double dineroExpressImporteMinimo;

	public boolean forzarCambioPinA4;

	public String maximoOtee;

	public boolean menuActualizar;

	public boolean menuCuentas;

	public boolean menuDepositos;

	public boolean menuSeguros;

	public boolean menuTarjetas;

	public boolean menuValores;

	public String minimoOtee;

	public Vector modalidadRecibos;

	public Vector motivosBloqueo;

	public Vector ocultas;

	public Vector operadoresRecargaMoviles;

	/**
	 * The constructor replaces this empty table with the PERIODICIDADES_OTEE entry, so the field
	 * ends up null when that key is missing.
	 */
	public Hashtable<String, String> periodicidadesOtee = new Hashtable<String, String>();

	public Vector porcentajeModalidadPagoTarjetas;

	public String telefonoCambioDireccionContratacionTarjetas;

	public String telefonoValores;

	public String tlfConfirmacion;

	public String urlAyuda;

	public String urlBroker;

	public String version;

	/**
	 * Null unless TJVIRTUALES_MONEDAS is present; a null element of that list becomes a null entry
	 * here.
	 */
	public Vector<MonedaVO> tjvMonedas;

	/**
	 * Null unless TJVIRTUALES_CADUCIDADES is present; filled by CaducidadVO.buildFromParameter,
	 * one entry per list element.
	 */
	public Vector<CaducidadVO> tjvCaducidades;

	/**
	 * Desactiva la consulta de comisiones.
	 */
	public boolean desactivarConsultaComisiones;

	/**
	 * Desactiva la detección de huella de usuario.
	 */
	public boolean desactivarHuella;

	/**
	 * Desactiva la consulta del buzón de notificaciones.
	 */
	public boolean desactivarConsultaBuzonNotificaciones;

	/**
	 * Si se activa el envio de transferencias en mercado inmediato
	 */
	public boolean soporteTransferenciasInmediatas;

	/**
	 * Si se activa la notificación de transferencias a destinos internacionales
	 */
	public boolean transferenciasDestinosInternacionales;

	/**
	 * Indica si se debe activar la funcionalidad de refiere.
	 */
	public boolean brarotoRefiere;

	// Código BIC para los destinos de transferencias expresadas en divisa
	public String codigoSwift;

	// Zona horaria de referencia
	public String timeZoneReferencia;

	/**
	 * parametros must not be null, because the first get call would throw NullPointerException.
	 * Each entry is cast to the type it is expected to carry, so an entry of another type throws
	 * ClassCastException out of the constructor, except inside the two virtual-card blocks, which
	 * catch it.
	 */
	public ParametrosConfiguracionVO(Hashtable parametros) {
		// Reused for every menu and transfer flag read below, so each block reads its own key
		// before testing it.
		Boolean tmp = null;

		tmp = (Boolean) parametros.get("MENU_CUENTAS");
		// Here the default is set after the read, in the blocks below before it; either order
		// gives true unless the entry is a Boolean.
		this.menuCuentas = true;
		if (tmp != null) {
			this.menuCuentas = tmp;
		}
		this.menuTarjetas = true;
		tmp = (Boolean) parametros.get("MENU_TARJETAS");
		if (tmp != null) {
			this.menuTarjetas = tmp;
		}
		this.menuActualizar = true;
		tmp = (Boolean) parametros.get("MENU_ACTUALIZAR");
		if (tmp != null) {
			this.menuActualizar = tmp;
		}
		this.menuValores = true;
		tmp = (Boolean) parametros.get("MENU_VALORES");
		if (tmp != null) {
			this.menuValores = tmp;
		}
		this.menuSeguros = true;
		tmp = (Boolean) parametros.get("MENU_SEGUROS");
		if (tmp != null) {
			this.menuSeguros = tmp;
		}
		this.menuDepositos = true;
		tmp = (Boolean) parametros.get("MENU_DEPOSITOS");
		if (tmp != null) {
			this.menuDepositos = tmp;
		}
		// These two flags fall back to false, unlike the menu flags above, which fall back to
		// true.
		tmp = (Boolean) parametros.get("TRANSFERENCIAS_NOTIFICACION_DESTINOS_INTERNACIONALES");
		if (tmp != null) {
			this.transferenciasDestinosInternacionales = tmp;
		} else {
			this.transferenciasDestinosInternacionales = false;
		}
		tmp = (Boolean) parametros.get("TRANSFERENCIAS_INMEDIATAS");
		if (tmp != null) {
			this.soporteTransferenciasInmediatas = tmp;
		} else {
			this.soporteTransferenciasInmediatas = false;
		}

		// Fees are kept as the raw strings received, with no parsing; an absent key gives null.
		this.comisionRecarga = (String) parametros.get("COMISION_RECARGA");
		this.comisionTraspasosCuentas = (String) parametros.get("COMISION_TRASPASOSC");
		this.comisionTraspasosTarjetas = (String) parametros.get("COMISION_TRASPASOST");
		this.comisionHalcash = (String) parametros.get("COMISION_HAL_CASH");
		this.comisionTransferencias = (String) parametros.get("COMISION_TRANSFERENCIAS");
		this.comisionCambioLimite = (String) parametros.get("COMISION_CAMBIO_LIMITE");
		this.comisionCambioModalidad = (String) parametros.get("COMISION_CAMBIO_MODALIDAD");
		this.comisionBloqueoTarjetas = (String) parametros.get("COMISION_BLOQUEO_TARJETAS");
		this.comisionRecibosCuentas = (String) parametros.get("COMISION_PAGO_RECIBOS_CUENTA");
		this.comisionRecibosTarjetas = (String) parametros.get("COMISION_PAGO_RECIBOS_TARJETA");
		this.comisionCambioBolsilloMultibolsillo = (String) parametros.get("COMISION_MULTIBOLSILLO_CAMBIO_BOLSILLO");
		this.comisionCambioPlazosMultibolsillo = (String) parametros.get("COMISION_MULTIBOLSILLO_CAMBIO_PLAZOS");

		this.telefonoCambioDireccionContratacionTarjetas = (String) parametros.get("TELEFONO_CAMBIO_DIRECCION_CONTRATACION_TARJETAS");
		this.porcentajeModalidadPagoTarjetas = (Vector) parametros.get("PORCENTAJES_MODALIDAD_PAGO_TARJETAS");

		this.bancaTelefonicaHorario = (String) parametros.get("BANCA_TELEFONICA_HORARIO");
		this.bancaTelefonicaTelefono = (String) parametros.get("BANCA_TELEFONICA_TELEFONO");
		this.minimoOtee = (String) parametros.get("MINIMO_OTEE");
		this.maximoOtee = (String) parametros.get("MAXIMO_OTEE");

		// Logs the two OTEE limits at debug level as received, before any use.
		NomaLog.debug(LOG_TAG, "Minimo OTEE: " + this.minimoOtee);
		NomaLog.debug(LOG_TAG, "Minimo OTEE: " + this.maximoOtee);
		this.costeCorreo = (String) parametros.get("COSTE_CORREO");
		this.tlfConfirmacion = (String) parametros.get("TLFCONFIRMACION");
		this.telefonoValores = (String) parametros.get("TELEFONOVALORES");
		this.operadoresRecargaMoviles = (Vector) parametros.get("OPERADORES_RECARGA_MOVILES");
		this.periodicidadesOtee = (Hashtable<String, String>) parametros.get("PERIODICIDADES_OTEE");
		this.motivosBloqueo = (Vector) parametros.get("MOTIVOS_BLOQ_TARJETAS");
		this.ocultas = (Vector) parametros.get("OPERACIONES_OCULTAS");
		this.modalidadRecibos = (Vector) parametros.get("MODALIDADES_PAGO_RECIBOS");
		this.avisoLegal = (Hashtable) parametros.get("AVISO_LEGAL");
		this.urlAyuda = (String) parametros.get("URL_AYUDA");
		this.urlBroker = (String) parametros.get("URL_BROKER");
		this.version = (String) parametros.get("VERSION_PARAMETROS");

		// Each disable switch stays false unless the table holds a Boolean for its key.
		this.desactivarConsultaComisiones = false;
		final Boolean desactivarComisiones = (Boolean) parametros.get("DISABLE_DINAMIC_COMISSION");
		if (desactivarComisiones != null) {
			this.desactivarConsultaComisiones = desactivarComisiones;
		}

		this.desactivarConsultaBuzonNotificaciones = false;
		final Boolean desactivarBuzonNotificaciones = (Boolean) parametros.get("DISABLE_NOTIFICATION_INBOX");
		if (desactivarBuzonNotificaciones != null) {
			this.desactivarConsultaBuzonNotificaciones = desactivarBuzonNotificaciones;
		}

		try {
			// Tarjetas virtuales Monedas
			final Vector monedas = (Vector) parametros.get("TJVIRTUALES_MONEDAS");
			if (monedas != null) {
				// The Vector is assigned before the loop, so if a later element fails, the field
				// keeps the currencies added up to that point. An element that is not a Hashtable
				// throws ClassCastException, caught below.
				this.tjvMonedas = new Vector<MonedaVO>();
				for (final Enumeration e = monedas.elements(); e.hasMoreElements();) {
					final Hashtable monedaHt = (Hashtable) e.nextElement();
					// A null element gives a null MonedaVO, which is added as it is.
					final MonedaVO moneda = MonedaVO.buildFromParameter(monedaHt);
					this.tjvMonedas.add(moneda);
				}
			}
		} catch (Exception e) {
			NomaLog.warning(LOG_TAG, "Error procesando monedas para las tarjetas virtuales", e);
		}
		try {
			// Tarjetas virtuales Caducidades
			final Vector caducidades = (Vector) parametros.get("TJVIRTUALES_CADUCIDADES");
			if (caducidades != null) {
				// Assigned before the loop, so a failure part way through leaves the expiries
				// converted so far.
				this.tjvCaducidades = new Vector<CaducidadVO>();
				for (final Enumeration e = caducidades.elements(); e.hasMoreElements();) {
					final Hashtable caducidadHt = (Hashtable) e.nextElement();
					final CaducidadVO caducidad = CaducidadVO.buildFromParameter(caducidadHt);
					this.tjvCaducidades.add(caducidad);
				}
			}
		} catch (Exception e) {
			NomaLog.warning(LOG_TAG, "Error procesando caducidades para las tarjetas virtuales", e);
		}

		this.desactivarHuella = false;
		final Boolean desactivarTouchID = (Boolean) parametros.get("DISABLE_TOUCH_ID");
		if (desactivarTouchID != null) {
			this.desactivarHuella = desactivarTouchID;
		}

		final String baseUrlAyudaParam = (String) parametros.get("BASE_URL_AYUDA");
		// Only assigned when present, so the field stays null when BASE_URL_AYUDA is missing.
		if (baseUrlAyudaParam != null) {
			this.baseUrlAyuda = baseUrlAyudaParam;
		}
		// Indica si esta activado o no la funcionalidad de refiere.
		final Boolean brarotoRefiereParam = (Boolean) parametros.get("BRAROTO_REFIERE");
		if (brarotoRefiereParam != null) {
			this.brarotoRefiere = brarotoRefiereParam;
		} else {
			this.brarotoRefiere = false;
		}

		String codigoSwiftParam = (String) parametros.get("CODIGO_SWIFT");
		// An absent CODIGO_SWIFT becomes an empty string rather than null, so getCodigoSwift does
		// not return null right after construction.
		if(codigoSwiftParam!=null){
			setCodigoSwift(codigoSwiftParam);
		} else {
			setCodigoSwift("");
		}
		// Importe mínimo de Dinero Express
		String dineroExpressParam = (String) parametros.get("DINERO_EXPRESS_IMPORTE_MINIMO");
		if(dineroExpressParam!=null){
			// Double.parseDouble needs a dot as the decimal separator whatever the locale:
			// "150.50" gives 150.5, while "150,50" throws NumberFormatException out of the
			// constructor, since no try surrounds this step.
			setDineroExpressImporteMinimo(Double.parseDouble(dineroExpressParam));
		} else {
			setDineroExpressImporteMinimo(300.0);
		}

		// Zona horaria de referencia
		this.timeZoneReferencia = (String) parametros.get("TIMEZONE");

		// A Hashtable never stores null values, so a present key yields a non-null value: "4"
		// gives true, "6" gives false, and a value that is not a String throws ClassCastException.
		if (parametros.containsKey("LONGITUD_CAMBIO_PIN")) {
			setForzarCambioPinA4("4".equalsIgnoreCase((String) parametros.get("LONGITUD_CAMBIO_PIN")));
		} else {
			setForzarCambioPinA4(false);
		}
	}

	public Hashtable getAvisoLegal() {
		return this.avisoLegal;
	}

	public String getBancaTelefonicaHorario() {
		return this.bancaTelefonicaHorario;
	}

	public String getBancaTelefonicaTelefono() {
		return this.bancaTelefonicaTelefono;
	}

	public String getBaseUrlAyuda() {
		return this.baseUrlAyuda;
	}

	/**
	 * Getter del parametro Código Swift
	 * 
	 * @return Código Swift
	 */
	public String getCodigoSwift() {
		return codigoSwift;
	}

	public String getComisionBloqueoTarjetas() {
		return this.comisionBloqueoTarjetas;
	}

	public String getComisionCambioBolsilloMultibolsillo() {
		return this.comisionCambioBolsilloMultibolsillo;
	}

	public String getComisionCambioLimite() {
		return this.comisionCambioLimite;
	}

	public String getComisionCambioPlazosMultibolsillo() {
		return this.comisionCambioPlazosMultibolsillo;
	}

	public String getComisionHalcash() {
		return this.comisionHalcash;
	}

	/**
	 * Reads comisionCambioModalidad, the field set from COMISION_CAMBIO_MODALIDAD.
	 */
	public String getComisionModalidad() {
		return this.comisionCambioModalidad;
	}

	public String getComisionRecarga() {
		return this.comisionRecarga;
	}

	public String getComisionRecibosCuentas() {
		return this.comisionRecibosCuentas;
	}

	public String getComisionRecibosTarjetas() {
		return this.comisionRecibosTarjetas;
	}

	public String getComisionTransferencias() {
		return this.comisionTransferencias;
	}

	public String getComisionTraspasosCuentas() {
		return this.comisionTraspasosCuentas;
	}

	public String getComisionTraspasosTarjetas() {
		return this.comisionTraspasosTarjetas;
	}

	public String getCosteCorreo() {
		return this.costeCorreo;
	}

	/**
	 * Either the parsed parameter or the 300.0 fallback, unless the setter has replaced it since.
	 */
	public double getDineroExpressImporteMinimo() {
		return dineroExpressImporteMinimo;
	}

	public String getMaximoOtee() {
		return this.maximoOtee;
	}

	public String getMinimoOtee() {
		return this.minimoOtee;
	}

	public Vector getModalidadRecibos() {
		return this.modalidadRecibos;
	}

	public Vector getMotivosBloqueo() {
		return this.motivosBloqueo;
	}

	public Vector getOcultas() {
		return this.ocultas;
	}

	public Vector getOperadoresRecargaMoviles() {
		return this.operadoresRecargaMoviles;
	}

	public Hashtable<String, String> getPeriodicidadesOtee() {
		return this.periodicidadesOtee;
	}

	public Vector getPorcentajeModalidadPagoTarjetas() {
		return this.porcentajeModalidadPagoTarjetas;
	}

	public String getTelefonoCambioDireccionContratacionTarjetas() {
		return this.telefonoCambioDireccionContratacionTarjetas;
	}

	public String getTelefonoValores() {
		return this.telefonoValores;
	}

	/**
	 * Raw TIMEZONE text, null when the key was absent; it is not checked here as a valid zone
	 * identifier.
	 */
	public String getTimeZoneReferencia() {
		return this.timeZoneReferencia;
	}

	/**
	 * Devuelve las caducidades para las tarjetas virtuales
	 * 
	 * @return
	 */
	public Vector<CaducidadVO> getTjvCaducidades() {
		return this.tjvCaducidades;
	}

	/**
	 * Devuelve las monedas para las tarjetas virtuales
	 * 
	 * @return
	 */
	public Vector<MonedaVO> getTjvMonedas() {
		return this.tjvMonedas;
	}

	public String getTlfConfirmacion() {
		return this.tlfConfirmacion;
	}

	public String getUrlAyuda() {
		return this.urlAyuda;
	}

	public String getUrlBroker() {
		return this.urlBroker;
	}

	public String getVersion() {
		return this.version;
	}

	/**
	 * True unless the parameters held Boolean false for MENU_ACTUALIZAR; the other hasMenu getters
	 * follow the same rule for their keys.
	 */
	public boolean hasMenuActualizar() {
		return this.menuActualizar;
	}

	public boolean hasMenuCuentas() {
		return this.menuCuentas;
	}

	public boolean hasMenuDepositos() {
		return this.menuDepositos;
	}

	public boolean hasMenuSeguros() {
		return this.menuSeguros;
	}

	public boolean hasMenuTarjetas() {
		return this.menuTarjetas;
	}

	public boolean hasMenuValores() {
		return this.menuValores;
	}

	/**
	 * False unless TRANSFERENCIAS_INMEDIATAS held Boolean true.
	 */
	public boolean hasSoporteTransferenciasInmediatas() {
		return this.soporteTransferenciasInmediatas;
	}

	/**
	 * Devuelve si está activa o no la notificación de transferencias a destinos internacionales
	 * 
	 * @return
	 */
	public boolean hasTransferenciasDestinosInternacionales() {
		return this.transferenciasDestinosInternacionales;
	}

	/**
	 * @return the brarotoRefiere
	 */
	public boolean isBrarotoRefiere() {
		return this.brarotoRefiere;
	}

	public boolean isDesactivarConsultaBuzonNotificaciones() {
		return this.desactivarConsultaBuzonNotificaciones;
	}

	public boolean isDesactivarConsultaComisiones() {
		return this.desactivarConsultaComisiones;
	}

	public boolean isDesactivarHuella() {
		return this.desactivarHuella;
	}

	/**
	 * True only when LONGITUD_CAMBIO_PIN held the text "4"; any other value or an absent key gives
	 * false.
	 */
	public boolean isForzarCambioPinA4() {
		return forzarCambioPinA4;
	}

	/**
	 * @param brarotoRefiere
	 *            the brarotoRefiere to set
	 */
	public void setBrarotoRefiere(final boolean brarotoRefiere) {
		this.brarotoRefiere = brarotoRefiere;
	}

	public void setBancaTelefonicaHorario(final String bancaTelefonicaHorario) {
		this.bancaTelefonicaHorario = bancaTelefonicaHorario;
	}

	public void setBancaTelefonicaTelefono(final String bancaTelefonicaTelefono) {
		this.bancaTelefonicaTelefono = bancaTelefonicaTelefono;
	}

	public void setBaseUrlAyuda(final String baseUrlAyuda) {
		this.baseUrlAyuda = baseUrlAyuda;
	}

	/**
	 * Setter del parametro de configuración Codigo Swift
	 * 
	 * @param codigoSwift
	 */
	public void setCodigoSwift(final String codigoSwift) {
		// Accepts null, which bypasses the empty-string default applied in the constructor.
		this.codigoSwift = codigoSwift;
	}

	public void setComisionCambioBolsilloMultibolsillo(final String comisionCambioBolsilloMultibolsillo) {
		this.comisionCambioBolsilloMultibolsillo = comisionCambioBolsilloMultibolsillo;
	}

	public void setComisionCambioPlazosMultibolsillo(final String comisionCambioPlazosMultibolsillo) {
		this.comisionCambioPlazosMultibolsillo = comisionCambioPlazosMultibolsillo;
	}

	/**
	 * @param desactivarConsultaBuzonNotificaciones
	 *            the desactivarConsultaBuzonNotificaciones to set
	 */
	public void setDesactivarConsultaBuzonNotificaciones(final boolean desactivarConsultaBuzonNotificaciones) {
		this.desactivarConsultaBuzonNotificaciones = desactivarConsultaBuzonNotificaciones;
	}

	/**
	 * @param desactivarConsultaComisiones
	 *            the desactivarConsultaComisiones to set
	 */
	public void setDesactivarConsultaComisiones(final boolean desactivarConsultaComisiones) {
		this.desactivarConsultaComisiones = desactivarConsultaComisiones;
	}

	/**
	 * @param desactivarHuella
	 *            the desactivarHuella to set
	 */
	public void setDesactivarHuella(final boolean desactivarHuella) {
		this.desactivarHuella = desactivarHuella;
	}

	/**
	 * Replaces the constructor value, including the 300.0 fallback; no range check is made, so
	 * zero or negative amounts are stored as given.
	 */
	public void setDineroExpressImporteMinimo(final double dineroExpressImporteMinimo) {
		this.dineroExpressImporteMinimo = dineroExpressImporteMinimo;
	}

	public void setForzarCambioPinA4(final boolean forzarCambioPinA4) {
		this.forzarCambioPinA4 = forzarCambioPinA4;
	}

	/**
	 * @param soporteTransferenciasInmediatas
	 *            the soporteTransferenciasInmediatas to set
	 */
	public void setSoporteTransferenciasInmediatas(final boolean soporteTransferenciasInmediatas) {
		this.soporteTransferenciasInmediatas = soporteTransferenciasInmediatas;
	}

	public void setTelefonoCambioDireccionContratacionTarjetas(final String telefonoCambioDireccionContratacionTarjetas) {
		this.telefonoCambioDireccionContratacionTarjetas = telefonoCambioDireccionContratacionTarjetas;
	}

	/**
	 * Establece las caducidades para las tarjetas virtuales
	 * 
	 * @param tjvCaducidades
	 */
	public void setTjvCaducidades(final Vector<CaducidadVO> tjvCaducidades) {
		// Replaces the list built in the constructor with the caller's Vector as it is, without
		// copying it.
		this.tjvCaducidades = tjvCaducidades;
	}

	/**
	 * Establece las monedas para las tarjetas virtuales
	 * 
	 * @param tjvMonedas
	 */
	public void setTjvMonedas(final Vector<MonedaVO> tjvMonedas) {
		// Replaces the currencies built in the constructor; the caller's Vector is stored as it
		// is, so later changes to it show through getTjvMonedas.
		this.tjvMonedas = tjvMonedas;
	}
}
