/*
 * Carries login values in five public string fields, each also exposed through a getter; both
 * constructors store the arguments as passed, with no checks.
 */
package com.braroto.abancanetwork.vo;

public class InicioSesionVO {
	
	public String licencia;
	public String shared;
	public String tarjeta;
	public String coordenada;
	public String coordenadaValor;
	
	/**
	 * Leaves coordenada and coordenadaValor null, so getCoordenada and getCoordenadaValor return
	 * null for objects built here.
	 */
	public InicioSesionVO(String licencia, String shared, String tarjeta) {
		super();
		this.licencia = licencia;
		this.shared = shared;
		this.tarjeta = tarjeta;
	}
	
	public String getCoordenada() {
		return coordenada;
	}

	public String getCoordenadaValor() {
		return coordenadaValor;
	}

	public String getLicencia() {
		return licencia;
	}

	public String getShared() {
		return shared;
	}

	public String getTarjeta() {
		return tarjeta;
	}

	public InicioSesionVO(String licencia, String shared, String tarjeta,
			String coordenada, String coordenadaValor) {
		super();
		this.licencia = licencia;
		this.shared = shared;
		this.tarjeta = tarjeta;
		this.coordenada = coordenada;
		this.coordenadaValor = coordenadaValor;
	}
}
