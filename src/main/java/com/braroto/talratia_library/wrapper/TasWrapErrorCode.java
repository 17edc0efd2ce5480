/*
 * Names integer error codes and gives each a description. SUCCESS is 0, the negative codes run
 * from -1 to -18, and the codes from 1000 up form a separate group. tas2wrapCode scans the values
 * in declaration order and returns the first constant with a matching code, falling back to
 * SUCCESS when none matches.
 */
package com.braroto.talratia_library.wrapper;

public enum TasWrapErrorCode {
  SUCCESS(0, "Success"),
  GENERAL_ERROR(-1, "General Error"),
  INTERNAL_ERROR(-2, "Internal Error"),
  WRONG_ARGUMENTS(-3, "Wrong Arguments"),
  DRA_ITEM_NOT_FOUND(-4, "DRA Item Not Found"),
  NO_POLLING(-5, "Tried to use polling when configured to non-polling"),
  TIMEOUT(-6, "Timeout"),
  NOT_INITIALIZED(-7, "A component has not been initialized or configured "),
  UNAUTHORIZED(-8, "Unauthorized"),
  ALREADY_INITIALIZED(-9, "Tas API Already initialized"),
  ARCH_NOT_SUPPORTED(-10, "Device's architecture is not supported"),
  RESULT_INTERNAL_EXCEPTION(-11, "Internal exception occurred"),
  RESULT_INCORRECT_SETUP(-12, "Could not initialize: requested operating mode's requirements were not fulfilled"),
  INSUFFICIENT_PERMISSIONS(-13, "Required permissions are not granted by the user"),
  MISSING_PERMISSIONS_IN_FOLDER(-14, "Missing permissions in the sdk folder"),
  RESULT_DISABLED_BY_CONFIGURATION(-15, "Could not initialize: disabled by configuration"),
  RESULT_NETWORK_ERROR(-16, "Network Error"),
  RESULT_CONNECTION_INTERNAL_TIMEOUT(-17, "Connection internal timeout"),
  RESULT_PINPOINT_CERTIFICATE_PROBLEM(-18, "Pinpoint certificate problem"),


  TAS_NOT_INITIALIZED(1000, "Tas API was not initialized"),
  TAS_DRA_NOT_INITIALIZED(1001, "Tas Risk assessment object was not initialized"),
  TAS_INVALID_PARAMETER(1002, "Invalid method parameter(s)"),

  /**
   * EXCEPTION shares code 1002 with TAS_INVALID_PARAMETER, which is declared first, so
   * tas2wrapCode(1002) returns TAS_INVALID_PARAMETER and never EXCEPTION.
   */
  EXCEPTION(1002, "Exception in code"),
  ;


  public final int tasErrorCode;
  public final String tasErrorDesc;

  TasWrapErrorCode(final int tasErrorCode, final String tasErrorDesc) {
    this.tasErrorCode = tasErrorCode;
    this.tasErrorDesc = tasErrorDesc;
  }

  public static TasWrapErrorCode tas2wrapCode(int errCode){

    // An unlisted code falls through to this value. For example, tas2wrapCode(42) matches nothing
    // and returns SUCCESS.
    TasWrapErrorCode ret = SUCCESS;

    for(TasWrapErrorCode item : TasWrapErrorCode.values()){
      if(item.getTasCode() == errCode){
        ret = item;
        break;
      }
    }

    return ret;
  }

  public int getTasCode() {
    return tasErrorCode;
  }

  public String getTasErrorDesc() {
    return tasErrorDesc;
  }

  @Override
  public String toString() {
    // This gives, for example, TasWrapErrorCode{tasErrorCode=-6, tasErrorDesc='Timeout'} instead
    // of the constant name, so code that needs the identifier must use name().
    return "TasWrapErrorCode{" +
            "tasErrorCode=" + tasErrorCode +
            ", tasErrorDesc='" + tasErrorDesc + '\'' +
            '}';
  }
}
