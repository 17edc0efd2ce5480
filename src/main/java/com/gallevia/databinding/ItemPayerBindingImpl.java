/*
 * Copies a PayerVO's name and relation into two text views and passes the name to
 * BindingAdapters.sourceInitials. setPayer stores the payer, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2 and does the same. executeBindings later reads and clears
 * the flags under the object lock and, if either bit is set, writes all three views. mDirtyFlags
 * is the state these calls share, always accessed inside synchronized(this).
 */
package com.gallevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallevia.BR;
import com.gallevia.presentation.common.adapter.BindingAdapters;
import com.gallevia.presentation.transfer.model.PayerVO;

public class ItemPayerBindingImpl extends ItemPayerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public ItemPayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers every bound view; with sViewsWithIds null, all four are located
        // through their binding tags and collected into the array for the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Index 0 is the root LinearLayout and index 1 the
        // initials TextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings read, so the views are left with no tag.
        this.currencyContainer.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSourceInitials.setTag(null);
        setRootTag(root);
        // Must follow the field assignments because it requests a rebind that writes into those
        // views; it also replaces the all-ones initial value of mDirtyFlags with 2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces a full rebind, because executeBindings tests the mask 0x3.
                mDirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only BR.payer is accepted; any other id returns false, and a value that is not a PayerVO
        // throws ClassCastException at the cast.
        if (BR.payer == variableId) {
            setPayer((PayerVO) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setPayer(@Nullable PayerVO Payer) {
        this.mPayer = Payer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing BR.payer are told of the change before the views are refreshed by
        // the pending rebind.
        notifyPropertyChanged(BR.payer);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the same lock that reads them, so a setPayer racing
            // with this pass sets 0x1 again and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        String payerName = null;
        PayerVO payer = mPayer;
        String payerRelation = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null payer, name and relation stay null, so both texts are set to null and
                // sourceInitials receives null.
                if (payer != null) {
                    // read payer.name
                    payerName = payer.getName();
                    // read payer.relation
                    payerRelation = payer.getRelation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, payerName);
            TextViewBindingAdapter.setText(this.mboundView3, payerRelation);
            BindingAdapters.sourceInitials(this.tvSourceInitials, payerName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payer
        flag 1 (0x2L): null
    flag mapping end*/
}
