package com.talratia.tas;

/**
 * Opaque SDK object (session, risk assessment, ATO) as the handle the native side hands out.
 */
public final class TAS_OBJECT {
  public transient long cPtr;

  public TAS_OBJECT(long cPtr) {
    this.cPtr = cPtr;
  }

  public long getHandle() {
    return cPtr;
  }
}
