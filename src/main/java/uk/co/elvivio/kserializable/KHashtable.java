/*
 * Wraps a Hashtable whose keys and values are each KSerializable, written as an entry count and
 * then, per entry, a marker byte with the key and a marker byte with the value. Nested vectors or
 * hashtables recurse through the same marker lookup, and keys rely on the wrappers' equals and
 * hashCode.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class KHashtable extends KSerializable {

  public Hashtable _value = null;

  public KHashtable() {
  }

  public KHashtable(Hashtable value) {
    _value = value;
  }

  /**
   * Catches every throwable and rethrows it unchanged, so checked exceptions from the nested calls
   * still escape though none is declared.
   */
  public void deserialize(DataInputStream in) {
    try {
      int size = in.readInt();
      if (size < 0) {
        throw new KSerialException("Invalid hashtable size");
      }
      // The table is replaced only after the size check passes. A key repeated in the stream
      // overwrites the earlier entry, so the later value wins.
      this._value = new Hashtable();

      KSerializable key, value;
      for (int i = 0; i < size; i++) {
        key = (KSerializable) byteToClass(in.readByte()).newInstance();
        key.deserialize(in);
        value = (KSerializable) byteToClass(in.readByte()).newInstance();
        value.deserialize(in);
        this._value.put(key, value);
      }
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public Hashtable getValue() {
    return _value;
  }

  public void serialize(DataOutputStream out) throws IOException,
      KSerialException {
    // Entries go out in the table's enumeration order, and deserialize does not rely on that
    // order.
    out.writeInt(_value.size());
    for (Enumeration en = _value.keys(); en.hasMoreElements(); ) {
      KSerializable key = (KSerializable) en.nextElement();
      out.writeByte(classToByte(key.getClass()));
      key.serialize(out);
      KSerializable value = (KSerializable) _value.get(key);
      out.writeByte(classToByte(value.getClass()));
      value.serialize(out);
    }
  }

  public String toString() {
    return _value.toString();
  }

  public static Class _class;

  static {
    _class = KHashtable.class;
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
