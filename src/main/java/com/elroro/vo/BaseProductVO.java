package com.elroro.vo;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Product base: holds the list of hidden operations and the notification hash id, both read from
 * the same table.
 */
public abstract class BaseProductVO extends BaseKHashtableVO implements NotifHashIdObject {

    public static final String NOTIF_HASH_ID = "NOTIF_HASH_ID";
    public static final String OCULTAS = "OCULTAS";

    public Vector ocultas;
    public String notifHashId;

    public BaseProductVO(Vector ocultas) {
        this.ocultas = ocultas;
    }

    public BaseProductVO(Hashtable table) {
        this.ocultas = (Vector) table.get(OCULTAS);
        this.setNotifHashId((String) table.get(NOTIF_HASH_ID));
    }

    /**
     * An operation is allowed unless it is in the hidden list. A null list allows every operation.
     */
    public boolean canMakeOperation(String operation) {
        return (getOcultas() == null || !getOcultas().contains(operation));
    }

    @Override
    public String getNotifHashId() {
        return this.notifHashId;
    }

    public Vector getOcultas() {
        return ocultas;
    }

    public void setNotifHashId(String notifHashId) {
        this.notifHashId = notifHashId;
    }

    public void setOcultas(Vector ocultas) {
        this.ocultas = ocultas;
    }

    /**
     * Subclass fields are put first and OCULTAS last, so OCULTAS replaces any value a subclass
     * wrote under that key. Hashtable rejects null values, so a null ocultas leaves the key absent.
     */
    @Override
    public Hashtable toKHashtable() {
        Hashtable hashtable = new Hashtable();
        hashtable = fillHashtable(hashtable);
        if (getOcultas() == null) {
            hashtable.remove(OCULTAS);
        } else {
            hashtable.put(OCULTAS, getOcultas());
        }
        return hashtable;
    }


    public abstract Hashtable<String, Object> fillHashtable(Hashtable<String, Object> hashtable);
}
