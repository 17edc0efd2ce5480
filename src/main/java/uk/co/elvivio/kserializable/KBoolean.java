/*
 * Wraps a Boolean written as a single byte, compared and hashed by its primitive value so equal
 * flags match as hashtable keys.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class KBoolean extends KSerializable {

  public Boolean _value = null;

  public KBoolean() {
  }

  public KBoolean(boolean value) {
    _value = new Boolean(value);
  }

  public KBoolean(Boolean value) {
    _value = value;
  }

  /**
   * Reads the one byte written by serialize, and DataInputStream treats any nonzero byte as true.
   */
  public void deserialize(DataInputStream in) throws IOException {
    this._value = new Boolean(in.readBoolean());
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof KBoolean)) {
      return false;
    }
    KBoolean oth = (KBoolean) obj;
    // Compares unboxed values, since two distinct Boolean objects holding the same flag would fail
    // a reference check.
    if (oth.getValue().booleanValue() != this.getValue().booleanValue()) {
      return false;
    }
    return true;
  }

  public Boolean getValue() {
    return _value;
  }

  /**
   * Delegates to Boolean, so values that equals judges equal share a hash code.
   */
  public int hashCode() {
    return _value.hashCode();
  }

  public void serialize(DataOutputStream out) throws IOException {
    out.writeBoolean(_value);
  }

  public String toString() {
    return _value.toString();
  }

  public static Class _class;

  static {
    _class = KBoolean.class;
  }
}
