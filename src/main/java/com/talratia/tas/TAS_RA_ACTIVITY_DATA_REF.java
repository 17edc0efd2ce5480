package com.talratia.tas;

/**
 * Out-parameter for a TAS_RA_ACTIVITY_DATA: native code writes the new handle into the array.
 */
public final class TAS_RA_ACTIVITY_DATA_REF {
  public transient long[] handle = { 0 };

  public long[] getHandleArray() {
    return handle;
  }

  public TAS_RA_ACTIVITY_DATA get_value() {
    return new TAS_RA_ACTIVITY_DATA(handle[0]);
  }
}
