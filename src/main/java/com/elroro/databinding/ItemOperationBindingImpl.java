/*
 * Implements the item_operation binding: an OperationModel supplies the icon resource, the icon
 * background and the name text, and an OperationClickHandler receives clicks on the whole row.
 * Setters record dirty bits (0x1 operation, 0x2 handler, 0x4 full rebind) and request a rebind,
 * and executeBindings applies only the parts whose bits are set. One click listener is attached on
 * a full bind. It looks up the current handler and operation on each click, so swapping either one
 * later needs no new listener.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;

public class ItemOperationBindingImpl extends ItemOperationBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views. mapBindings fills three slots: 0 is the root LinearLayout, 1 the
     * icon and 2 the text.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ItemOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivOperationIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOperationText.setTag(null);
        setRootTag(root);
        // Forwards clicks to _internalCallbackOnClick with source id 1. It is built before
        // invalidateAll so that the first executeBindings can attach it.
        mCallback4 = new com.elroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Accepts operation and handler. Any other id returns false and leaves the state
        // unchanged.
        if (BR.operation == variableId) {
            setOperation((com.elroro.coreui.widgets.operations.OperationModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.elroro.coreui.widgets.operations.OperationClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperation(@Nullable com.elroro.coreui.widgets.operations.OperationModel Operation) {
        this.mOperation = Operation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operation);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.elroro.coreui.widgets.operations.OperationClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x2 is set, and executeBindings tests 0x5 and 0x4. Since 0x2 & 0x5 == 0 and
            // 0x2 & 0x4 == 0, a handler change alone updates no views; the next click simply reads
            // the new mHandler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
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
        com.elroro.coreui.widgets.operations.OperationClickHandler handler = mHandler;
        java.lang.Integer operationIconValue = null;
        android.graphics.drawable.Drawable operationBackground = null;
        java.lang.String operationOperationName = null;
        com.elroro.coreui.widgets.operations.OperationModel operation = mOperation;
        int androidxDatabindingViewDataBindingSafeUnboxOperationIcon = 0;

        // Mask 0x5 matches a new operation or a full rebind. A null operation leaves the icon
        // Integer null, which safeUnbox turns into resource 0, and leaves the background and text
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (operation != null) {
                    // read operation.icon
                    operationIconValue = operation.getIcon();
                    // read operation.background
                    operationBackground = operation.getBackground();
                    // read operation.operationName
                    operationOperationName = operation.getOperationName();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(operationIconValue)
            androidxDatabindingViewDataBindingSafeUnboxOperationIcon = androidx.databinding.ViewDataBinding.safeUnbox(operationIconValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivOperationIcon, operationBackground);
            this.ivOperationIcon.setImageResource(androidxDatabindingViewDataBindingSafeUnboxOperationIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperationText, operationOperationName);
        }
        // The listener is set only on a full rebind (0x4), as happens through the constructor's
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // operation
        com.elroro.coreui.widgets.operations.OperationModel operation = mOperation;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.elroro.coreui.widgets.operations.OperationClickHandler handler = mHandler;

        // sourceId is not consulted because this binding creates only one callback. A null handler
        // makes the click a no-op, while a null operation is still passed to a present handler.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onClick(operation);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operation
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag mapping end*/
}
