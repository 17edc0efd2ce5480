package com.talratia.tas;

/**
 * Out-parameter for an int: native code writes the value into the array.
 */
public final class TAS_INT_REF {
  public transient int[] value = { 0 };

  public int[] getValueArray() {
    return value;
  }

  public int get_value() {
    return value[0];
  }
}
