/*
 * Holds one risk entry: an id, an integer value, an additional string and the date it was
 * calculated.
 */
package com.braroto.talratia_library.wrapper;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable because TalratiaAppProps holds a list of these. value is 0 until it is set.
 */
public class TalratiaRiskItem implements Serializable {

  public String id;
  public int value;
  public String additional;
  /**
   * The setter and getter share the same Date instance, so a change made through either one is
   * seen by the other.
   */
  public Date calcDate;

  public String getAdditional() {
    return additional;
  }

  public Date getCalcDate() {
    return calcDate;
  }

  public String getId() {
    return id;
  }

  public int getValue() {
    return value;
  }

  public void setAdditional(String additional) {
    this.additional = additional;
  }

  public void setCalcDate(Date calcDate) {
    this.calcDate = calcDate;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
