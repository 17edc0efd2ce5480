/*
 * Mutable holder of four client identification strings with getters and setters. Nothing validates
 * them, so any field stays null until it is set. StatusArguments carries the same four fields.
 */
package com.talratia.tas;

/**
 * Identifies the client application to the SDK.
 */
public class TAS_CLIENT_INFO {
  public String clientId;
  public String clientKey;
  public String vendorId;
  public String comment;

  public String getClientId() { return clientId; }
  public void setClientId(String clientId) { this.clientId = clientId; }
  public String getClientKey() { return clientKey; }
  public void setClientKey(String clientKey) { this.clientKey = clientKey; }
  public String getVendorId() { return vendorId; }
  public void setVendorId(String vendorId) { this.vendorId = vendorId; }
  public String getComment() { return comment; }
  public void setComment(String comment) { this.comment = comment; }
}
