package com.talratia.tas;

/**
 * Client identification handed to the native init/start call (passed as pointer and object).
 */
public final class StatusArguments {
  public transient long cPtr;
  public String clientId;
  public String clientKey;
  public String vendorId;
  public String comment;

  public static long getCPtr(StatusArguments obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void setClientId(String clientId) { this.clientId = clientId; }
  public void setClientKey(String clientKey) { this.clientKey = clientKey; }
  public void setVendorId(String vendorId) { this.vendorId = vendorId; }
  public void setComment(String comment) { this.comment = comment; }
}
