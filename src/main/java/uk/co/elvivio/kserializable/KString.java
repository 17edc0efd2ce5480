package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Text value, written as DataOutputStream.writeUTF does: a 2-byte length, then modified UTF-8.
 * Tables use it as their key type, so it is equal and hashes by value.
 */
public class KString extends KSerializable {

  public String _value = null;

  public KString() {
  }

  public KString(String value) {
    _value = value;
  }

  public void deserialize(DataInputStream in) throws IOException {
    this._value = in.readUTF();
  }

  /**
   * Compares the strings, so both sides must have a value set.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof KString)) {
      return false;
    }
    KString oth = (KString) obj;
    return oth.getValue().equals(this.getValue());
  }

  public String getValue() {
    return _value;
  }

  /**
   * Matches equals, since equal strings share String's hash.
   */
  public int hashCode() {
    return _value.hashCode();
  }

  public void serialize(DataOutputStream out) throws IOException {
    out.writeUTF(_value);
  }

  public String toString() {
    return _value;
  }

  public static Class _class;

  static {
    _class = KString.class;
  }
}
