package com.elroro.nomasystems.activamovil.util;

/**
 * Interfaz del gestor de persistencia
 * 
 *
 */
public interface PersistenceManager {

	/**
	 * Almacenar un bloque de bytes con un nombre
	 * @param key
	 * @param data
	 */
	public void storeBytes(String key, byte[] data);

	/**
	 * Leer bloque de bytes
	 * @param key
	 * @return
	 */
	public byte[] getBytes(String key);

	/**
	 * Almacenar un objeto en formato String con un nombre
	 * @param key
	 * @param form
	 */
	public void storeForm(String key, String form);

	/**
	 * Leer un objeto en formato String
	 * @param key
	 * @return
	 */
	public String getForm(String key);

	/**
	 * Almacenar un objeto con un nombre
	 * @param key
	 * @param o
	 */
	public void storeObject(String key, Object o);

	/**
	 * Leer un objeto
	 * @param key
	 * @return
	 */
	public Object getObject(String key);

	/**
	 * Borrar elemento
	 * @param key
	 */
	public void delete(String key);

	/**
	 * Borrar todo el contenido del gestor de persistencia
	 */
	public void deleteAll();
	
	/**
	 * Borrar todo el contenido del gestor de persistencia excepto los recursos
	 */
	public void deleteAllButResources();


}
