package com.talratia.tas;

/**
 * In/out long, used for buffer capacities.
 */
public final class TAS_LONG_REF {
  public long value;

  public long get_value() {
    return value;
  }

  public void set_value(long value) {
    this.value = value;
  }
}
