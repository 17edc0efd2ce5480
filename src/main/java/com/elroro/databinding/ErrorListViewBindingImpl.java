/*
 * Concrete binding for error_list_view whose only job is to send taps on its button to the
 * listener's onRetryClick. Setting the listener marks bit 0x1 dirty and invalidateAll marks 0x2.
 * executeBindings takes and clears the flags under the lock and attaches the click callback only
 * when 0x2 is set.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;
import com.elroro.R;

public class ErrorListViewBindingImpl extends ErrorListViewBinding implements com.elroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with these ids go to fixed slots 2, 3 and 4 of the five-slot bindings array; slots
        // 0 and 1 hold the root and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lavError, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvText, 4);
    }
    // views
    @NonNull
    public final android.widget.Button mboundView1;
    /**
     * Button callback created with source id 1, passed back to _internalCallbackOnClick on a tap.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ErrorListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ErrorListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The button is kept only in this subclass; the base class does not expose it.
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.waitingDialog.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.elroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, the only bit executeBindings acts on.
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
        // Only the listener variable exists; any other id returns false.
        if (BR.listener == variableId) {
            setListener((com.elroro.core.common.OnListEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.elroro.core.common.OnListEventListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings ignores it, since a click
            // reads mListener when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        com.elroro.core.common.OnListEventListener listener = mListener;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs after invalidateAll, including the call in the constructor; a later listener
            // change alone does not attach it again.
            this.mboundView1.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.elroro.core.common.OnListEventListener listener = mListener;
        // mListener != null
        boolean mListenerJavaLangObjectNull = false;



        // With no listener set, a tap does nothing.
        mListenerJavaLangObjectNull = (listener) != (null);
        if (mListenerJavaLangObjectNull) {


            listener.onRetryClick();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
