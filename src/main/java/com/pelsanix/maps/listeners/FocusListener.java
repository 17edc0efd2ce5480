package com.pelsanix.maps.listeners;

/**
 * Listener interface for window focus changes.
 */
public interface FocusListener {
    /**
     * Method for delivery the window focus.
     * @param isFocused {@link Boolean} with the value of the focus.
     */
    void windowsFocusChanged(boolean isFocused);
}
