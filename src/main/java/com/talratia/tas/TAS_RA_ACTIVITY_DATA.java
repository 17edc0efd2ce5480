package com.talratia.tas;

/**
 * Handle of a risk-assessment activity data block.
 */
public final class TAS_RA_ACTIVITY_DATA {
  public transient long cPtr;

  public TAS_RA_ACTIVITY_DATA(long cPtr) {
    this.cPtr = cPtr;
  }

  public long getHandle() {
    return cPtr;
  }
}
