package com.elroro.nomasystems.activamovil.util;

/**
 * Listener para el cambio de orden en la pantalla de menu home
 */
public interface MenuOrderChangeListener {
	/**
	 * Metodo invocado cuando se ha cambiado el orden del menu
	 */
	public void onMenuOrderChange();
}
