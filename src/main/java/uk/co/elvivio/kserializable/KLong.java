/*
 * Wraps a Long written as eight big-endian bytes by DataOutputStream, with equals and hashCode
 * based on the long value so instances work as hashtable keys.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class KLong extends KSerializable {

  public Long _value = null;

  public KLong() {
  }

  public KLong(long value) {
    _value = new Long(value);
  }

  public KLong(Long value) {
    _value = value;
  }

  public void deserialize(DataInputStream in) throws IOException {
    this._value = new Long(in.readLong());
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof KLong)) {
      return false;
    }
    KLong oth = (KLong) obj;
    // Compares unboxed values, since two distinct Long objects holding the same number would fail
    // a reference check.
    if (oth.getValue().longValue() != this.getValue().longValue()) {
      return false;
    }
    return true;
  }

  public Long getValue() {
    return _value;
  }

  public int hashCode() {
    return _value.hashCode();
  }

  public void serialize(DataOutputStream out) throws IOException {
    // Unboxes the field, and deserialize reads back exactly these eight bytes.
    out.writeLong(_value);
  }

  public String toString() {
    return _value.toString();
  }

  public static Class _class;

  static {
    _class = KLong.class;
  }
}
