/*
 * Holds version numbers and configuration data that native code writes into the fields, which Java
 * then reads through the getters.
 */
package com.talratia.tas;

import java.util.Date;

/**
 * Version block filled in by native code (passed as pointer and object).
 */
public final class TAS_VERSION_INFO {
  /**
   * Address of the native block; transient keeps it out of Java serialization, and refToLong
   * yields 0 for a null object.
   */
  public transient long cPtr;
  public int major;
  public int minor;
  public int build;
  public int apiLevel;
  public int confVer;
  public Date confLastUpdated;

  public static long refToLong(TAS_VERSION_INFO obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public int getMajor() { return major; }
  public int getMinor() { return minor; }
  public int getBuild() { return build; }
  public int getApiLevel() { return apiLevel; }
  public int getConfVer() { return confVer; }
  public Date getConfLastUpdated() { return confLastUpdated; }
}
