/*
 * Turns one mailbox row into a message. TITULO goes to the parent with ECORRESPONDENCIA_TYPE, HASH
 * goes to setNotifHashID, and the other values are kept as raw strings. The read flag stays a
 * string; isLeido and setLeido convert it to and from a boolean through LEIDO_TYPE and
 * NO_LEIDO_TYPE.
 */
package com.zenrivan.vo;

import java.util.Hashtable;

/**
 * One mailbox message, a row of BuzonConsulta's ITEMS. A missing key leaves its field null.
 */
public class ECorrespondenciaMensajeNotificacionesVO extends DocumentoECorrespondenciaVO {

    /**
     * These are the row's key names. The constructor reads API_ID, FECHA, TEXTO, LEIDO, ADJUNTO
     * and HASH through them, and TITULO by its literal.
     */
    public final String API_ID = "API_ID";
    public final String TITULO = "TITULO";
    public final String FECHA = "FECHA";
    public final String TEXTO = "TEXTO";
    public final String LEIDO = "LEIDO";
    public final String HASH = "HASH";
    public final String ADJUNTO = "ADJUNTO";

    public String api_id;
    public String fecha;
    public String texto;
    public String leido;
    public String adjunto;
    /**
     * Set once BuzonConsultaMetadatos has answered for this message.
     */
    public ECorrespondenciaMetadatosVO metadatos;

    public ECorrespondenciaMensajeNotificacionesVO(Hashtable<String, String> item) {
        super(ECORRESPONDENCIA_TYPE, item.get("TITULO"));
        api_id = item.get(API_ID);
        fecha = item.get(FECHA);
        texto = item.get(TEXTO);
        leido = item.get(LEIDO);
        adjunto = item.get(ADJUNTO);
        setNotifHashID(item.get(HASH));
    }

    public String getApi_id() {
        return api_id;
    }

    public String getFecha() {
        return fecha;
    }

    public String getTexto() {
        return texto;
    }

    /**
     * Only "S", in either case, is read.
     */
    public boolean isLeido() {
        return LEIDO_TYPE.equalsIgnoreCase(leido);
    }

    public void setLeido(boolean leido) {
        // Replaces whatever text the server sent with the parent's constant, so a later isLeido
        // reflects this call.
        this.leido = leido ? LEIDO_TYPE : NO_LEIDO_TYPE;
    }

    /**
     * A null adjunto, or any value other than "S", means no attachment.
     */
    public boolean hasAdjunto() {
        return "S".equalsIgnoreCase(adjunto);
    }
}
