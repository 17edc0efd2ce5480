/*
 * Holds a document's descriptive fields and identifiers as strings, read from or written to a key
 * table. The Hashtable constructor copies every key it knows, including NOTIF_HASH_ID.
 * toKHashtable writes back only the non-null fields and never the notification id.
 * DocumentoExpedienteVO builds on both methods to add its own keys.
 */
package com.elroro.vo;

import java.util.Hashtable;

public class DocumentoGenericoVO extends BaseKHashtableVO implements NotifHashIdObject{

	public static final String DESCRIPCION = "DESCRIPCION";
	public static final String FECHA_EMISION = "FECHA_EMISION";
	public static final String APP_ID = "APP_ID";
	public static final String COLECCION_ID = "COLECCION_ID";
	public static final String GRUPO_ID = "GRUPO_ID";
	public static final String SECUENCIA_ID = "SECUENCIA_ID";
	public static final String OBJ_ID = "OBJ_ID";
	/**
	 * Same key string as BaseProductVO.NOTIF_HASH_ID, so both classes read the id from the same
	 * entry.
	 */
	public static final String NOTIF_HASH_ID = "NOTIF_HASH_ID";
	public String descripcion;
	public String fechaEmision;
	public String appId;
	public String coleccionId;
	public String grupoId;
	public String secuenciaId;
	public String objId;
	public String notifHashId;


	/**
	 * Leaves notifHashId null; only the table constructor or setNotifHashId fills it.
	 */
	public DocumentoGenericoVO(String descripcion, String fecEmi, String appId,
			String coleccionId, String grupoById, String secuenciaId,
			String objId) {
		this.setDescripcion(descripcion);
		this.setFechaEmision(fecEmi);
		this.setAppId(appId);
		this.setColeccionId(coleccionId);
		this.setGrupoId(grupoById);
		this.setSecuenciaId(secuenciaId);
		this.setObjId(objId);
	}

	/**
	 * Every key is optional, and a missing one leaves its field null. A non-String value throws
	 * ClassCastException at the cast.
	 */
	public DocumentoGenericoVO(Hashtable table) {
		this.setDescripcion((String) table.get(DESCRIPCION));
		this.setFechaEmision((String) table.get(FECHA_EMISION));
		this.setAppId((String) table.get(APP_ID));
		this.setColeccionId((String) table.get(COLECCION_ID));
		this.setGrupoId((String) table.get(GRUPO_ID));
		this.setSecuenciaId((String) table.get(SECUENCIA_ID));
		this.setObjId((String) table.get(OBJ_ID));
		this.setNotifHashId((String) table.get(NOTIF_HASH_ID));
	}


	public String getDescripcion() {
		return this.descripcion;
	}

	public String getFechaEmision() {
		return this.fechaEmision;
	}

	public String getAppId() {
		return this.appId;
	}

	public String getColeccionId() {
		return this.coleccionId;
	}
	
	public String getGrupoId() {
		return this.grupoId;
	}

	public String getObjId() {
		return this.objId;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setColeccionId(String coleccionId) {
		this.coleccionId = coleccionId;
	}
	
	public void setGrupoId(String grupoId) {
		this.grupoId = grupoId;
	}

	public void setSecuenciaId(String secuenciaId) {
		this.secuenciaId = secuenciaId;
	}

	public String getSecuenciaId() {
		return this.secuenciaId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}


	/**
	 * Each field is checked before put because Hashtable rejects null values. For example, an
	 * object with only descripcion and objId set yields a two-entry table. notifHashId is not
	 * written, so a round trip through the table constructor loses it.
	 */
	@Override
	public Hashtable toKHashtable() {
		Hashtable hash = new Hashtable();
		if (this.descripcion != null) hash.put(DESCRIPCION, this.descripcion);
		if (this.fechaEmision != null) hash.put(FECHA_EMISION, this.fechaEmision);
		if (this.appId != null) hash.put(APP_ID, this.appId);
		if (this.coleccionId != null) hash.put(COLECCION_ID, this.coleccionId);
		if (this.grupoId != null) hash.put(GRUPO_ID, this.grupoId);
		if (this.secuenciaId != null) hash.put(SECUENCIA_ID, this.secuenciaId);
		if (this.objId != null) hash.put(OBJ_ID, this.objId);
		return hash;
	}

	@Override
	public String toString() {
		// Omits notifHashId. The prefix is fixed text and does not depend on the runtime class.
		return "CorreoVO [descripcion=" + getDescripcion() + ", fechaEmision="
				+ getFechaEmision() + ", appId=" + getAppId() + ", coleccionId="
				+ getColeccionId() + ", grupoId="
				+ getGrupoId() + ", secuenciaId="
				+ getSecuenciaId() + ", objId="
				+ getObjId() + "]";
	}

	@Override
	public String getNotifHashId() {
		return notifHashId;
	}

	public void setNotifHashId(String notifHashId) {
		this.notifHashId = notifHashId;
	}

}
