/*
 * Concrete binding for the phone-number layout. It enables btnContinue from the view model's
 * enableCardInfoFragment LiveData, and on click calls setFragmentToNavigate with the constant 4.
 * mDirtyFlags tracks pending work: 0x1 for a LiveData value change, 0x2 for a new model and 0x4
 * for listener setup. Writers set these bits under the object lock before requesting a rebind.
 * executeBindings takes and clears the bits, then re-reads the model and LiveData and applies the
 * enabled state and, when asked, the listener.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;

public class FragmentPinRecoveryPhoneNumberBindingImpl extends FragmentPinRecoveryPhoneNumberBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its index in the bindings array, with index 0 left for the root.
        // That gives 8 slots in total, as passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 1);
        sViewsWithIds.put(R.id.lastCardDigitsHeader, 2);
        sViewsWithIds.put(R.id.anim, 3);
        sViewsWithIds.put(R.id.textViewTitleFragment, 4);
        sViewsWithIds.put(com.elroro.R.id.pinContainer, 5);
        sViewsWithIds.put(R.id.vFPSetupPinSeparatorTop, 6);
        sViewsWithIds.put(com.elroro.R.id.pinKeyboard, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public FragmentPinRecoveryPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the hierarchy under root and places each matched view at its mapped
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPinRecoveryPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved, slot 0, for the enableCardInfoFragment LiveData.
        // Casts depend on the view types declared in the layout.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView) bindings[5]
            , (com.elroro.coreui.widgets.pinkeyboard.PinKeyboard) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root; setRootTag then attaches this binding to root so a later
        // bind on the same view can reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Queues the initial full pass; until it runs the button has neither listener nor enabled
        // state from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4. Since 0x4 also falls within the 0x7 mask, the
                // following pass both reinstalls the listener and re-reads the model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is viewModel. Returning false for other ids reports that this layout does
        // not declare them.
        if (3 == variableId) {
            setViewModel((com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 records the model swap. notifyPropertyChanged(3) then alerts observers of the
            // bindable property before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other localFieldId is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableCardInfoFragment((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableCardInfoFragment(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEnableCardInfoFragment, int fieldId) {
        // fieldId 0 means the observed LiveData emitted. Setting 0x1 and returning true causes the
        // base class to schedule a pass that refreshes the button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so updates made while views
            // are being set stay queued for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<Boolean> viewModelEnableCardInfoFragment = null;
        java.lang.Boolean viewModelEnableCardInfoFragmentGetValue = null;
        boolean viewModelEnableCardInfoFragmentBoolean = false;

        // Any of the three bits triggers a fresh read of the model's LiveData and its value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getEnableCardInfoFragment()
                    viewModelEnableCardInfoFragment = viewModel.getEnableCardInfoFragment();
                }
                // Registers slot 0 against the current LiveData, or against null when there is no
                // model, dropping any observer on a replaced model's LiveData.
                updateLiveDataRegistration(0, viewModelEnableCardInfoFragment);


                if (viewModelEnableCardInfoFragment != null) {
                    // read viewModel.getEnableCardInfoFragment().getValue()
                    viewModelEnableCardInfoFragmentGetValue = viewModelEnableCardInfoFragment.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEnableCardInfoFragment().getValue())
                viewModelEnableCardInfoFragmentBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableCardInfoFragmentGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnContinue.setEnabled(viewModelEnableCardInfoFragmentBoolean);
        }
        // Listener installation runs only on passes after invalidateAll, the sole writer of 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks are ignored while no model is bound.
        if (viewModelJavaLangObjectNull) {


            viewModel.setFragmentToNavigate(4);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableCardInfoFragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click listener setup
    flag mapping end*/
}
