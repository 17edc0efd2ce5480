package com.talratia.tas;

/**
 * Result block filled in by native code (passed as pointer and object).
 */
public final class TAS_RA_RISK_ASSESSMENT {
  public transient long cPtr;

  public static long refToLong(TAS_RA_RISK_ASSESSMENT obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
}
