/*
 * A checked exception that carries a message, a cause, or both, so callers must catch or declare
 * it.
 */
package com.elroro.exceptions;

public class AddressNotFoundException extends Exception {

    public AddressNotFoundException(String message) {
        super(message);
    }

    public AddressNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public AddressNotFoundException(Throwable cause) {
        super(cause);
    }

}
