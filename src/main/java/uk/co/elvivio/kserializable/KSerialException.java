package uk.co.elvivio.kserializable;

/**
 * Checked error raised for negative sizes and unknown markers or classes.
 */
public class KSerialException extends Exception {

  public KSerialException() {
    super();
  }

  public KSerialException(String msg) {
    super(msg);
  }
}
