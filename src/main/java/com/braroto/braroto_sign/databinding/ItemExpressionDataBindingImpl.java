/*
 * Fills three TextViews of an expression-data list item from an ExpressionDataVO.
 * setExpressionData stores the item, sets dirty bit 0x1 and requests a rebind, and executeBindings
 * then copies the expression text, description and operation name into the labels. Nothing is
 * observed, so the only triggers are that setter and invalidateAll, which sets bit 0x2.
 */
package com.braroto.braroto_sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.braroto_sign.BR;
import com.braroto.braroto_sign.R;

public class ItemExpressionDataBindingImpl extends ItemExpressionDataBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textView6 and signerList have ids but no expressions. Mapping them to slots 4 and 5 lets
        // mapBindings hand them to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 4);
        sViewsWithIds.put(R.id.signerList, 5);
    }
    /**
     * Bit 0x1 means the item changed and 0x2 means full invalidation. The field holds -1 until the
     * constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemExpressionDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemExpressionDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.expressionsLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.operationDescriptionLabel.setTag(null);
        this.operationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only BR.expressionData; any other id returns false.
        boolean variableSet = true;
        if (BR.expressionData == variableId) {
            setExpressionData((com.braroto.abancasign.presentation.model.ExpressionDataVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed and leaves all three labels with null text on the next pass.
     */
    @Override
    public void setExpressionData(@Nullable com.braroto.abancasign.presentation.model.ExpressionDataVO ExpressionData) {
        this.mExpressionData = ExpressionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expressionData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so an update during binding triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expressionDataExpressionText = null;
        java.lang.String expressionDataOperationName = null;
        java.lang.String expressionDataDescription = null;
        com.braroto.abancasign.presentation.model.ExpressionDataVO expressionData = mExpressionData;

        // 0x3 matches either bit, so a new item or a full invalidation both re-read all three
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {
            if (expressionData != null) {
                // read expressionData.getExpressionText()
                expressionDataExpressionText = expressionData.getExpressionText();
                // read expressionData.getOperationName()
                expressionDataOperationName = expressionData.getOperationName();
                // read expressionData.getDescription()
                expressionDataDescription = expressionData.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each label is written on every pass that reaches here, with null text when the item
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressionsLabel, expressionDataExpressionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operationDescriptionLabel, expressionDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operationName, expressionDataOperationName);
        }
    }
}
