/*
 * Extends InversionVO with one String. It is read from NUMERODEPOSITANTE after the parent
 * constructor runs, and fillHashtable writes it back under that key after the parent's entries.
 */
package com.elroro.vo;

import java.util.Hashtable;

public class CarteraValoresVO extends InversionVO {

    public static final String NUMERO = "NUMERODEPOSITANTE";


    public CarteraValoresVO(Hashtable hash) {
        super(0, hash);
        this.setNumero((String) hash.get(NUMERO));
    }

    @Override
    public Hashtable<String, Object> fillHashtable(Hashtable<String, Object> hashtable) {
        super.fillHashtable(hashtable);
        hashtable.put(NUMERO, getNumero());
        return hashtable;
    }
}
