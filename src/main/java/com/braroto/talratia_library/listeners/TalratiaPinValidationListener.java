/*
 * A single callback, onFinish, that is handed a PIN string.
 */
package com.braroto.talratia_library.listeners;

public interface TalratiaPinValidationListener {

  void onFinish(final String pin);

}
