/*
 * Makes shallow copies of a Vector or a Hashtable: the new container holds the same element, key
 * and value references as the source.
 */
package com.elroro.nomasystems.activamovil.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ContainerHelper {

    public static Vector clone(Vector v) {

        // Presized to the source; an empty source yields an empty copy.
        Vector newVector = new Vector(v.size());
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            newVector.addElement(e.nextElement());
        }
        return newVector;
    }

    public static Hashtable clone(Hashtable h) {
        Hashtable newHashtable = new Hashtable(h.size());
        Enumeration e = h.keys();
        while (e.hasMoreElements()) {
            Object key = e.nextElement();
            newHashtable.put(key, h.get(key));
        }
        return newHashtable;
    }
}
