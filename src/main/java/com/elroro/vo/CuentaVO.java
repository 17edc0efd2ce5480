/*
 * Holds account fields built either from explicit arguments or from a key table. The table
 * constructor first lets BaseProductVO read OCULTAS and NOTIF_HASH_ID, then copies the account
 * fields, filling some missing keys with "" or false. fillHashtable writes a subset of the fields
 * back, and BaseProductVO.toKHashtable calls it before adding OCULTAS. toString and getNetworkId
 * both fall back on numeroCuenta.
 */
package com.elroro.vo;

import java.util.Hashtable;
import java.util.Vector;

public class CuentaVO extends DirectOperationVO {

    /**
     * The _CENTIMOS and LIMITE values are read by the table constructor into their own fields, but
     * fillHashtable never writes them back.
     */
    public static final String SALDO_CENTIMOS = "SALDO_CENTIMOS";
    public static final String DISPONIBLE_CENTIMOS = "DISPONIBLE_CENTIMOS";
    public static final String LIMITE_CENTIMOS = "LIMITE_CENTIMOS";
    public static final String LIMITE = "LIMITE";

    public static final String ALIASCUENTA = "ALIASCUENTA";
    public static final String NUMEROCUENTA = "NUMEROCUENTA";
    public static final String IBAN = "IBAN";
    public static final String SALDO = "SALDO";
    public static final String DISPONIBLE = "DISPONIBLE";
    public static final String MONEDA = "MONEDA";
    public static final String TIPO = "TIPO";
    public static final String DESTINO_FONDOS = "DESTINOFONDOS";
    public static final String DESTINO_OTEE = "DESTINOOTEE";
    public static final String ES_CUENTA_CREDITO = "ES_CUENTA_CREDITO";
    public static final String DESTINO_PRESTAMO = "DESTINO_PRESTAMO";


    public boolean destinoOtee = false;
    public boolean destinoPrestamo = false;

    public String numeroCuenta;
    public String iban;
    public String saldo;
    public String saldoCentimos;
    public String saldoDisponible;
    public String saldoDisponibleCentimos;
    public String moneda;
    public String tipo;
    public boolean visible;
    public boolean esCuentaCredito;
    public String limite;
    public String limiteCentimos;

    /**
     * Sets visible to true. saldoCentimos, saldoDisponibleCentimos and both limits stay null, and
     * destinoOtee, destinoPrestamo and esCuentaCredito stay false.
     */
    public CuentaVO(String numCuenta, String iban, String alias, String saldo, String saldoDisponible, String moneda,
                    String tipo, boolean destinoFondos, Vector ocultas) {
        super(ocultas);
        this.numeroCuenta = numCuenta;
        this.iban = iban;
        this.setAlias(alias);
        this.saldo = saldo;
        this.saldoDisponible = saldoDisponible;
        this.moneda = moneda;
        this.tipo = tipo;
        this.setDestinoFondos(destinoFondos);
        this.visible = true;
    }

    @SuppressWarnings("unchecked")
    public CuentaVO(Hashtable table) {
        super(table);

        this.numeroCuenta = (String) table.get(NUMEROCUENTA);
        // IBAN, DISPONIBLE and DISPONIBLE_CENTIMOS become "" when the key is missing; the other
        // String fields stay null instead.
        if (table.containsKey(IBAN)) {
            this.setIban((String) table.get(IBAN));
        } else {
            this.setIban("");
        }
        this.setAlias((String) table.get(ALIASCUENTA));
        this.saldo = (String) table.get(SALDO);
        this.saldoCentimos = (String) table.get(SALDO_CENTIMOS);
        if (table.containsKey(DISPONIBLE)) {
            this.saldoDisponible = (String) table.get(DISPONIBLE);
        } else {
            this.saldoDisponible = "";
        }
        if (table.containsKey(DISPONIBLE_CENTIMOS)) {
            this.saldoDisponibleCentimos = (String) table.get(DISPONIBLE_CENTIMOS);
        } else {
            this.saldoDisponibleCentimos = "";
        }
        this.moneda = (String) table.get(MONEDA);
        this.tipo = (String) table.get(TIPO);
        this.setDestinoFondos((Boolean) table.get(DESTINO_FONDOS));
        // Unboxing a missing entry throws NullPointerException, which is caught here and read as
        // false.
        try {
            this.destinoOtee = (Boolean) table.get(DESTINO_OTEE);
        } catch (NullPointerException e) {
            this.destinoOtee = false;
        }

        try {
            this.setDestinoPrestamo((Boolean) table.get(DESTINO_PRESTAMO));
        } catch (NullPointerException e) {
            this.setDestinoPrestamo(false);
        }

        // Accepts either form of the flag. A String gives true only for "S" in any case, a Boolean
        // is used as is, and any other type fails the cast and gives false. For example "s" gives
        // true, and an Integer 1 gives false.
        Object value = table.get(CuentaVO.ES_CUENTA_CREDITO);
        if (value != null) {
            if (value instanceof String){
                esCuentaCredito = ((String) table.get(CuentaVO.ES_CUENTA_CREDITO)).equalsIgnoreCase("S");
            }
            else {
                try {
                    esCuentaCredito = (Boolean) value;
                }catch (Exception ex){
                    esCuentaCredito = false;
                }
            }
        } else {
            esCuentaCredito = false;
        }
        // Every account built from a table starts visible; only setVisible can hide it.
        this.visible = true;
        limite = (String) table.get(LIMITE);
        limiteCentimos = (String) table.get(LIMITE_CENTIMOS);
    }

    @Override
    public Hashtable<String, Object> fillHashtable(Hashtable<String, Object> hashtable) {
        hashtable.put(NUMEROCUENTA, this.numeroCuenta);
        hashtable.put(IBAN, this.getIban());
        hashtable.put(ALIASCUENTA, this.getAlias());
        hashtable.put(SALDO, this.saldo);
        hashtable.put(MONEDA, this.moneda);
        hashtable.put(TIPO, this.tipo);
        hashtable.put(DESTINO_FONDOS, this.isDestinoFondos());
        hashtable.put(DESTINO_OTEE, this.destinoOtee);

        return hashtable;
    }

    public boolean getDestinoOtee() {
        return destinoOtee;
    }

    public String getIban() {
        return iban;
    }

    public String getMoneda() {
        return moneda;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public String getSaldo() {
        return saldo;
    }

    public String getSaldoCentimos() {
        return this.saldoCentimos;
    }

    public String getSaldoDisponible() {
        return saldoDisponible;
    }

    public String getTipo() {
        return tipo;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setIban(String string) {
        iban = string;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    /**
     * Uses numeroCuenta as the network identifier that DirectOperationVO requires.
     */
    @Override
    public String getNetworkId() {
        return this.getNumeroCuenta();
    }

    public boolean isDestinoPrestamo() {
        return this.destinoPrestamo;
    }

    public void setDestinoPrestamo(boolean destinoPrestamo) {
        this.destinoPrestamo = destinoPrestamo;
    }

    /**
     * An empty alias falls back to numeroCuenta. Alias must be non-null, since equals is called on
     * it.
     */
    @Override
    public String toString() {

        if (this.getAlias().equals(""))
            return this.getNumeroCuenta();
        else
            return this.getAlias();
    }

    public boolean isCuentaCredito() {
        return esCuentaCredito;
    }

    public void setEsCuentaCredito(boolean esCuentaCredito) {
        this.esCuentaCredito = esCuentaCredito;
    }

    public String getLimite() {
        return limite;
    }

    public String getLimiteCentimos() {
        return limiteCentimos;
    }
}
