/*
 * Extends the AppCompat auto-complete text field with a tappable clear icon drawn as its right
 * compound drawable, and with hooks around the suggestion drop-down. Each constructor loads the
 * default icon and then calls setupClearButton, which places the icon and installs a touch
 * listener. When a finger lifts over the icon, the listener runs onClearListener, which by default
 * empties the text, and sets cleared. showDropDown and dismissDropDown tell the optional
 * ShowHideDropDownListener after the superclass acts, and convertSelectionToString fills the field
 * with the name of an OficinaClusterItem suggestion.
 */
package com.braroto.login.maps.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;

public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {


    public Drawable imgClearButton;
    /**
     * Becomes true when the clear icon handles a tap; nothing in this class sets it back to false.
     */
    public boolean cleared = false;
    /**
     * Default clear action, used until setOnClearListener replaces it: empties the field's text.
     */
    public OnClearListener defaultClearListener = new OnClearListener() {
		@Override
	    public void onClear() {
            ClearableAutoCompleteTextView.this.setText("");
		}
	};
    public OnClearListener onClearListener = defaultClearListener;
    /**
     * When null, showing and hiding the drop-down just run the superclass code with no callback.
     */
    public ShowHideDropDownListener hideShowDropDownListener;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        // Loaded before setupClearButton so the icon exists when it is placed and when its width
        // is read in the touch test.
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);
        setupClearButton();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);
        setupClearButton();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
    	super(context, attrs);
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);
        setupClearButton();
    }


    /**
     * Places imgClearButton on the right at its intrinsic size and installs the touch listener; a
     * drawable given later through setImgClearButton is not drawn until showClearButton or this
     * method runs again.
     */
    public void setupClearButton() {
        setCompoundDrawablesWithIntrinsicBounds( null, null, imgClearButton, null);

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

	            // Index 2 of the compound drawables is the right one; hideClearButton makes it
	            // null, so taps are ignored while the icon is hidden.
	            if ( ClearableAutoCompleteTextView.this.getCompoundDrawables()[2] == null) {
	                return false;
	            }

	            // Acts only when the finger lifts, so one tap clears once rather than on every
	            // down or move event.
	            if (event.getAction() != MotionEvent.ACTION_UP) {
	                return false;
	            }

	            // Touch landed on the clear button at the right edge
	            if (event.getX() > ClearableAutoCompleteTextView.this.getWidth() - ClearableAutoCompleteTextView.this.getPaddingRight() - imgClearButton.getIntrinsicWidth()) {
                    // Worked example: width 400, right padding 16 and icon width 48 give a
                    // threshold of 336, so a lift at x 350 clears and a lift at x 300 does not.
                    ClearableAutoCompleteTextView.this.onClearListener.onClear();
                    cleared = true;

	            }
	            // Always returns false, so the event still reaches the field's own handling, such
	            // as cursor placement.
	            return false;
            }
        });
    }


    public void hideClearButton() {
        setCompoundDrawables( null, null, null, null);
    }

    public void showClearButton() {
        setCompoundDrawablesWithIntrinsicBounds( null, null, imgClearButton, null);
    }

    public void setOnClearListener (OnClearListener pOnClearListener) {
    	this.onClearListener = pOnClearListener;
    }


    public void setImgClearButton(Drawable pImgClearButton) {
        this.imgClearButton = pImgClearButton;
    }

    /**
     * This setter and setHideShowDropDownListener assign the same field.
     */
    public void setOnShowHideDropDownListener ( ShowHideDropDownListener pHideShowDropDownListener ) {
        this.hideShowDropDownListener = pHideShowDropDownListener;
    }

    public void setHideShowDropDownListener ( ShowHideDropDownListener pHideShowDropDownListener ) {
        this.hideShowDropDownListener = pHideShowDropDownListener;
    }

    public ShowHideDropDownListener getHideShowDropDownListener() {
        return this.hideShowDropDownListener;
    }

    @Override
    public CharSequence convertSelectionToString(Object selectedItem) {
        // A chosen OficinaClusterItem fills the field with getName(); any other item, or null,
        // falls back to the superclass text.
        if (selectedItem!=null && selectedItem instanceof OficinaClusterItem) {
            return ((OficinaClusterItem) selectedItem).getName();
        }else{
            return super.convertSelectionToString(selectedItem);
        }
    }

    @Override
    public void dismissDropDown() {
        // The listener is called only after the superclass has hidden the popup, so it sees the
        // final state.
        super.dismissDropDown();
        if ( this.getHideShowDropDownListener() != null ) {
            this.getHideShowDropDownListener().onHideDropDown();
        }
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
        if ( this.getHideShowDropDownListener() != null ) {
            this.getHideShowDropDownListener().onShowDropDown();
        }
    }



    public interface OnClearListener {
        void onClear();
    }


}
