package com.elroro.nomasystems.activamovil.controller;

import android.app.Activity;

import com.elroro.CoreIntegrator;
import com.elroro.nomasystems.activamovil.vo.UserDirection;
import com.elroro.nomasystems.util.NomaLog;
import com.elroro.vo.ParametrosConfiguracionVO;

import java.util.Date;

/**
 * Session state for the logged user, kept as one process-wide instance. All fields are public and
 * written without locking.
 */
public class ActivaController {

	public Activity activity;
	/**
	 * Created lazily by getInstance and never cleared here. Session data stays until it is
	 * overwritten or the process ends.
	 */
	public static ActivaController instance;

	/* Datos de sesi&oacute;n */
	public String pin;
	public ParametrosConfiguracionVO parametrosConfiguracion;
	public UserDirection userDirection;
	/* Indica si el usuario esta logado */
	public boolean loged = false;
	/* Indica si la aplicacion tiene que salir en el proximo start */
	public boolean hasToExit = false;
	/** Indica si se viene de un deep links */
	public boolean startedFromDeepLink = false;
	public boolean readOnly;

	public boolean cambioPinObligatorio = false;

	public boolean cambioPinObligatorioPorLongitud = false;

	public Date fechaUltimoAcceso;
	public Date fechaCaducidad;
	/** Indica el nombre del cliente logeado */
	public String customerName;
	public String customerEmail;

	public boolean mostradaPromoFingerPrint = false;

	public boolean tieneGestor = false;

	/** Indica si el usuario es refiere */
	public boolean brarotoRefiere = false;

	/**
	 * Constructor de clase
	 * 
	 * @param activity
	 */
	public ActivaController(Activity activity) {
		// Null when the instance was created through getInstance().
		this.activity = activity;
	}

	/**
	 * M&eacute;todo singleton.
	 * 
	 * @param activity
	 * @return ActivaController la instancia &uacute;nica
	 */
	public static ActivaController getInstance(Activity activity) {
		// The first caller creates the instance. Later callers replace the held activity, so the
		// last activity passed wins.
		if (instance == null) {
			instance = new ActivaController(activity);
		} else {
			instance.setActivity(activity);
		}
		return instance;
	}

	/**
	 * M&eacute;todo singleton.
	 * 
	 * @return ActivaController la instancia &uacute;nica
	 */
	public static ActivaController getInstance() {
		// If no instance exists yet, this creates one without an activity. start and exit then
		// pass null on until setActivity or getInstance(Activity) supplies one.
		if (instance == null) {
			instance = new ActivaController(null);
		}
		return instance;
	}

