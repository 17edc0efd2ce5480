/*
 * Wraps an Integer written as four big-endian bytes by DataOutputStream, with equals and hashCode
 * based on the int value so instances work as hashtable keys.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class KInt extends KSerializable {

  public Integer _value = null;

  public KInt() {
  }

  public KInt(int value) {
    _value = new Integer(value);
  }

  public KInt(Integer value) {
    _value = value;
  }

  public void deserialize(DataInputStream in) throws IOException {
    this._value = new Integer(in.readInt());
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof KInt)) {
      return false;
    }
    KInt oth = (KInt) obj;
    // Compares unboxed values, since two distinct Integer objects holding the same number would
    // fail a reference check.
    if (oth.getValue().intValue() != this.getValue().intValue()) {
      return false;
    }
    return true;
  }

  public Integer getValue() {
    return _value;
  }

  public int hashCode() {
    return _value.hashCode();
  }

  public void serialize(DataOutputStream out) throws IOException {
    // Unboxes the field, and deserialize reads back exactly these four bytes.
    out.writeInt(_value);
  }

  public String toString() {
    return _value.toString();
  }

  public static Class _class;

  static {
    _class = KInt.class;
  }
}
