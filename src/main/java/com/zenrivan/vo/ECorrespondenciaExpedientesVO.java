/*
 * Wraps one case-file row. TITULO goes to the parent constructor together with EXPEDIENTE_TYPE.
 * The other seven keys are copied into public fields, and the getters return them unchanged.
 */
package com.zenrivan.vo;

import java.util.Hashtable;

/**
 * A case file, a row of FirmaDiferidaConsultaSolicitudes' EXPEDIENTES.
 */
public class ECorrespondenciaExpedientesVO extends DocumentoECorrespondenciaVO {

    public String nuc;
    public String tipo_2;
    public String estado;
    public String importe;
    public String moneda;
    public String literal;
    public String fecha;

    public ECorrespondenciaExpedientesVO(Hashtable<String, Object> item) {
        // Every value is cast to String, so an absent key leaves null and a value of another type
        // throws ClassCastException before the object exists.
        super(EXPEDIENTE_TYPE, (String) item.get("TITULO"));
        nuc = (String) item.get("NUC");
        // The row's own TIPO is kept here, apart from the fixed constant handed to the parent.
        tipo_2 = (String) item.get("TIPO");
        estado = (String) item.get("ESTADO");
        importe = (String) item.get("IMPORTE");
        moneda = (String) item.get("MONEDA");
        literal = (String) item.get("LITERAL");
        fecha = (String) item.get("FECHA");
    }

    public String getNuc() {
        return nuc;
    }

    public String getTipo_2() {
        return tipo_2;
    }

    public String getEstado() {
        return estado;
    }

    public String getImporte() {
        return importe;
    }

    public String getMoneda() {
        return moneda;
    }

    public String getLiteral() {
        return literal;
    }

    public String getFecha() {
        return fecha;
    }
}
