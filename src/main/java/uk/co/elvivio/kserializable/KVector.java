/*
 * Wraps a Vector of KSerializable elements, written as an element count and then a marker byte and
 * payload for each element in order. Deserialize creates each element from its marker and lets it
 * read its own bytes, so nested containers recurse.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class KVector extends KSerializable {

  public Vector _value = null;

  public KVector() {
  }

  public KVector(Vector value) {
    _value = value;
  }

  public void deserialize(DataInputStream in) throws
      IOException, IllegalAccessException, InstantiationException,
      KSerialException {
    int size = in.readInt();
    if (size < 0) {
      throw new KSerialException("Invalid vector size");
    }
    // The new Vector replaces _value only after the size check passes, and a size of zero gives an
    // empty vector.
    _value = new Vector();

    for (int i = 0; i < size; i++) {
      KSerializable obj = (KSerializable) byteToClass(in.readByte()).newInstance();
      obj.deserialize(in);
      _value.addElement(obj);
    }
  }

  public Vector getValue() {
    return _value;
  }

  public void serialize(DataOutputStream out) throws IOException,
      KSerialException {
    out.writeInt(_value.size());
    for (Enumeration en = _value.elements(); en.hasMoreElements(); ) {
      KSerializable obj = (KSerializable) en.nextElement();
      out.writeByte(classToByte(obj.getClass()));
      obj.serialize(out);
    }
  }

  public String toString() {
    return _value.toString();
  }

  public static Class _class;

  static {
    _class = KVector.class;
  }
}
