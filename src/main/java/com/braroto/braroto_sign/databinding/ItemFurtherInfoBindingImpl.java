/*
 * Connects the further-information row to a click handler. The constructor maps two views, creates
 * mCallback5 pointing back at this object with id 1, and calls invalidateAll, which sets bit 0x4.
 * The first executeBindings sees that bit and installs mCallback5 on furtherInformation. A tap
 * then reaches _internalCallbackOnClick, which reads mListener at that moment and calls
 * onDataExpressionClickedListener if it is not null. Changing the listener later needs no rebind,
 * because the lookup happens on each click.
 */
package com.braroto.braroto_sign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.braroto_sign.BR;

public class ItemFurtherInfoBindingImpl extends ItemFurtherInfoBinding implements com.braroto.braroto_sign.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views found by id. The two views
        // therefore come only from slots 0 and 1 of the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public ItemFurtherInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 sizes the array: slot 0 holds the root ConstraintLayout and slot 1 holds
        // the furtherInformation text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemFurtherInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.furtherInformation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a non-null callback to attach. The
        // callback object receives this binding and the id 1.
        mCallback5 = new com.braroto.braroto_sign.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.abancasign.presentation.adapter.SignersAdapter.OnDataExpressionClickListener listener = mListener;

        // Only bit 0x4 attaches the handler, and only invalidateAll sets it. setListener sets 0x1,
        // which this test ignores, so the handler is attached on the first pass and then left in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.furtherInformation.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not examined because this row has one callback. Reading mListener here
        // rather than at bind time means a listener set or cleared after binding takes effect on
        // the next tap. A null listener makes the tap do nothing.
        com.braroto.abancasign.presentation.adapter.SignersAdapter.OnDataExpressionClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onDataExpressionClickedListener();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): signer
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone, the one bit that makes executeBindings attach
                // the click handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.listener == variableId) {
                setListener((com.braroto.abancasign.presentation.adapter.SignersAdapter.OnDataExpressionClickListener) variable);
            }
            else if (BR.signer == variableId) {
                setSigner((com.braroto.abancasign.presentation.model.SignerVO) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.braroto.abancasign.presentation.adapter.SignersAdapter.OnDataExpressionClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets bit 0x1 and announces the property change. executeBindings tests no such bit,
            // so the pass requested here changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSigner(@Nullable com.braroto.abancasign.presentation.model.SignerVO Signer) {
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, so a new signer on its own never starts a binding pass.
        this.mSigner = Signer;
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
    public boolean onFieldChange(
            int localFieldId, Object _boundField, int fieldId) {
        // The local field count is 0, so no field change is ever handled.
        return false;
    }
}
