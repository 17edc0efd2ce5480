package com.talratia.tas;

/**
 * Result block filled in by native code (passed as pointer and object).
 */
public final class TAS_BEHAVE_SCORE {
  public transient long cPtr;

  public static long refToLong(TAS_BEHAVE_SCORE obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
}
