package com.talratia.tas;

/**
 * Data block exchanged with the external network callback (see TasCallbacks); its fields live on
 * the native side.
 */
public final class TAS_EXTERNAL_NET_CALLBACK_INPUTS {
  public transient long cPtr;
}
