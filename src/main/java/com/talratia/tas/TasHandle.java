/*
 * Carries a native pointer as a long; getCPtr returns 0 for a null handle, the same value the
 * no-argument constructor sets.
 */
package com.talratia.tas;

public final class TasHandle {
  public transient long cPtr;

  public TasHandle(long cPtr) {
    this.cPtr = cPtr;
  }

  public static long getCPtr(TasHandle obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  

  public TasHandle(){ this.cPtr = 0;} 
}
