/*
 * Callback interface telling an implementer which tab position was selected.
 */
package com.elroro.screen.activity.base.interfaces;

public interface TabChangedListener {

    void onTabSelected(int position);
}
