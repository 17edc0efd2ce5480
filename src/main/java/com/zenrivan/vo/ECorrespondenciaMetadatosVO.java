/*
 * Unpacks notification metadata from a Hashtable into plain String fields. The constructor looks
 * for a nested Hashtable under the METADATOS key. When that key is present, it copies sixteen
 * entries, from TIPO through TTL, each into the field of matching name, and hasMetadatos records
 * whether the nested table existed. Nothing is parsed, so counts, flags and the time-to-live stay
 * as text.
 */
package com.zenrivan.vo;

import java.util.Hashtable;

public class ECorrespondenciaMetadatosVO {
	
	/**
	 * The key names are instance fields, not static, so they can only be reached through an object
	 * of this class.
	 */
	public final String METADATOS = "METADATOS";
	public final String TIPO = "TIPO";
	public final String TOKEN = "TOKEN";
	public final String TEXTO = "TEXTO";
	public final String TITULO = "TITULO";
	public final String URL = "URL";
	public final String COUNT = "COUNT";
	public final String TARJETA = "TARJETA";
	public final String CLAVE_MOVIMIENTO = "CLAVE_MOVIMIENTO";
	public final String ACCION = "ACCION";
	public final String URL_IMPACTO_1 ="URL_IMPACTO_1";
	public final String URL_IMPACTO_2 ="URL_IMPACTO_2";
	public final String URL_IMPACTO_3 ="URL_IMPACTO_3";
	public final String URL_ICONO ="URL_ICONO";
	public final String URL_LOTTIE ="URL_LOTTIE";
	public final String LOOP_LOTTIE ="LOOP_LOTTIE";
	public final String TTL = "TTL";
	
	
	
	public String tipo;
	public String token;
	public String texto;
	public String titulo;
	public String url;
	public String count;
	public String tarjeta;
	public String clave_movimiento;
	public String accion;
	public String url_impacto_1;
	public String url_impacto_2;
	public String url_impacto_3;
	public String url_icono;
	public String url_lottie;
	public String loop_lottie;
	public String ttl;
	
	/**
	 * False when the input had no METADATOS entry, in which case every String field stays null.
	 */
	public boolean hasMetadatos;
	
	/**
	 * meta must not be null, or containsKey throws NullPointerException. A Hashtable never holds
	 * null values, so when METADATOS is present its value is non-null, but it must be a Hashtable
	 * and each listed entry must be a String, or the casts throw ClassCastException. A key absent
	 * from the nested table just leaves its field null; for example, a table holding only TIPO and
	 * URL fills tipo and url and nothing else.
	 */
	public ECorrespondenciaMetadatosVO(Hashtable meta){
		hasMetadatos =  true;
		setHasMetadatos(meta.containsKey(METADATOS)); 
		if(isHasMetadatos()){
			Hashtable metadatos = (Hashtable)meta.get(METADATOS);
			setTipo((String)metadatos.get(TIPO));
			setToken((String)metadatos.get(TOKEN));
			setTexto((String)metadatos.get(TEXTO));
			setTitulo((String)metadatos.get(TITULO));
			setUrl((String)metadatos.get(URL));
			setCount((String)metadatos.get(COUNT));
			setTarjeta((String)metadatos.get(TARJETA));
			setClave_movimiento((String)metadatos.get(CLAVE_MOVIMIENTO));
			setAccion((String)metadatos.get(ACCION));
			setUrl_impacto_1((String)metadatos.get(URL_IMPACTO_1));
			setUrl_impacto_2((String)metadatos.get(URL_IMPACTO_2));
			setUrl_impacto_3((String)metadatos.get(URL_IMPACTO_3));
			setUrl_icono((String)metadatos.get(URL_ICONO));
			setUrl_lottie((String)metadatos.get(URL_LOTTIE));
			setLoop_lottie((String)metadatos.get(LOOP_LOTTIE));
			setTtl((String)metadatos.get(TTL));
			
		}
	}

	public String getAccion() {
		return accion;
	}

	public String getClave_movimiento() {
		return clave_movimiento;
	}

	/**
	 * Returns the COUNT entry as raw text with no numeric conversion, so a caller needing a number
	 * must parse it and handle null.
	 */
	public String getCount() {
		return count;
	}
	
	public String getLoop_lottie() {
		return loop_lottie;
	}
	
	public String getTarjeta() {
		return tarjeta;
	}

	public String getTexto() {
		return texto;
	}

	public String getTipo() {
		return tipo;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getToken() {
		return token;
	}

	public String getTtl() {
		return ttl;
	}

	public String getUrl() {
		return url;
	}
	
	public String getUrl_icono() { return url_icono; }
	
	public String getUrl_impacto_1() {
		return url_impacto_1;
	}
	
	public String getUrl_impacto_2() {
		return url_impacto_2;
	}
	
	public String getUrl_impacto_3() {
		return url_impacto_3;
	}
	
	public String getUrl_lottie() { return url_lottie; }
	
	public boolean isHasMetadatos() {
		return hasMetadatos;
	}
	
	public void setAccion(String accion) {
		this.accion = accion;
	}
	
	public void setClave_movimiento(String clave_movimiento) {
		this.clave_movimiento = clave_movimiento;
	}
	
	public void setCount(String count) {
		this.count = count;
	}
	
	public void setHasMetadatos(boolean hasMetadatos) {
		this.hasMetadatos = hasMetadatos;
	}
	
	public void setLoop_lottie(String loop_lottie) {
		this.loop_lottie= loop_lottie;
	}
	
	public void setTarjeta(String tarjeta) {
		this.tarjeta = tarjeta;
	}
	
	public void setTexto(String texto) {
		this.texto = texto;
	}
	
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public void setTtl(String ttl) {
		this.ttl = ttl;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	
	public void setUrl_icono(String url_icono) { this.url_icono = url_icono; }
	
	public void setUrl_impacto_1(String url_impacto_1) {
		this.url_impacto_1 = url_impacto_1;
	}
	
	public void setUrl_impacto_2(String url_impacto_2) {
		this.url_impacto_2 = url_impacto_2;
	}
	
	public void setUrl_impacto_3(String url_impacto_3) {
		this.url_impacto_3 = url_impacto_3;
	}
	
	public void setUrl_lottie(String url_lottie) { this.url_lottie = url_lottie; }
	
	
	
}
