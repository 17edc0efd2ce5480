/*
 * Base type for the wrappers, defining the serialize and deserialize pair that each subclass
 * implements and the one-byte type markers that containers write before every element. byteToClass
 * and classToByte are inverses over the seven marker values, which lets a reader create an empty
 * instance of the right class before calling its deserialize.
 */
package uk.co.elvivio.kserializable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public abstract class KSerializable implements Serializable {

  public static final long serialVersionUID = -2829875998283501126L;

  public abstract void deserialize(DataInputStream in) throws
      IOException, IllegalAccessException, InstantiationException,
      KSerialException;

  public abstract void serialize(DataOutputStream out) throws
      IOException, KSerialException;

  /**
   * Maps a marker to its wrapper class, for example 3 to KInt. Zero, a negative value or anything
   * above seven throws KSerialException.
   */
  public static Class byteToClass(byte marker) throws KSerialException {
    switch (marker) {
      case KBOOLEAN:
        return KBoolean._class;
      case KHASHTABLE:
        return KHashtable._class;
      case KINT:
        return KInt._class;
      case KLONG:
        return KLong._class;
      case KSTRING:
        return KString._class;
      case KVECTOR:
        return KVector._class;
      case KBINARY:
        return KBinary._class;
      default:
        throw new KSerialException("Invalid marker, class not found");
    }
  }

  /**
   * Compares exact Class identity, so a subclass of a wrapper has no marker and throws.
   */
  public static byte classToByte(Class cl) throws KSerialException {
    if (cl == KBoolean._class) return KBOOLEAN;
    if (cl == KHashtable._class) return KHASHTABLE;
    if (cl == KInt._class) return KINT;
    if (cl == KLong._class) return KLONG;
    if (cl == KString._class) return KSTRING;
    if (cl == KVector._class) return KVECTOR;
    if (cl == KBinary._class) return KBINARY;
    throw new KSerialException("Invalid class, marker not found");
  }

  // Type markers written before each serialized element.
  private static final byte KBOOLEAN = 1;
  private static final byte KHASHTABLE = 2;
  private static final byte KINT = 3;
  private static final byte KLONG = 4;
  private static final byte KSTRING = 5;
  private static final byte KVECTOR = 6;
  private static final byte KBINARY = 7;
}
