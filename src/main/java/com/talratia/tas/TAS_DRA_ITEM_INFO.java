package com.talratia.tas;

import java.util.Date;

/**
 * One device risk assessment item, filled in by native code (passed as pointer and object).
 */
public final class TAS_DRA_ITEM_INFO {
  public transient long cPtr;
  public String itemName;
  public int itemValue;
  public String additionalData;
  public Date lastCalculated;

  public static long refToLong(TAS_DRA_ITEM_INFO obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public String getItemName() { return itemName; }
  public int getItemValue() { return itemValue; }
  public String getAdditionalData() { return additionalData; }
  public Date getLastCalculated() { return lastCalculated; }
}
