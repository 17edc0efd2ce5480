/*
 * Turns the mapped view array into fields, then keeps the date step's continue button in step with
 * the view model through a dirty-flag bitmask. setViewModel sets 0x2, a change in the registered
 * LiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings takes and
 * clears the mask under the lock and updates only what the set bits need. Clicks reach
 * _internalCallbackOnClick through mCallback11 and read the view model at that moment.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;

/**
 * Enables btnContinue from viewModel.enableCvvFragment and sends its clicks to the view model as
 * navigation target 6.
 */
public class FragmentPinRecoveryDateBindingImpl extends FragmentPinRecoveryDateBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;static {
        // Each id maps to its index in the bindings array; index 0 is the root, so mapBindings
        // needs 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnContinue, 1);
        sViewsWithIds.put(R.id.lastCardDigitsHeader, 2);
        sViewsWithIds.put(R.id.anim, 3);
        sViewsWithIds.put(R.id.textViewTitleFragment, 4);
        sViewsWithIds.put(com.elroro.R.id.pinContainer, 5);
        sViewsWithIds.put(R.id.vFPSetupPinSeparatorTop, 6);
        sViewsWithIds.put(com.elroro.R.id.pinKeyboard, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback11;
    /**
     * All bits are set at first; the constructor's invalidateAll overwrites this with 0x4 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;


    public FragmentPinRecoveryDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPinRecoveryDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the enableCvvFragment LiveData, which onFieldChange maps to
        // flag 0x1.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback11 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Leaves 0x4 pending so the first pass both reads the view model (mask 7) and attaches
        // mCallback11.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock the setters use means a flag set during the
        // pass is kept for the next one, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableCvvFragment = null;
        java.lang.Boolean viewModelEnableCvvFragmentGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableCvvFragmentGetValue = false;

        // Mask 7 joins all three flags. After setViewModel alone the mask is 0x2: this block
        // re-reads the LiveData and sets enabled, while the 0x4 block below skips the listener.
        if ((dirtyFlags & 7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableCvvFragment
                    viewModelEnableCvvFragment = viewModel.getEnableCvvFragment();
                }
                // Watches the LiveData in local slot 0, or clears the slot when it is null, so
                // value changes come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelEnableCvvFragment);


                if (viewModelEnableCvvFragment != null) {
                    // read viewModel.enableCvvFragment.getValue()
                    viewModelEnableCvvFragmentGetValue = viewModelEnableCvvFragment.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableCvvFragment.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnableCvvFragmentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableCvvFragmentGetValue);
        }
        if ((dirtyFlags & 7L) != 0) {

            // With no view model, no LiveData or a null value, safeUnbox gives false and the
            // button is disabled.
            this.btnContinue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableCvvFragmentGetValue);
        }
        if ((dirtyFlags & 4L) != 0) {

            // Set only on invalidateAll passes; the listener itself does not depend on the view
            // model.
            this.btnContinue.setOnClickListener(mCallback11);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping a pending 0x1 or 0x2; the next pass still reads
            // the view model because mask 7 includes 0x4.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableCvvFragment((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableCvvFragment(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableCvvFragment, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks flag 0x1; any other id is ignored and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id accepted; any other id changes nothing and returns false.
        if (3 == variableId) {
            setViewModel((com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enableCvvFragment
        flag 1 (0x2L): viewModel
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before setViewModel, or after it was set to null, does nothing; sourceId is not
        // consulted since there is one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Target 6 here, the CVV step.
            viewModel.setFragmentToNavigate(6);
        }
    }
}
