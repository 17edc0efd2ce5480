/*
 * Concrete binding for fragment_login_pin that applies a LoginViewModel to the PIN views. Flag 0x1
 * marks a new model and 0x2 marks constant bindings; setViewModel and invalidateAll set them and
 * request a rebind. executeBindings copies and clears the flags under the lock, sets the PIN
 * container limit from getPinLength and, on a full pass, attaches the click callback to
 * llLoginRegainAccess. Taps come back through _internalCallbackOnClick, which calls pinRecovery on
 * the current model. No field of the model is observed, so the limit is refreshed only when
 * setViewModel or invalidateAll runs again.
 */
package com.braroto.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.login.BR;
import com.braroto.login.R;

public class FragmentLoginPinBindingImpl extends FragmentLoginPinBinding implements com.braroto.login.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 come from ids. The root RelativeLayout at slot 0, the PinContainerView at
        // slot 1 and llLoginRegainAccess at slot 2 are found by their binding tags.
        sViewsWithIds.put(R.id.tvLoginInstructions, 3);
        sViewsWithIds.put(R.id.vLoginSeparatorTop, 4);
        sViewsWithIds.put(R.id.rvLoginRegainAccess, 5);
        sViewsWithIds.put(R.id.ivLoginRegainAccessIcon, 6);
        sViewsWithIds.put(R.id.tvLoginRegainAccessText, 7);
        sViewsWithIds.put(R.id.vLoginSeparatorBottom, 8);
        sViewsWithIds.put(R.id.pkLoginPinKeyboard, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentLoginPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentLoginPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView) bindings[1]
            , (com.elroro.coreui.widgets.pinkeyboard.PinKeyboard) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.llLoginRegainAccess.setTag(null);
        // The root is kept only in this class, as mboundView0, since the base class exposes no
        // field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pcLoginPinContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.braroto.login.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit is set, but executeBindings tests 0x3 for the limit, so a
                // full invalidate still re-reads the pin length.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.braroto.login.presentation.viewmodels.common.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.login.presentation.viewmodels.common.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists, and every change report returns false
        // without scheduling a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;
        // Defaults to 0, which becomes the container limit whenever the model is null.
        int viewModelPinLength = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPinLength()
                    viewModelPinLength = viewModel.getPinLength();
                }
        }
        // For example, after setViewModel the flags are 0x1. Since 0x1 & 0x3 is nonzero, the limit
        // is reapplied; since 0x1 & 0x2 is zero, the listener set on the first pass is kept.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llLoginRegainAccess.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.pcLoginPinContainer.setLimit(viewModelPinLength);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.braroto.login.presentation.viewmodels.common.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied once, so the null check and the pinRecovery call see the same model
        // even if it is replaced meanwhile. The source id is ignored because only one callback
        // exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.pinRecovery();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
