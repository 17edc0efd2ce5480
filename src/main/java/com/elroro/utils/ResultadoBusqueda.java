package com.elroro.utils;

import java.io.Serializable;
import java.util.Vector;

/**
 * <p>
 * Clase que contiene la respuesta del servicio de búsqueda de movimientos en cuentas.
 */
public class ResultadoBusqueda implements Serializable{

	/**
	 * Fixed value. Changing it breaks deserialization of instances stored or passed before the
	 * change.
	 */
	public static final long		serialVersionUID	= 1L;

	/**
	 * Parámetros que se emplearon para la consulta de los movimientos.
	 */
	public ParametrosBusqueda	params;

	/**
	 * Número de secuencia empleado para realizar peticiones de forma iterada. Para ello, es
	 * necesario marcar {@code pedirMas} al valor {@code true}.
	 * 
	 * @see {@link ParametrosBusqueda#setPedirMas}
	 */
	public String			numeroSecuencia;

	/**
	 * Contiene si existe más información acerca de la consulta.
	 */
	public boolean			haymas;

	/**
	 * Colección en la que se almacenan los movimientos obtenidos en la respuesta a la consulta.
	 */
	public Vector			movimientos;

	/**
	 * Credencial del producto para el cual se quieren consultar sus movimientos.
	 */
	public String			producto;

	/**
	 * Tipo del movimiento de búsqueda.
	 */
	public MovType			movType;

	/**
	 * Obtiene el tipo del movimiento de búsqueda.
	 */
	public MovType getMovType() {
		return movType;
	}

	/**
	 * <p>
	 * Devuelve el conjunto de movimientos que se han obtenido como resultado de la consulta.
	 * 
	 * @return {@code Vector} colección de movimientoss que se han obtenido como resultado de la
	 *         consulta.
	 */
	public Vector getMovimientos() {
		// Returns the stored Vector itself, so changes made by the caller affect this result. It
		// is null until setMovimientos is called.
		return movimientos;
	}

	/**
	 * <p>
	 * Obtiene el número de secuencia empleado para realizar peticiones de forma iterada. Para ello,
	 * es necesario marcar {@code pedirMas} al valor {@code true} en los parámetros de la consulta.
	 * 
	 * @return {@code String} número de secuencia.
	 * @see {@link ParametrosBusqueda#setPedirMas(boolean)}
	 */
	public String getNumeroSecuencia() {
		return numeroSecuencia;
	}

	/**
	 * <p>
	 * Obtiene los parámetros de búsqueda utilizados para obtener una serie de movimientos.
	 * 
	 * @return {@link ParametrosBusqueda} parámetros para la consulta de los movimientos de un
	 *         producto.
	 */
	public ParametrosBusqueda getParams() {
		return params;
	}

	/**
	 * <p>
	 * Obtiene el código de producto sobre el que se quieren consultar los movimientos.
	 * 
	 * @return {@code String} código de producto sobre el que se quieren consultar los movimientos.
	 */
	public String getProducto() {
		return producto;
	}

	/**
	 * <p>
	 * Indica si existen más movimientos que los obtenidos como resultado de la búsqueda.
	 * 
	 * @return {@code true} si existen más resultados {@code false} en caso contrario.
	 */
	public boolean isHaymas() {
		// Defaults to false. When true, numeroSecuencia is the value to send back for the next
		// page.
		return haymas;
	}

	/**
	 * <p>
	 * Establece si existen más movimientos que los obtenidos o no.
	 * 
	 * @param haymas
	 *            indicador acerca de si existen o no más movimientos que en esta búsqueda.
	 */
	public void setHaymas( boolean haymas ) {
		this.haymas = haymas;
	}

	/**
	 * Establece el tipo del movimiento de búsqueda.
	 */
	public void setMovType( MovType type ) {
		this.movType = type;
	}

	/**
	 * <p>
	 * Establece la colección de movimientos obtenidos como resultado de la búsqueda.
	 * 
	 * @param movimientos
	 *            colección de movimientos obtenidos en la búsqueda.
	 */
	public void setMovimientos( Vector movimientos ) {
		// Stores the given reference without copying it. For serialization to succeed, every
		// element must be Serializable.
		this.movimientos = movimientos;
	}

	/**
	 * <p>
	 * Establece el número de secuencia empleado para realizar peticiones de forma iterada. Para
	 * ello, es necesario marcar {@code pedirMas} al valor {@code true} en los parámetros de la
	 * consulta.
	 * 
	 * @param numeroSecuencia
	 *            número de secuencia de la consulta para invocaciones iteradas.
	 * 
	 * @see {@link ParametrosBusqueda#pedirMas}
	 */
	public void setNumeroSecuencia( String numeroSecuencia ) {
		// Copy this into ParametrosBusqueda with pedirMas set to true to request the following
		// records.
		this.numeroSecuencia = numeroSecuencia;
	}

	/**
	 * <p>
	 * Establece los parámetros que se emplearon para obtener estos movimientos como respuestas de
	 * una búsqueda.
	 * 
	 * @param params
	 *            parámetros de la consulta de los movimientos obtenidos.
	 */
	public void setParams( ParametrosBusqueda params ) {
		// Keeps the query that produced this result, so the next page can be built from it.
		this.params = params;
	}

	/**
	 * <p>
	 * Establece el producto sobre el que se han consultado los movimientos.
	 * 
	 * @param producto
	 *            producto sobre el que se han consultado los movimientos.
	 */
	public void setProducto( String producto ) {
		this.producto = producto;
	}
}
