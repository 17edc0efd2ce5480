/*
 * Adds an alias and a destinoFondos flag to BaseProductVO and requires subclasses to supply
 * getNetworkId. Both constructors only forward to BaseProductVO, so subclasses set the alias and
 * the flag themselves.
 */
package com.elroro.vo;

import java.util.Hashtable;
import java.util.Vector;

public abstract class DirectOperationVO extends BaseProductVO {

    public String alias;

    public boolean destinoFondos;


    public DirectOperationVO(Vector ocultas) {
        super(ocultas);
    }

    @SuppressWarnings("unchecked")
    public DirectOperationVO(Hashtable hash) {
        super(hash);
    }


    public String getAlias() {
        return alias;
    }

    /**
     * CuentaVO returns numeroCuenta here.
     */
    public abstract String getNetworkId();

    public boolean isDestinoFondos() {
        return destinoFondos;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

        public void setDestinoFondos(boolean destinoFondos) {
        this.destinoFondos = destinoFondos;
    }

}
