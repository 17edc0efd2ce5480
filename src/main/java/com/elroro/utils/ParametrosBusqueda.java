package com.elroro.utils;

import java.io.Serializable;

/**
 * <p>
 * Clase de utilidad empleada para el consumo del servicio de búsqueda de movimientos en cuentas.
 */
public class ParametrosBusqueda implements Serializable{

	/**
	 * Fixed value. Changing it makes instances serialized earlier fail to deserialize.
	 */
	public static final long		serialVersionUID	= 1L;

	/**
	 * Número de secuencia empleado para realizar peticiones de forma iterada. Para ello, es
	 * necesario marcar {@code pedirMas} al valor {@code true}.
	 * 
	 * @see {@link setPedirMas(boolean)}
	 */
	public String			numeroSecuencia;

	/**
	 * Credencial del producto para el cual se quieren consultar sus movimientos.
	 */
	public String			producto;

	/**
	 * Fecha de inicio del rango de consulta de movimientos.
	 */
	public long			fechaInicio			= 0;

	/**
	 * Fecha final del rango de consulta de movimientos.
	 **/
	public long			fechaFinal			= 0;

	/**
	 * Tipo de búsqueda que se quiere realizar.
	 **/
	public int			tipoBusqueda;

	/**
	 * Número que identifica el subproducto.
	 */
	public String			bolsillo;

	/**
	 * Indicador empleado para controlar la obtención de más registros en el caso de haberlos.
	 */
	public boolean			pedirMas			= false;

	/**
	 * <p>
	 * Obtiene el identificador del subproducto sobre el que se quieren consultar los movimientos de
	 * un producto
	 * 
	 * @return {@code String} identificador del subproducto sobre el que se quieren consultar los
	 *         movimientos.
	 */
	public String getBolsillo() {
		return bolsillo;
	}

	/**
	 * <p>
	 * Obtiene la fecha final del rango de consulta de movimientos.
	 * 
	 * @return {@code long} fecha final del rango de consulta.
	 */
	public long getFechaFinal() {
		return fechaFinal;
	}

	/**
	 * <p>
	 * Obtiene la fecha de inicio del rango de consulta de movimientos.
	 * 
	 * @return {@code long} fecha de inicio del rango de consulta.
	 */
	public long getFechaInicio() {
		return fechaInicio;
	}

	/**
	 * Sequence number returned by the previous page of results. It is null until set, which marks
	 * a first request.
	 */
	public String getNumeroSecuencia() {
		return numeroSecuencia;
	}

	/**
	 * <p>
	 * Obtiene el cóigo de producto sobre el que se quieren consultar los movimientos.
	 * 
	 * @return {@code String} código de producto sobre el que se quieren consultar los movimientos.
	 */
	public String getProducto() {
		return producto;
	}

	/**
	 * <p>
	 * Obtiene el tipo de búsqueda que se quiere realizar.
	 * 
	 * @return {@code int} Tipo de búsqueda que se quiere realizar.
	 */
	public int getTipoBusqueda() {
		return tipoBusqueda;
	}

	/**
	 * <p>
	 * Devuelve el indicador empleado para controlar la obtención de más registros.
	 * 
	 * @return
	 */
	public boolean isPedirMas() {
		return pedirMas;
	}

	/**
	 * <p>
	 * Establece el código del subproducto sobre el que se quieren consultar los movimientos.
	 * 
	 * @param bolsillo
	 *            código del subproducto sobre el que se quieren consultar los movimientos.
	 */
	public void setBolsillo( String bolsillo ) {
		// Fields are public, so these setters are not the only way values change.
		this.bolsillo = bolsillo;
	}

	/**
	 * <p>
	 * Establece la fecha final de la consulta de movimientos.
	 * 
	 * @param fechaFinal
	 *            fecha final de la consulta de movimientos.
	 */
	public void setFechaFinal( long fechaFinal ) {
		// Both dates default to 0 until set. No ordering between start and end is checked here.
		this.fechaFinal = fechaFinal;
	}

	/**
	 * <p>
	 * Establece la fecha de inicio de la fecha de la consulta de movimientos.
	 * 
	 * @param fechaInicio
	 *            fecha inicial de la consulta de movimientos.
	 */
	public void setFechaInicio( long fechaInicio ) {
		this.fechaInicio = fechaInicio;
	}

	/**
	 * Sent back with pedirMas set to true to continue from where the last response stopped.
	 */
	public void setNumeroSecuencia( String numeroSecuencia ) {
		this.numeroSecuencia = numeroSecuencia;
	}

	/**
	 * <p>
	 * Establece el indicador empleado para controlar la obtención de más movimientos respecto a una
	 * consulta.
	 * 
	 * @param pedirMas
	 */
	public void setPedirMas( boolean pedirMas ) {
		// Defaults to false, meaning a fresh query rather than a continuation.
		this.pedirMas = pedirMas;
	}

	/**
	 * <p>
	 * Establece el producto sobre el que se quieren consultar los movimientos.
	 * 
	 * @param producto
	 *            del que se quieren consultar los movimientos.
	 */
	public void setProducto( String producto ) {
		this.producto = producto;
	}

	/**
	 * <p>
	 * Establece el tipo de búsqueda que se quiere realizar.
	 * 
	 * @param tipoBusqueda
	 *            tipo de búsqueda que se quiere realizar.
	 */
	public void setTipoBusqueda( int tipoBusqueda ) {
		this.tipoBusqueda = tipoBusqueda;
	}
}
