package com.talratia.tas;

/**
 * Out-parameter for a string read back from the SDK.
 */
public final class TAS_STRING_REF {
  public String value;

  public String get_value() {
    return value;
  }

  public void set_value(String value) {
    this.value = value;
  }
}
