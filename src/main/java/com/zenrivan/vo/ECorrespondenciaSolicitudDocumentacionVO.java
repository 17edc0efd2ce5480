package com.zenrivan.vo;

import java.util.Hashtable;

/**
 * A request for documents, a row of FirmaDiferidaConsultaSolicitudes' SOLICITUDES_DOCUMENTACION.
 * TIPO names the upload flow: DNI, NOMINA or any other for the generic upload.
 */
public class ECorrespondenciaSolicitudDocumentacionVO extends DocumentoECorrespondenciaVO {

    public String api_id;
    public String subtitulo;
    public String tipo_documentacion;
    public String fecha_fin;

    public ECorrespondenciaSolicitudDocumentacionVO(Hashtable<String, Object> item) {
        super(SOLICITUD_DOCUMENTACION_TYPE, (String) item.get("TITULO"));
        api_id = (String) item.get("API_ID");
        subtitulo = (String) item.get("SUBTITULO");
        tipo_documentacion = (String) item.get("TIPO");
        fecha_fin = (String) item.get("FECHA_FIN");
    }

    public String getApi_id() {
        return api_id;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public String getTipo_documentacion() {
        return tipo_documentacion;
    }

    public String getFecha_fin() {
        return fecha_fin;
    }
}
