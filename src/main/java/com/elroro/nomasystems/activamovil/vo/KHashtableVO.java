package com.elroro.nomasystems.activamovil.vo;

import java.util.Hashtable;

/**
 * Interfaz simple que indica que el VO puede convertirse en un KHashtable
 *
 */
public interface KHashtableVO {
	/**
	 * Convierte a khashtable
	 * @return
	 */
	public Hashtable toKHashtable();
}
