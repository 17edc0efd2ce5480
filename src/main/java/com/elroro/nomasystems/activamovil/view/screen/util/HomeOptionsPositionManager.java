package com.elroro.nomasystems.activamovil.view.screen.util;

import com.elroro.CoreIntegrator;
import com.elroro.nomasystems.activamovil.util.PersistenceManager;

/**
 * Gestiona el orden de los elementos de la pantalla home
 *
 */
public class HomeOptionsPositionManager {
	/**
	 * Posicion por defecto del item cuentas en la pantalla home
	 */
	public static final int CUENTAS_DEFAULT_POS = 0;

	/**
	 * Posicion por defecto del elemento valores en la pantalla home
	 */
	public static final int VALORES_DEFAULT_POS = 4;

	/**
	 * Posicion por defecto del elemento tarjetas en la pantalla home
	 */
	public static final int TARJETAS_DEFAULT_POS = 1;

	/**
	 * Posicion por defecto del elemento prestamos en la pantalla home
	 */
	public static final int PRESTAMOS_DEFAULT_POS = 2;

	/**
	 * With this value, the five defaults 0 to 4 give each home item a distinct slot.
	 */
	public static final int SEGUROS_DEFAULT_POS = 3;

	/**
	 * Posicon del elemento cuentas en la pantalla home
	 */
	public static int CUENTAS = -1;

	/**
	 * Posicon del elemento valores en la pantalla home
	 */
	public static int VALORES = -1;

	/**
	 * Posicion del elemento tarjetas en la pantalla home
	 */
	public static int TARJETAS = -1;

	/**
	 * Posicion del elemento prestamos en la pantalla home
	 */
	public static int PRESTAMOS = -1;

	/**
	 * Posicion del elemento seguros en la pantalla home
	 */
	public static int SEGUROS = -1;

	/**
	 * Borra la posicion almacenada de todos los elementos y resetea el menu
	 */
	public static void deleteAllPositions() {
		// Also deletes the CORREO and FAVORITOS keys, which have no field in this class.
		PersistenceManager persistenceManager = CoreIntegrator.getCoreIntegration().getPersistenceManager();
		persistenceManager.delete("CUENTAS_POSITION");
		persistenceManager.delete("TARJETAS_POSITION");
		persistenceManager.delete("PRESTAMOS_POSITION");
		persistenceManager.delete("VALORES_POSITION");
		persistenceManager.delete("CORREO_POSITION");
		persistenceManager.delete("FAVORITOS_POSITION");
		persistenceManager.delete("SEGUROS_POSITION");

		// Must follow the deletes. Without it, the getters keep returning the positions cached
		// before the delete instead of the defaults.
		resetMenu();

	}


	/**
	 * A value of -1 means not loaded yet. The first call reads the stored text once and caches it.
	 * A missing or non-numeric value falls back to the default. The other four getters follow the
	 * same rule, each with its own key and default.
	 */
	public static int getCuentasPosition() {
		if(CUENTAS == -1) {
			String aux = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("CUENTAS_POSITION");
			if (aux == null) {
				CUENTAS = CUENTAS_DEFAULT_POS;
			} else {
				try {
					CUENTAS = Integer.parseInt(aux);
				} catch (Exception e) {
					CUENTAS = CUENTAS_DEFAULT_POS;
				}
			}
		}
		return CUENTAS;
	}


	public static int getPrestamosPosition() {
		if(PRESTAMOS == -1) {
			String aux = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("PRESTAMOS_POSITION");
			if (aux == null) {
				PRESTAMOS = PRESTAMOS_DEFAULT_POS;
			} else {
				try {
					PRESTAMOS = Integer.parseInt(aux);
				} catch (Exception e) {
					PRESTAMOS = PRESTAMOS_DEFAULT_POS;
				}
			}
		}
		return PRESTAMOS;
	}


	public static int getSegurosPosition() {
		if(SEGUROS == -1) {
			String aux = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("SEGUROS_POSITION");
			if (aux == null) {
				SEGUROS = SEGUROS_DEFAULT_POS;
			} else {
				try {
					SEGUROS = Integer.parseInt(aux);
				} catch (Exception e) {
					SEGUROS = SEGUROS_DEFAULT_POS;
				}
			}
		}
		return SEGUROS;
	}


	public static int getTarjetasPosition() {
		if(TARJETAS == -1) {
			String aux = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("TARJETAS_POSITION");
			if (aux == null) {
				TARJETAS = TARJETAS_DEFAULT_POS;
			} else {
				try {
					TARJETAS = Integer.parseInt(aux);
				} catch (Exception e) {
					TARJETAS = TARJETAS_DEFAULT_POS;
				}
			}
		}
		return TARJETAS;
	}


	public static int getValoresPosition() {
		if(VALORES == -1) {
			String aux = CoreIntegrator.getCoreIntegration().getPersistenceManager().getForm("VALORES_POSITION");
			if (aux == null) {
				VALORES = VALORES_DEFAULT_POS;
			} else {
				try {
					VALORES = Integer.parseInt(aux);
				} catch (Exception e) {
					VALORES = VALORES_DEFAULT_POS;
				}
			}
		}
		return VALORES;
	}

	/**
	 * Resetea el menu para que las posiciones se vuelvan a leer del gestor de persistencia
	 */
	public static void resetMenu() {
		// This only clears the in-memory cache. Stored values survive and are read again by the
		// next getter call.
		setCuentasPosition(-1);
		setPrestamosPosition(-1);
		setTarjetasPosition(-1);
		setValoresPosition(-1);
		setSegurosPosition(-1);
	}

	/**
	 * Passing -1 forces the next getCuentasPosition call to reload from persistence.
	 */
	public static void setCuentasPosition(int cUENTAS) {
		CUENTAS = cUENTAS;
	}


	public static void setPrestamosPosition(int pRESTAMOS) {
		PRESTAMOS = pRESTAMOS;
	}


	public static void setSegurosPosition(int sEGUROS) {
		SEGUROS = sEGUROS;
	}


	public static void setTarjetasPosition(int tARJETAS) {
		TARJETAS = tARJETAS;
	}


	public static void setValoresPosition(int vALORES) {
		VALORES = vALORES;
	}

	/**
	 * Writes the cached field as decimal text, the form the getter parses back. Call it after the
	 * matching setter, or the previous value is saved.
	 */
	public static void storeCuentasPosition() {
		CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("CUENTAS_POSITION", ""
				+ CUENTAS);
	}

	public static void storePrestamosPosition() {
		CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("PRESTAMOS_POSITION", ""
				+ PRESTAMOS);
	}

	public static void storeSegurosPosition() {
		CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("SEGUROS_POSITION", ""
				+ SEGUROS);
	}

	public static void storeTarjetasPosition() {
		CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("TARJETAS_POSITION", ""
				+ TARJETAS);
	}

	public static void storeValoresPosition() {
		CoreIntegrator.getCoreIntegration().getPersistenceManager().storeForm("VALORES_POSITION", ""
				+ VALORES);
	}

}
