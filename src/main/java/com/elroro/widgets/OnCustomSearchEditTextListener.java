package com.elroro.widgets;

/**
 * Events of a search box: back, the text changing, a search submitted and the text cleared.
 */
public interface OnCustomSearchEditTextListener {
	void onBackClick();

	/**
	 * @param showSearchList whether the list of recent searches should show
	 */
	void onSearchChangeText(boolean showSearchList);

	void onSearchText(String search);

	void onClearText();
}
