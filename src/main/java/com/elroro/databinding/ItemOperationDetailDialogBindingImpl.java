/*
 * Implements the item_operation_detail_dialog binding: an OperationDetailModel supplies an icon
 * resource, header and value texts, and a line flag. The line flag switches the row between two
 * looks: either the plain view in slot 4 shows alone, or the header and value texts show while
 * that view is hidden. setOperationDetail records dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock, then rewrites every bound view
 * when 0x1 or the full-rebind bit 0x2 is set.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;

public class ItemOperationDetailDialogBindingImpl extends ItemOperationDetailDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views. mapBindings fills five slots: 0 is the root LinearLayout, 1 the
     * icon, 2 the header, 3 the value and 4 a plain View.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView4;

    public ItemOperationDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemOperationDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each bound view; setRootTag then links
        // this binding to the root view.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvHeader.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces the all-ones start value before the
                // first executeBindings.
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
        // Only operationDetail is accepted; any other id returns false.
        if (BR.operationDetail == variableId) {
            setOperationDetail((com.elroro.coreui.widgets.operationsuccess.OperationDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperationDetail(@Nullable com.elroro.coreui.widgets.operationsuccess.OperationDetailModel OperationDetail) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mOperationDetail = OperationDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operationDetail);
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
        java.lang.Boolean operationDetailLine = null;
        int androidxDatabindingViewDataBindingSafeUnboxOperationDetailIcon = 0;
        com.elroro.coreui.widgets.operationsuccess.OperationDetailModel operationDetail = mOperationDetail;
        int mboundView4AndroidViewViewVISIBLEViewGONE = 0;
        int tvHeaderAndroidViewViewGONEViewVISIBLE = 0;
        java.lang.String operationDetailHeader = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOperationDetailLine = false;
        java.lang.String operationDetailValue = null;
        java.lang.Integer operationDetailIcon = null;

        // A null model leaves every read value null. safeUnbox then yields false for line and 0
        // for the icon, which selects the header-and-value look with null texts.
        if ((dirtyFlags & 0x3L) != 0) {

                if (operationDetail != null) {
                    // read operationDetail.line
                    operationDetailLine = operationDetail.getLine();
                    // read operationDetail.value
                    operationDetailValue = operationDetail.getValue();
                    // read operationDetail.icon
                    operationDetailIcon = operationDetail.getIcon();
                    // read operationDetail.header
                    operationDetailHeader = operationDetail.getHeader();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(operationDetailLine)
                androidxDatabindingViewDataBindingSafeUnboxOperationDetailLine = androidx.databinding.ViewDataBinding.safeUnbox(operationDetailLine);
                // read androidx.databinding.ViewDataBinding.safeUnbox(operationDetailIcon)
                androidxDatabindingViewDataBindingSafeUnboxOperationDetailIcon = androidx.databinding.ViewDataBinding.safeUnbox(operationDetailIcon);
            // These bits mark which branch of the line flag was taken, in the local snapshot only.
            // mDirtyFlags was already cleared and is not changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxOperationDetailLine) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(operationDetailLine) ? View.VISIBLE : View.GONE
                mboundView4AndroidViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxOperationDetailLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(operationDetailLine) ? View.GONE : View.VISIBLE
                tvHeaderAndroidViewViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxOperationDetailLine) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: line = true makes slot 4 VISIBLE and makes tvHeader and tvValue GONE; line =
        // false or null gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivIcon.setImageResource(androidxDatabindingViewDataBindingSafeUnboxOperationDetailIcon);
            this.mboundView4.setVisibility(mboundView4AndroidViewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, operationDetailHeader);
            this.tvHeader.setVisibility(tvHeaderAndroidViewViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, operationDetailValue);
            // tvValue reuses tvHeader's visibility value, so the two texts are always shown or
            // hidden together.
            this.tvValue.setVisibility(tvHeaderAndroidViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operationDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): operationDetail.line FALSE
        flag 3 (0x8L): operationDetail.line TRUE
        flag mapping end*/
}
