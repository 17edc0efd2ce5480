/*
 * Converts between plain Java values and the kserializable wrapper types, recursing through
 * hashtables and vectors so nested structures convert both ways. The Object and KSerializable
 * overloads dispatch on runtime type to typed overloads, which wrap or unwrap a single value. The
 * collection overloads send each element back through those dispatchers, so a Hashtable of Vectors
 * of Strings becomes a KHashtable of KVectors of KStrings. A type outside the handled set converts
 * to null and raises no error.
 */
package com.braroto.abancanetwork.utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import uk.co.elvivio.kserializable.KBinary;
import uk.co.elvivio.kserializable.KBoolean;
import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KInt;
import uk.co.elvivio.kserializable.KLong;
import uk.co.elvivio.kserializable.KSerializable;
import uk.co.elvivio.kserializable.KString;
import uk.co.elvivio.kserializable.KVector;

public abstract class KUtil {


    /**
     * Builds a new table keyed by the unwrapped strings. A value of unhandled type converts to
     * null, and Hashtable.put rejects a null value with NullPointerException.
     */
    public static Hashtable<String, Object> deserialize (KHashtable h) {
    	
    	Enumeration<KString> keys;
    	Hashtable<KString, KSerializable> tmpHash = h.getValue();
        Hashtable<String, Object> newHash = new Hashtable<String, Object>();
        
        keys = tmpHash.keys();
        while (keys.hasMoreElements()) {
        	KString key = keys.nextElement();
        	KSerializable value = tmpHash.get(key);
        	// Overloads are chosen at compile time: key is typed KString, so the String-returning
        	// overload runs directly. value is typed KSerializable, so it goes through the
        	// runtime-type dispatcher.
        	newHash.put(deserialize(key), deserialize(value));
        }
        
        return newHash;
    }

    public static KHashtable serialize (Hashtable<String, Object> h) {
        Hashtable<KString, KSerializable> newHash = new Hashtable<KString, KSerializable>();

        Enumeration<String> keys = h.keys();
        while (keys.hasMoreElements()){
        	KSerializable value;
            String key = keys.nextElement();
            // h.get returns Object, so the value goes through the Object dispatcher. The String
            // key is wrapped directly by serialize(String).
            value = serialize(h.get(key));
            newHash.put(serialize(key), value);
		}
        return new KHashtable(newHash);
    }

    public static KVector serialize (Vector<Object> v) {
        Vector<KSerializable> newVect = new Vector<KSerializable>();
        // Each element goes through the Object dispatcher, and element order is kept.
        for (Object o: v) {
            newVect.add(serialize(o));
        }
        return new KVector(newVect);
    }

    public static Vector<Object> deserialize (KVector k) {
        Vector<Object> newVect = new Vector<Object>();
        Vector<KSerializable> tmp = k.getValue();
        for (KSerializable ks: tmp) {
            newVect.add(deserialize(ks));
        }
        return newVect;
    }

    public static KString serialize (String s) {
        return new KString(s);
    }
    public static KInt serialize (int i) {
        return new KInt(i);
    }
    public static KBoolean serialize (boolean b) {
        return new KBoolean(b);
    }
    public static KLong serialize (Long l) {
        return new KLong(l);
    }
    public static KBinary serialize (byte[] d) {
        return new KBinary(d);
    }

    public static String deserialize (KString k) {
        return k.getValue();
    }
    public static int deserialize (KInt k) {
        return k.getValue();
    }
    /**
     * Returns a primitive long, which the KSerializable dispatcher boxes back into a Long when it
     * stores the result.
     */
    public static long deserialize (KLong k) {
        return k.getValue();
    }
    public static boolean deserialize (KBoolean k) {
        return k.getValue();
    }
    public static byte[] deserialize (KBinary k) {
        return k.getValue();
    }


    
    /**
     * The Integer and Boolean branches unbox so that the primitive overloads are picked, while
     * Long stays boxed to match serialize(Long). Null or any other type, such as a Double, falls
     * through and returns null.
     */
    public static KSerializable serialize (Object o) {
        KSerializable ks = null;
        if (o instanceof String) {
            ks = serialize((String)o);
        } else if (o instanceof Integer) {
            ks = serialize(((Integer) o).intValue());
        } else if (o instanceof Long) {
            ks = serialize((Long)o);
        } else if (o instanceof Boolean) {
            ks = serialize(((Boolean) o).booleanValue());
        } else if (o instanceof Vector) {
            // The cast is unchecked because generic types are erased, but each element is
            // converted through the Object dispatcher anyway.
            ks = serialize((Vector<Object>)o);
        } else if (o instanceof Hashtable) {
            ks = serialize((Hashtable<String, Object>)o);
        } else if (o instanceof byte[]) {
            ks = serialize((byte[])o);
        }
        return ks;
    }


    /**
     * Mirrors the Object dispatcher: KInt comes back as a boxed Integer and KLong as a boxed Long.
     * Null or an unrecognised subtype yields null.
     */
    public static Object deserialize (KSerializable k) {
        Object ks = null;
        if (k instanceof KString) {
            ks = deserialize((KString)k);
        } else if (k instanceof KInt) {
            ks = deserialize((KInt)k);
        } else if (k instanceof KLong) {
            ks = deserialize((KLong)k);
        } else if (k instanceof KBoolean) {
            ks = deserialize((KBoolean) k);
        } else if (k instanceof KVector) {
            ks = deserialize((KVector)k);
        } else if (k instanceof KHashtable) {
            ks = deserialize((KHashtable)k);
        } else if (k instanceof KBinary) {
            ks = deserialize((KBinary)k);
        }
        return ks;

    }
}
