/*
 * Static helpers that build confirmation rows in code and append them to the end of a caller's
 * vertical LinearLayout, so rows appear in call order. Every label/value variant goes through
 * row(). The variants differ only in whether the value is bold and which icon, if any, comes
 * before the texts. The separator and header helpers each add a single view.
 */
package com.elroro.screen.util;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroro.R;

/**
 * Appends the rows of a confirmation screen (label and value, amount, icon, info, separator,
 * header) to a vertical LinearLayout.
 */
public class ScreenUtil {

	/**
	 * Plain row with no icon and a regular value; addNewInfoValueWithOutIcon builds the same row.
	 */
	public static void addNewLabelValue(LinearLayout grid, String label, String value) {
		grid.addView(row(grid, label, value, false, 0));
	}

	public static void addNewMoneyValue(LinearLayout grid, String label, String value) {
		grid.addView(row(grid, label, value, true, 0));
	}

	public static void addNewIconValue(LinearLayout grid, String label, String value, int drawable) {
		grid.addView(row(grid, label, value, false, drawable));
	}

	/**
	 * The icon is always ic_check_off.
	 */
	public static void addNewInfoValue(LinearLayout grid, String label, String value) {
		grid.addView(row(grid, label, value, false, R.drawable.ic_check_off));
	}

	public static void addNewInfoValueWithOutIcon(LinearLayout grid, String label, String value) {
		grid.addView(row(grid, label, value, false, 0));
	}

	public static void addNewSeparatorLine(LinearLayout grid) {
		View line = new View(grid.getContext());
		line.setBackgroundResource(R.color.braroto_gray_xlight);
		// Full width, 2 pixels tall.
		grid.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
	}

	public static void addHeaderValue(LinearLayout grid, String label) {
		TextView header = new TextView(grid.getContext());
		header.setText(label);
		header.setTypeface(header.getTypeface(), Typeface.BOLD);
		grid.addView(header);
	}

	/**
	 * An icon row (drawable > 0) puts the icon before the texts; a money row shows its value in bold.
	 */
	private static View row(LinearLayout grid, String label, String value, boolean bold, int drawable) {
		// A new LinearLayout is horizontal by default, so the icon lands left of the text column.
		LinearLayout row = new LinearLayout(grid.getContext());
		// Drawable 0 means no icon; resource ids are positive, so any real drawable passes.
		if (drawable > 0) {
			ImageView icon = new ImageView(grid.getContext());
			icon.setImageResource(drawable);
			// 64x64 raw pixels, not dp.
			row.addView(icon, new LinearLayout.LayoutParams(64, 64));
		}
		// Vertical, so the label sits above the value.
		LinearLayout texts = new LinearLayout(grid.getContext());
		texts.setOrientation(LinearLayout.VERTICAL);
		TextView tvLabel = new TextView(grid.getContext());
		tvLabel.setText(label);
		TextView tvValue = new TextView(grid.getContext());
		tvValue.setText(value);
		if (bold) {
			tvValue.setTypeface(tvValue.getTypeface(), Typeface.BOLD);
		}
		texts.addView(tvLabel);
		texts.addView(tvValue);
		row.addView(texts);
		return row;
	}
}
