/*
 * Extends DocumentoGenericoVO with a number, a URL and a size string, all read from the same table
 * the parent constructor reads. toKHashtable adds only the number to the parent's table.
 */
package com.elroro.vo;

import java.util.Hashtable;

public class DocumentoExpedienteVO extends DocumentoGenericoVO {

  public static final String NUM = "NUM";
  public static final String URL_DOCUMENTO = "URL_DOCUMENTO";
  public static final String PESO_DOCUMENTO = "PESO_DOCUMENTO";
  public String num;
  public String urlDocumento;
  public String pesoDocumento;


  /**
   * The parent constructor runs first and fills the shared fields and notifHashId.
   */
  public DocumentoExpedienteVO(Hashtable table) {
    super(table);
    this.setNum((String) table.get(NUM));
    // URL_DOCUMENTO and PESO_DOCUMENTO are copied only when present, so a missing key leaves the
    // field null, as a missing NUM does.
    if (table.containsKey(URL_DOCUMENTO)) {
      this.setUrlDocumento((String) table.get(URL_DOCUMENTO));
    }
    if (table.containsKey(PESO_DOCUMENTO)) {
      this.setPesoDocumento((String) table.get(PESO_DOCUMENTO));
    }
  }


  public String getNum() {
    return num;
  }

  public String getUrlDocumento() {
    return urlDocumento;
  }

  public String getPesoDocumento() {
    return pesoDocumento;
  }

  public void setNum(String num) {
    this.num = num;
  }

  public void setUrlDocumento(String url) {
    this.urlDocumento = url;
  }

  public void setPesoDocumento(String peso) {
    this.pesoDocumento = peso;
  }


  /**
   * Adds NUM to the parent's table. URL and size are not written. A null num is left out,
   * because Hashtable rejects null values.
   */
  @Override
  public Hashtable toKHashtable() {
    Hashtable hash = super.toKHashtable();
    if (this.num != null) hash.put(NUM, this.num);
    return hash;
  }

  @Override
  public String toString() {
      // Lists num first and then the inherited fields; the URL and the size are left out.
      return "CorreoVO [num=" + getNum() + ", descripcion=" + getDescripcion()
              + ", fechaEmision=" + getFechaEmision() + ", appId="+ getAppId()+", coleccionId="+getColeccionId()+", grupoId="+getGrupoId()+", secuenciaId="+getSecuenciaId()+", objId="+ getObjId() + " ]";
  }



}
