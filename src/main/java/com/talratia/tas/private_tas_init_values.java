package com.talratia.tas;

/**
 * Optional init values for the native init call; its fields live on the native side.
 */
public final class private_tas_init_values {
  public transient long cPtr;

  public static long getCPtr(private_tas_init_values obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
}
