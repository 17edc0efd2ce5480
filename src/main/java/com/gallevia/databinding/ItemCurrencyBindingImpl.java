/*
 * Fills one currency row from a Currency. The code goes to imgCuentaTarjeta through a shared
 * binding adapter, and the description goes to a TextView without an id. No fields are observed,
 * so only setCurrency and invalidateAll mark the binding dirty. executeBindings then takes and
 * clears the flags under the lock and writes both views.
 */
package com.gallevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallevia.BR;
import com.gallevia.R;

public class ItemCurrencyBindingImpl extends ItemCurrencyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image container has an id mapping, at slot 3. Slots 0 to 2 (the root,
        // imgCuentaTarjeta and the description text) are found by their binding tags, which the
        // constructor clears.
        sViewsWithIds.put(R.id.ly_image_container, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields: Currency is read as a plain value and never registered for
        // change notifications, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.currencyContainer.setTag(null);
        this.imgCuentaTarjeta.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-refresh bit. It lies inside the 0x3 mask, so both views
                // are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currency == variableId) {
            setCurrency((com.gallevia.domain.common.model.Currency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrency(@Nullable com.gallevia.domain.common.model.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // Example: the flags go from 0 to 0x1. Since 0x1 & 0x3 is nonzero, the next
            // executeBindings re-reads the code and description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currency);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the same lock used by the setter means a setCurrency that
            // arrives during binding leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String currencyDescription = null;
        java.lang.String currencyCode = null;
        com.gallevia.domain.common.model.Currency currency = mCurrency;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null currency both values stay null, and null is still passed to the
                // adapter and to setText; the update is not skipped.
                if (currency != null) {
                    // read currency.description
                    currencyDescription = currency.getDescription();
                    // read currency.code
                    currencyCode = currency.getCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written in the same step and under the same mask, so the code and
            // description always come from the same Currency.
            com.gallevia.presentation.common.adapter.BindingAdapters.setCurrentCurrency(this.imgCuentaTarjeta, currencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currencyDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): null
    flag mapping end*/
}
