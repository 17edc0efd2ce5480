/*
 * Owns a native allocation at cPtr, which the no-argument constructor obtains, setValue fills and
 * finalize frees through delete.
 */
package com.talratia.tas;

public final class TasNativeObject {
  public transient long cPtr;
  public transient boolean owned;

  public TasNativeObject(long cPtr) {
    owned = true;
    this.cPtr = cPtr;
  }

  private int invoke()
  {
	  return TasNative.l(cPtr, this);
  }

  public static long getCPtr(TasNativeObject obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  
  private TAS_OBJECT getObject()
  {
	 return new TAS_OBJECT(TasNative.e(cPtr, this)); 
  }

  public final void setValue( int value ){   TasNative.l( cPtr, this, value );}
  public final void setValue( TAS_OBJECT object ){   TasNative.l( cPtr, this, object.getHandle() );}
  public TasNativeObject(){ this(TasNative.e()); }
  
  @Override
  public final void finalize() {
    delete();
  }

  /**
   * Frees the native side at most once: owned is cleared first and cPtr is zeroed, so a repeated
   * call does nothing.
   */
  private synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        TasNative.e(cPtr);
      }
      cPtr = 0;
    }
  }
}