	/**
	 * Finaliza el objeto activa controller
	 */
	@Override
	public void finalize() {
		// Only logs. It can run only after the static reference is dropped, since the static field
		// keeps the instance reachable.
		NomaLog.info("ACTIVA_CONTROLLER", "Controller destroyed");
		try {
			super.finalize();
		} catch (Throwable e) {
			NomaLog.warning("ACTIVA_CONTROLLER", "Exception on finalize() " + e.getMessage(), e);
			e.printStackTrace();
		}
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad &quot;activity&quot;.
	 * 
	 * @return Activity el valor de la propiedad...
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad &quot;customerEmail&quot;.
	 * 
	 * @return String el valor de la propiedad...
	 */
	public String getCustomerEmail() {
		return customerEmail;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad &quot;customerName&quot;.
	 * 
	 * @return String el valor de la propiedad...
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad
	 * &quot;fechaCaducidad&quot;.
	 * 
	 * @return Date el valor de la propiedad...
	 */
	public Date getFechaCaducidad() {
		return fechaCaducidad;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad
	 * &quot;fechaUltimoAcceso&quot;.
	 * 
	 * @return Date el valor de la propiedad...
	 */
	public Date getFechaUltimoAcceso() {
		return fechaUltimoAcceso;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad &quot;hasToExit&quot;.
	 * 
	 * @return boolean el valor de la propiedad...
	 */
	public boolean getHasToExit() {
		return hasToExit;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad &quot;loged&quot;.
	 * 
	 * @return boolean el valor de la propiedad...
	 */
	public boolean getLoged() {
		return loged;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad &quot;pIN&quot;.
	 * 
	 * @return String el valor de la propiedad...
	 */
	public String getPIN() {
		return pin;
	}

	/**
	 * @return ParametrosConfiguracionVO
	 */
	public ParametrosConfiguracionVO getParametrosConfiguracion() {
		// Logs an error but still returns null, so callers must handle a missing configuration.
		if (parametrosConfiguracion == null) {
            NomaLog.error("ActivaController", "Los parametros de configuraci\u00f3n son nulos");
        }
		return parametrosConfiguracion;
	}

	/**
	 * True si el usuario est&aacute; accediendo sin pin
	 */
	public boolean getReadOnly() {
		return this.readOnly;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad
	 * &quot;userDirection&quot;.
	 * 
	 * @return UserDirection el valor de la propiedad...
	 */
	public UserDirection getUserDirection() {
		return userDirection;
	}

	/**
	 * Inicializa el estado del controller
	 */
	public void init() {
		// Resets only the exit, login and promo flags. pin, customer data, dates, readOnly and the
		// PIN-change flags keep their values.
		this.hasToExit = false;
		this.loged = false;
		this.mostradaPromoFingerPrint = false;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad &quot;brarotoRefiere&quot;.
	 * 
	 * @return boolean el valor de la propiedad...
	 */
	public boolean isBrarotoRefiere() {
		return brarotoRefiere;
	}

	/**
	 * Te indica si el cambio del pin es obligatorio
	 * 
	 * @return si el cambio es obligatorio
	 */
	public boolean isCambioPinObligatorio() {
		return cambioPinObligatorio;
	}

	public boolean isCambioPinObligatorioPorLongitud() {
		return cambioPinObligatorioPorLongitud;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad
	 * &quot;mostradaPromoFingerPrint&quot;.
	 * 
	 * @return boolean el valor de la propiedad...
	 */
	public boolean isMostradaPromoFingerPrint() {
		return mostradaPromoFingerPrint;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad
	 * &quot;startedFromDeepLink&quot;.
	 * 
	 * @return boolean el valor de la propiedad...
	 */
	public boolean isStartedFromDeepLink() {
		return startedFromDeepLink;
	}

	/**
	 * M&eacute;todo que obtiene el valor de la propiedad &quot;tieneGestor&quot;.
	 * 
	 * @return boolean el valor de la propiedad...
	 */
	public boolean isTieneGestor() {
		return tieneGestor;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad &quot;brarotoRefiere&quot;.
	 * 
	 * @param brarotoRefiere
	 *            el valor de la propiedad...
	 */
	public void setBrarotoRefiere(boolean brarotoRefiere) {
		this.brarotoRefiere = brarotoRefiere;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad &quot;activity&quot;.
	 * 
	 * @param activity
	 *            el valor de la propiedad...
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Selecciona el valor de cambio de pin oblgatorio.
	 * 
	 * @param cambioPinObligatorio
	 *            true si lo es
	 */
	public void setCambioPinObligatorio(boolean cambioPinObligatorio) {
		this.cambioPinObligatorio = cambioPinObligatorio;
	}

	public void setCambioPinObligatorioPorLongitud(boolean cambioPinObligatorioPorLongitud) {
		this.cambioPinObligatorioPorLongitud = cambioPinObligatorioPorLongitud;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad
	 * &quot;customerEmail&quot;.
	 * 
	 * @param customerEmail
	 *            el valor de la propiedad...
	 */
	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad &quot;customerName&quot;.
	 * 
	 * @param customerName
	 *            el valor de la propiedad...
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Establece la fecha de caducidad.
	 * 
	 * @param fecha
	 */
	public void setFechaCaducidad(long fecha) {
		// Takes milliseconds since the epoch, and each call creates a new Date.
		fechaCaducidad = new Date(fecha);
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad
	 * &quot;fechaUltimoAcceso&quot;.
	 * 
	 * @param fechaUltimoAcceso
	 *            el valor de la propiedad...
	 */
	public void setFechaUltimoAcceso(Date fechaUltimoAcceso) {
		this.fechaUltimoAcceso = fechaUltimoAcceso;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad &quot;hasToExit&quot;.
	 * 
	 * @param hasToExit
	 *            el valor de la propiedad...
	 */
	public void setHasToExit(boolean hasToExit) {
		this.hasToExit = hasToExit;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad &quot;loged&quot;.
	 * 
	 * @param loged
	 *            el valor de la propiedad...
	 */
	public void setLoged(boolean loged) {
		this.loged = loged;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad
	 * &quot;mostradaPromoFingerPrint&quot;.
	 * 
	 * @param mostradaPromoFingerPrint
	 *            el valor de la propiedad...
	 */
	public void setMostradaPromoFingerPrint(boolean mostradaPromoFingerPrint) {
		this.mostradaPromoFingerPrint = mostradaPromoFingerPrint;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad &quot;pIN&quot;.
	 * 
	 * @param pin
	 *            el n&uacute;mero de identificaci&oacute;n personal del usuario
	 *            de la sesion
	 */
	public void setPIN(String pin) {
		this.pin = pin;
	}

	/**
	 * @param parametrosConfiguracion
	 */
	public void setParametrosConfiguracion(ParametrosConfiguracionVO parametrosConfiguracion) {
		this.parametrosConfiguracion = parametrosConfiguracion;
	}

	/**
	 * Establecerlo como solo consulta o consulta y cambios
	 * 
	 * @param readOnly
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad
	 * &quot;startedFromDeepLink&quot;.
	 * 
	 * @param startedFromDeepLink
	 *            el valor de la propiedad...
	 */
	public void setStartedFromDeepLink(boolean startedFromDeepLink) {
		this.startedFromDeepLink = startedFromDeepLink;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad &quot;tieneGestor&quot;.
	 * 
	 * @param tieneGestor
	 *            el valor de la propiedad...
	 */
	public void setTieneGestor(boolean tieneGestor) {
		this.tieneGestor = tieneGestor;
	}

	/**
	 * M&eacute;todo que establece el valor de la propiedad
	 * &quot;userDirection&quot;.
	 * 
	 * @param userDirection
	 *            el valor de la propiedad...
	 */
	public void setUserDirection(UserDirection userDirection) {
		this.userDirection = userDirection;
	}

	/**
	 * Passes the currently held activity, which may be null.
	 */
	public void start(String uniqueDevice) {
		CoreIntegrator.getCoreIntegration().start(activity, uniqueDevice);
	}

	/**
	 * Cierra la sesion de la persona y marca que se tenga que hacer un Exit
	 */
	public void exit() {
		// Session flags change before the core exit runs, so code reached from it already sees
		// loged false and hasToExit true. Unlike init, the pin and customer data are kept.
		setLoged(false);
		setHasToExit(true);
		setMostradaPromoFingerPrint(false);
		CoreIntegrator.getCoreIntegration().exit(activity);
	}
}
