/*
 * Holds device and app properties as public fields with matching getters and setters: a device
 * key, version strings, an API level, a configuration version with its last update date, and a
 * list of risk items. It is Serializable, so the whole object, the list included, can be written
 * out with Java serialization.
 */
package com.braroto.talratia_library.wrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class TalratiaAppProps implements Serializable {

  public String deviceKey;
  /**
   * Versions and the API level are kept as strings, so nothing here compares them numerically.
   */
  public String majorVersion;
  public String minorVersion;
  public String build;
  public String apiLevel;
  public String configurationVersion;
  /**
   * The getter returns this same Date instance, so a caller that changes it also changes the
   * stored value.
   */
  public Date lastConfUpdateDate;
  /**
   * Typed as ArrayList, which is Serializable, unlike the List interface. Its elements must be
   * Serializable too, as TalratiaRiskItem is.
   */
  public ArrayList<TalratiaRiskItem> riskItems;

  public String getApiLevel() {
    return apiLevel;
  }

  public String getBuild() {
    return build;
  }

  public String getConfigurationVersion() {
    return configurationVersion;
  }

  /**
   * EvaluacionRiesgoModelAction sends this value as TALRATIA_DEVICE_ID.
   */
  public String getDeviceKey() {
    return deviceKey;
  }

  public Date getLastConfUpdateDate() {
    return lastConfUpdateDate;
  }

  public String getMajorVersion() {
    return majorVersion;
  }

  public String getMinorVersion() {
    return minorVersion;
  }

  /**
   * Returns the stored list itself, not a copy. It is null until setRiskItems is called, and
   * changes made by the caller show up in this object.
   */
  public ArrayList<TalratiaRiskItem> getRiskItems() {
    return riskItems;
  }

  public void setApiLevel(String apiLevel) {
    this.apiLevel = apiLevel;
  }

  public void setBuild(String build) {
    this.build = build;
  }

  public void setConfigurationVersion(String configurationVersion) {
    this.configurationVersion = configurationVersion;
  }

  public void setDeviceKey(String deviceKey) {
    this.deviceKey = deviceKey;
  }

  public void setLastConfUpdateDate(Date lastConfUpdateDate) {
    this.lastConfUpdateDate = lastConfUpdateDate;
  }

  public void setMajorVersion(String majorVersion) {
    this.majorVersion = majorVersion;
  }

  public void setMinorVersion(String minorVersion) {
    this.minorVersion = minorVersion;
  }

  public void setRiskItems(ArrayList<TalratiaRiskItem> riskItems) {
    this.riskItems = riskItems;
  }
}
