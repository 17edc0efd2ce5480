/*
 * Callback pair told when the suggestion list opens or closes.
 */
package com.pelsanix.widgets;

public abstract interface ShowHideDropDownListener {

    public abstract void onHideDropDown();

    public abstract void onShowDropDown();
}
