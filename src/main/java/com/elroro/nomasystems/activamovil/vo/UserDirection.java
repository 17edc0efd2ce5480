package com.elroro.nomasystems.activamovil.vo;

import java.io.Serializable;

/**
 * Clase que modela la direccion del usuario sin tener en cuenta el tipo de direccion
 * 
 *
 */
public class UserDirection implements Serializable{
	
	//Codigo postal
	public String codigoPostal;
	//Domicilio
	public String domicilio;
	//Poblacion
	public String poblacion;
	//Provincia
	public String provincia;
	
	/**
	 * Constructor
	 * 
	 * @param codigoPostal
	 * @param domicilio
	 * @param poblacion
	 * @param provincia
	 */
	public UserDirection(String codigoPostal, String domicilio, String poblacion,
			String provincia) {
		super();
		this.codigoPostal = codigoPostal;
		this.domicilio = domicilio;
		this.poblacion = poblacion;
		this.provincia = provincia;
	}
	
	/**
	 * @return the codigoPostal
	 */
	public String getCodigoPostal() {
		return codigoPostal;
	}
	
	/**
	 * Devuelve la direccion formateada de cara al usuario
	 * 
	 * @return
	 */
	public String getDireccionFormateada(){
		// Fixed layout "domicilio, codigoPostal poblacion, provincia". With values D, C, P and R
		// the result is "D, C P, R". A null field appears as the text "null", because string
		// concatenation does not skip it.
		return domicilio + ", " + codigoPostal + " " + poblacion + ", " + provincia;
	}
	
	/**
	 * @return the domicilio
	 */
	public String getDomicilio() {
		return domicilio;
	}
	
	/**
	 * @return the poblacion
	 */
	public String getPoblacion() {
		return poblacion;
	}
	
	/**
	 * @return the provincia
	 */
	public String getProvincia() {
		return provincia;
	}


}
