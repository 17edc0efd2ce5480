package com.talratia.tas;

/**
 * Out-parameter for a TAS_OBJECT: native code writes the new handle into the array.
 */
public final class TAS_OBJECT_REF {
  public transient long[] handle = { 0 };

  public long[] getHandleArray() {
    return handle;
  }

  public TAS_OBJECT get_value() {
    return new TAS_OBJECT(handle[0]);
  }
}
