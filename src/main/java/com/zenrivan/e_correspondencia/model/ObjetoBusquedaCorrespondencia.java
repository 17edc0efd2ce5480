/*
 * Holds the criteria of a mailbox search, which is either free text or a date range, plus a type
 * code from the constants below. The setters keep the two kinds exclusive: setting text clears
 * both dates and forces BUSQUEDA_TEXTO, while setting either date clears the text but leaves the
 * type unchanged. Writing the public fields directly skips these rules.
 */
package com.zenrivan.e_correspondencia.model;

import java.io.Serializable;
import java.util.Date;

public class ObjetoBusquedaCorrespondencia implements Serializable {
    public static final int BUSQUEDA_ULTIMOS_30_DIAS = 1;
    public static final int BUSQUEDA_A_PARTIR = 2;
    public static final int BUSQUEDA_ANTERIORES = 3;
    public static final int BUSQUEDA_PERSONALIZADA = 4;
    public static final int BUSQUEDA_TEXTO = 5;
    public Date fechaInicial;
    public Date fechaFinal;
    public String textoBuscado;
    public int tipoBusqueda;

    public Date getFechaFinal() {
        return fechaFinal;
    }

    public Date getFechaInicial() {
        return fechaInicial;
    }

    public String getTextoBuscado() {
        return textoBuscado;
    }

    public int getTipoBusqueda() {
        return tipoBusqueda;
    }

    public void setFechaFinal(Date fechaFinal) {
        this.fechaFinal = fechaFinal;
        this.textoBuscado = null;
    }

    public void setFechaInicial(Date fechaInicial) {
        this.fechaInicial = fechaInicial;
        this.textoBuscado = null;
    }

    public void setTextoBuscado(String textoBuscado) {
        this.textoBuscado = textoBuscado;
        this.fechaInicial = null;
        this.fechaFinal = null;
        this.tipoBusqueda = BUSQUEDA_TEXTO;
    }

    /**
     * Order matters: BUSQUEDA_A_PARTIR set after both dates drops fechaFinal, but set before them
     * a later setFechaFinal keeps the end date. Other types leave both dates untouched.
     */
    public void setTipoBusqueda(int tipoBusqueda) {
        this.tipoBusqueda = tipoBusqueda;

        if (tipoBusqueda == BUSQUEDA_A_PARTIR) {
            this.fechaFinal = null;
        } else if (tipoBusqueda == BUSQUEDA_ANTERIORES) {
            this.fechaInicial = null;
        }
    }
}
