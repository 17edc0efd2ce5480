/*
 * Provides an auto-complete text field with a clear button drawn as its right compound drawable.
 * Every constructor calls setupClearButton, which places the icon and installs a touch listener.
 * When a finger lifts over the icon's area, that listener calls the current clear listener and
 * sets the cleared flag. Opening and closing of the suggestion list is reported to an optional
 * ShowHideDropDownListener after the default behavior runs. Chosen OficinaClusterItem suggestions
 * appear in the field by name.
 */
package com.pelsanix.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;

public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public ShowHideDropDownListener hideShowDropDownListener;
    /**
     * Set to true after each tap on the clear button; this class never sets it back to false.
     */
    public boolean               cleared                 = false;
    /**
     * The default action empties the text. setOnClearListener can replace it, and the replacement
     * then decides whether the text is cleared at all.
     */
    public OnClearListener       defaultClearListener    = new OnClearListener() {
        public void onClear() {
            ClearableAutoCompleteTextView.this.setText("");
        }
    };
    public OnClearListener       onClearListener         = this.defaultClearListener;
    /**
     * Loaded in a field initializer, which runs before each constructor body, so the icon already
     * exists when setupClearButton uses it.
     */
    public Drawable              imgClearButton          = this.getResources().getDrawable(R.drawable.ic_content_remove);

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        this.setupClearButton();
    }

    public static OnClearListener getOnClearListener(ClearableAutoCompleteTextView view) {
        return view.onClearListener;
    }

    /**
     * For OficinaClusterItem suggestions the field shows getName; other objects fall back to the
     * superclass conversion.
     */
    public CharSequence convertSelectionToString(Object selection) {
        return selection != null && selection instanceof OficinaClusterItem ? ((OficinaClusterItem) selection).getName() : super.convertSelectionToString(selection);
    }

    /**
     * The listener is told after the superclass has closed the list, and only when a listener is
     * set.
     */
    public void dismissDropDown() {
        super.dismissDropDown();
        if (this.getHideShowDropDownListener() != null) {
            this.getHideShowDropDownListener().onHideDropDown();
        }

    }

    public ShowHideDropDownListener getHideShowDropDownListener() {
        return this.hideShowDropDownListener;
    }

    /**
     * Removes all compound drawables. The touch listener then finds no right drawable and ignores
     * taps until showClearButton runs again.
     */
    public void hideClearButton() {
        this.setCompoundDrawables(null, null, null, null);
    }

    public void setHideShowDropDownListener(ShowHideDropDownListener hideShowDropDownListener) {
        this.hideShowDropDownListener = hideShowDropDownListener;
    }

    /**
     * Only swaps the stored icon: the new one is drawn on the next showClearButton, while the tap
     * hit test uses its width at once.
     */
    public void setImgClearButton(Drawable imgClearButton) {
        this.imgClearButton = imgClearButton;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    /**
     * Writes the same field as setHideShowDropDownListener.
     */
    public void setOnShowHideDropDownListener(ShowHideDropDownListener hideShowDropDownListener) {
        this.hideShowDropDownListener = hideShowDropDownListener;
    }

    public void showClearButton() {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, this.imgClearButton, null);
    }

    public void showDropDown() {
        super.showDropDown();
        if (this.getHideShowDropDownListener() != null) {
            this.getHideShowDropDownListener().onShowDropDown();
        }

    }

    public void setupClearButton() {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, this.imgClearButton, null);
        this.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // Right compound drawable is the clear button; react on ACTION_UP inside its area
                if (ClearableAutoCompleteTextView.this.getCompoundDrawables()[2] == null) {
                    return false;
                } else if (event.getAction() != 1) {
                    return false;
                } else {
                    // The hit area is the strip right of width minus right padding minus icon
                    // width. For example, with width 400, padding 16 and a 48-pixel icon, only
                    // taps with x above 336 clear.
                    if (event.getX() > (float) (ClearableAutoCompleteTextView.this.getWidth() - ClearableAutoCompleteTextView.this.getPaddingRight() - ClearableAutoCompleteTextView.this.imgClearButton.getIntrinsicWidth())) {
                        ClearableAutoCompleteTextView.getOnClearListener(ClearableAutoCompleteTextView.this).onClear();
                        ClearableAutoCompleteTextView.this.cleared = true;
                    }

                    // Returning false lets the view's own touch handling still run, so the same
                    // tap also reaches the text field.
                    return false;
                }
            }
        });
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setupClearButton();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupClearButton();
    }

    public static interface OnClearListener {
        void onClear();
    }

}
