/*
 * Wraps a signature-request row. TITULO goes to the parent with SOLICITUD_FIRMAS_TYPE, and three
 * more keys become fields. Each is cast to String, so an absent key leaves null and a value of
 * another type throws.
 */
package com.zenrivan.vo;

import java.util.Hashtable;

/**
 * A request to sign, a row of FirmaDiferidaConsultaSolicitudes' SOLICITUDES_FIRMA.
 */
public class ECorrespondenciaSolicitudFirmasVO extends DocumentoECorrespondenciaVO {

    public String api_id;
    public String subtitulo;
    public String fecha_fin;

    public ECorrespondenciaSolicitudFirmasVO(Hashtable<String, Object> item) {
        super(SOLICITUD_FIRMAS_TYPE, (String) item.get("TITULO"));
        api_id = (String) item.get("API_ID");
        subtitulo = (String) item.get("SUBTITULO");
        fecha_fin = (String) item.get("FECHA_FIN");
    }

    public String getApi_id() {
        return api_id;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public String getFecha_fin() {
        return fecha_fin;
    }
}
