/*
 * Callbacks that ClearableAutoCompleteTextView calls after it shows or hides its suggestion
 * drop-down.
 */
package com.braroto.login.maps.views;

public interface ShowHideDropDownListener {
    void onHideDropDown();
    void onShowDropDown();
}
