package com.zenrivan.e_correspondencia.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A recent text search: what was searched and when, kept by PersistenceManager.
 */
public class ECorrespondenciaBusquedaRecienteModel implements Serializable {

    public String titulo;
    public Date fecha;

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }
}
