/*
 * Binds a MovementFilterPeriod to a period row: the period's image resource goes to ivPeriod and
 * its name resource goes to tvPeriod. setPeriod or setVariable stores the value, sets a dirty bit
 * and requests a rebind. executeBindings then snapshots and clears the bits under the instance
 * lock before it writes the views. ivPeriodCheck is only located by its id and is never written
 * here.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class ItemMovementsFilterPeriodBindingImpl extends ItemMovementsFilterPeriodBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPeriodCheck, 3);
    }

    public ItemMovementsFilterPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMovementsFilterPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, slot 1 the image and slot 2 the text. A local field
        // count of 0 means no observable fields are watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.ivPeriod.setTag(null);
        this.rlPeriod.setTag(null);
        this.tvPeriod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. It replaces the all-ones start value, so the
                // first executeBindings refreshes every view.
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
        // Only the period variable is accepted; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (BR.period == variableId) {
            setPeriod((com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPeriod(@Nullable com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod Period) {
        this.mPeriod = Period;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.period);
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
            mDirtyFlags = 0;
        }
        int periodIdTextView = 0;
        int periodIimageViewImageResource = 0;
        com.elroro.coreui.widgets.movementfilter.MovementFilterPeriod period = this.mPeriod;

        // Mask 0x3 matches a new period (0x1) or a full rebind (0x2). With a null period, both
        // resource ids stay 0 and are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (period != null) {
                    // read period.name
                    periodIdTextView = period.getName();
                    // read period.imageRes
                    periodIimageViewImageResource = period.getImageRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivPeriod.setImageResource(periodIimageViewImageResource);
            // getName returns an int, so this call uses the resource-id overload of setText.
            this.tvPeriod.setText(periodIdTextView);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): period
        flag 1 (0x2L): null
        flag mapping end*/
}
