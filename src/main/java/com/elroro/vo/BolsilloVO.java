/*
 * Holds one record read from a key table. The Hashtable constructor copies strings, vectors and
 * Integer codes out of the table, turns flag strings into booleans through isS, and swaps a "N
 * PLAZOS" description for a string resource taken from the application context.
 * getDescripcionFormaPago maps the numeric formaPago to a string resource id, and toString returns
 * the description. The empty constructor and the setters build an instance without a table.
 */
package com.elroro.vo;

import com.elroro.CoreIntegrator;
import com.elroro.R;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class BolsilloVO implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * Keys of the table read by the Hashtable constructor. BOLSILLO carries the integer id, each
     * other key feeds the field of matching name, and STR_PORCENTAJE_MINIMO_SALDO fills
     * porcentajeMinimoSaldo.
     */
    public static final String BOLSILLO="BOLSILLO";
    public static final String DESCRIPCION="DESCRIPCION";
    public static final String MULTIPLOS_CAMBIO_FORMA_PAGO="MULTIPLOS_CAMBIO_FORMA_PAGO";
    public static final String IMPORTE_CUOTA_MINIMA="IMPORTE_CUOTA_MINIMA";
    public static final String FORMA_PAGO="FORMA_PAGO";
    public static final String MODIFICAR_FORMA_PAGO="MODIFICAR_FORMA_PAGO";
    public static final String IMPORTE_MAX_AMORTIZAR="IMPORTE_MAX_AMORTIZAR";
    public static final String IMPORTE_DISPUESTO="IMPORTE_DISPUESTO";
    public static final String PLAZOS_REINTEGRO="PLAZOS_REINTEGRO";
    public static final String STR_PORCENTAJE_MINIMO_SALDO="STR_PORCENTAJE_MINIMO_SALDO";
    public static final String CUOTA_ACTUAL="CUOTA_ACTUAL";
    public static final String PLAZOS_COMPRAS="PLAZOS_COMPRAS";
    public static final String DESTINO_TRASPASO="DESTINO_TRASPASO";
    public static final String ORIGEN_TRASPASO="ORIGEN_TRASPASO";

    /**
     * Codes matched by getDescripcionFormaPago. Any other formaPago value, including the 0 left by
     * the empty constructor, maps to the empty-string resource.
     */
    public static final int FORMA_PAGO_SIN_APLAZAMIENTOS = 1;
    public static final int FORMA_PAGO_PLAZOS = 9;
    public static final int FORMA_PAGO_CUOTA_FIJA = 15;

    public int bolsilloId;

    public String descripcion;

    /**
     * String fields hold the table values exactly as received; nothing in this class parses or
     * formats them.
     */
    public String multiplosCambioFormaPago;

    public String importeCuotaMinima;

    public int formaPago;

    public boolean modificarFormaPago;

    public String importeMaximoAmortizar;

    public String importeDispuesto;

    public Vector plazosReintegro;

    public String porcentajeMinimoSaldo;

    public String cuotaActual;

    public Vector plazosCompras;

    public boolean destinoTraspaso;

    public boolean origenTraspaso;


    /**
     * Expects DESCRIPCION as a non-null String and FORMA_PAGO and BOLSILLO as Integer values. A
     * missing description or code throws NullPointerException, and a value of another type throws
     * ClassCastException. The Vector entries and the other String entries may be absent and then
     * stay null.
     */
    public BolsilloVO(Hashtable hash) {

        this.descripcion = (String) hash.get(DESCRIPCION);
        // The match ignores case, so "n plazos" is replaced too. The replacement text comes from
        // R.string.descripcion_n_plazos through the context that CoreIntegrator returns.
        if(this.descripcion.equalsIgnoreCase("N PLAZOS")) {
            this.descripcion = CoreIntegrator.getCoreIntegration().getApplicationContext().getString(R.string.descripcion_n_plazos);
        }
        this.multiplosCambioFormaPago = (String) hash.get(MULTIPLOS_CAMBIO_FORMA_PAGO);
        this.importeCuotaMinima = (String) hash.get(IMPORTE_CUOTA_MINIMA);
        // Unboxes the Integer. For example a stored 9 gives FORMA_PAGO_PLAZOS, which
        // getDescripcionFormaPago later turns into titulo_formaPagoNPlazos.
        this.formaPago = (Integer)hash.get(FORMA_PAGO);
        this.modificarFormaPago = isS(hash, MODIFICAR_FORMA_PAGO);
        this.destinoTraspaso = isS(hash, DESTINO_TRASPASO);
        this.importeMaximoAmortizar = (String) hash.get(IMPORTE_MAX_AMORTIZAR);
        this.importeDispuesto = (String) hash.get(IMPORTE_DISPUESTO);
        this.plazosReintegro = (Vector) hash.get(PLAZOS_REINTEGRO);
        this.porcentajeMinimoSaldo = (String) hash.get(STR_PORCENTAJE_MINIMO_SALDO);
        this.cuotaActual = (String) hash.get(CUOTA_ACTUAL);
        this.plazosCompras = (Vector) hash.get(PLAZOS_COMPRAS);
        this.origenTraspaso = isS(hash, ORIGEN_TRASPASO);
        this.bolsilloId = (Integer)hash.get(BOLSILLO);

    }

    /**
     * Returns true only when the key holds "S" in either case. A missing key, "N" or "SI" all give
     * false, and a non-String value throws ClassCastException at the cast.
     */
    private boolean isS(Hashtable hash, String key) {

        String str = (String) hash.get(key);
        boolean result = false;
        if (str != null) result = "S".equalsIgnoreCase(str);
        return result;

    }

    /**
     * Leaves every field at its default: ints are 0, booleans false and references null, so
     * toString returns null until setDescripcion is called.
     */
    public BolsilloVO() {
    }

    public int getBolsilloId() {
        return bolsilloId;
    }

    public String getCuotaActual() {
        return cuotaActual;
    }

    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Returns an Android string resource id, not text, so callers must resolve it. For example
     * formaPago 15 gives R.string.titulo_formaPagoCuotaFija, and 3 gives
     * R.string.messages_emptyString.
     */
    public int getDescripcionFormaPago(){
         switch (getFormaPago()){
             case FORMA_PAGO_SIN_APLAZAMIENTOS:
                 return R.string.titulo_formaPagoSinAplazamiento;
             case FORMA_PAGO_CUOTA_FIJA:
                 return R.string.titulo_formaPagoCuotaFija;
             case FORMA_PAGO_PLAZOS:
                 return R.string.titulo_formaPagoNPlazos;
             default:
                 return R.string.messages_emptyString;
         }
    }

    public int getFormaPago() {
        return formaPago;
    }

    public String getImporteCuotaMinima() {
        return importeCuotaMinima;
    }

    public String getImporteDispuesto() {
        return importeDispuesto;
    }

    public String getImporteMaximoAmortizar() {
        return importeMaximoAmortizar;
    }

    public String getMultiplosCambioFormaPago() {
        return multiplosCambioFormaPago;
    }

    public Vector getPlazosCompras() {
        return plazosCompras;
    }

    public Vector getPlazosReintegro() {
        return plazosReintegro;
    }

    public String getPorcentajeMinimoSaldo() {
        return porcentajeMinimoSaldo;
    }

    public boolean isDestinoTraspaso() {
        return destinoTraspaso;
    }

    public boolean isModificarFormaPago() {
        return modificarFormaPago;
    }

    public boolean isOrigenTraspaso() {
        return origenTraspaso;
    }

    public void setBolsilloId(int bolsilloId) {
        this.bolsilloId = bolsilloId;
    }

    public void setCuotaActual(String cuotaActual) {
        this.cuotaActual = cuotaActual;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setDestinoTraspaso(boolean destinoTraspaso) {
        this.destinoTraspaso = destinoTraspaso;
    }

    public void setFormaPago(int formaPago) {
        this.formaPago = formaPago;
    }

    public void setImporteCuotaMinima(String importeCuotaMinima) {
        this.importeCuotaMinima = importeCuotaMinima;
    }

    public void setImporteDispuesto(String importeDispuesto) {
        this.importeDispuesto = importeDispuesto;
    }

    public void setImporteMaximoAmortizar(String importeMaximoAmortizar) {
        this.importeMaximoAmortizar = importeMaximoAmortizar;
    }

    public void setModificarFormaPago(boolean modificarFormaPago) {
        this.modificarFormaPago = modificarFormaPago;
    }

    public void setMultiplosCambioFormaPago(String multiplosCambioFormaPago) {
        this.multiplosCambioFormaPago = multiplosCambioFormaPago;
    }

    public void setOrigenTraspaso(boolean origenTraspaso) {
        this.origenTraspaso = origenTraspaso;
    }

    public void setPlazosCompras(Vector plazosCompras) {
        this.plazosCompras = plazosCompras;
    }

    public void setPlazosReintegro(Vector plazosReintegro) {
        this.plazosReintegro = plazosReintegro;
    }

    public void setPorcentajeMinimoSaldo(String porcentajeMinimoSaldo) {
        this.porcentajeMinimoSaldo = porcentajeMinimoSaldo;
    }



    /**
     * Shows the description, which after table construction may already be the localized
     * replacement for "N PLAZOS".
     */
    @Override
    public String toString() {
        return getDescripcion();
    }


}
