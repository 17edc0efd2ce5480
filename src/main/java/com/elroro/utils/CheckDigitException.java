package com.elroro.utils;

/**
 * Error en el código introducido.
 *
 */
public class CheckDigitException extends Exception {

    /**
     * Checked exception, so callers must catch or declare it; the message is the only detail it
     * carries.
     */
    public CheckDigitException(String msg) {
        super(msg);
    }

}
