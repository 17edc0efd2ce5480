/*
 * Wraps a byte array written as a four-byte length and then the raw bytes, with equals and
 * hashCode comparing array contents.
 */
package uk.co.elvivio.kserializable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public class KBinary extends KSerializable {

  public byte[] _value = null;

  public KBinary() {
  }

  public KBinary(byte[] value) {
    _value = value;
  }

  /**
   * Negative lengths are rejected, and the buffer grows from the bytes actually received rather
   * than from the declared length. A length of 20000 is read as 8192, 8192 and 3616 when each read
   * returns in full, and zero skips the loop, giving an empty array.
   */
  public void deserialize(DataInputStream in) throws IOException {
    int len = in.readInt();
    if (len < 0) {
      throw new IOException("Invalid binary length: " + len);
    }
    int chunkSize = Math.min(len, 8192);
    ByteArrayOutputStream buf = new ByteArrayOutputStream(chunkSize);
    byte[] chunk = new byte[chunkSize];
    int remaining = len;
    while (remaining > 0) {
      // A short read is allowed, so the loop subtracts what came back and asks again.
      int read = in.read(chunk, 0, Math.min(remaining, chunk.length));
      if (read < 0) {
        throw new EOFException();
      }
      buf.write(chunk, 0, read);
      remaining -= read;
    }
    this._value = buf.toByteArray();
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof KBinary)) {
      return false;
    }
    KBinary oth = (KBinary) obj;
    return Arrays.equals(oth.getValue(), this.getValue());
  }

  public byte[] getValue() {
    return _value;
  }

  public int hashCode() {
    return Arrays.hashCode(_value);
  }

  public void serialize(DataOutputStream out) throws IOException {
    out.writeInt(_value.length);
    out.write(_value, 0, _value.length);
  }

  public String toString() {
    return "<<binary/" + _value.length + ">>";
  }

  public static Class _class;

  static {
    _class = KBinary.class;
  }
}
