/*
 * Concrete binding for the OTP layout. It finds the views by id, enables btnContinue from the view
 * model's enableLaunchRecovery LiveData, and routes clicks on btnContinue to callPinRecoveryStep2.
 * setViewModel, the LiveData change callback and invalidateAll each set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes and clears those bits and
 * applies only the updates they select. The view model is read freshly on each pass and on each
 * click, so it may be swapped or cleared at any time.
 */
package com.braroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.R;

public class FragmentPinRecoveryOtpBindingImpl extends FragmentPinRecoveryOtpBinding implements com.braroto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 8 slots. pinContainer and pinKeyboard ids come from another
        // module's R class.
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
    public final android.view.View.OnClickListener mCallback13;

    public FragmentPinRecoveryOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[8] in which each view sits at the index given
        // by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentPinRecoveryOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, used for the enableLaunchRecovery
        // LiveData. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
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
        // Clears the root's own tag; setRootTag then stores this binding on root so later bind
        // calls on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.braroto.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass, which both installs the click listener and reads the
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x4. The next executeBindings
                // still re-reads the model, because 0x4 & 0x7 = 0x4, which is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id for the viewModel variable. Any other id returns false, telling
        // the caller that this layout has no such variable.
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
            // Bit 0x2 marks the model as replaced. notifyPropertyChanged(3) informs observers of
            // the bindable viewModel property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableLaunchRecovery((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableLaunchRecovery(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEnableLaunchRecovery, int fieldId) {
        // fieldId 0 signals that the LiveData value changed. Returning true lets the base class
        // schedule a rebind, which picks up bit 0x1.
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
            // Taking and clearing under the lock means changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> viewModelEnableLaunchRecovery = null;
        com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelEnableLaunchRecoveryGetValue = null;
        boolean viewModelEnableLaunchRecoveryBoolean = false;

        // 0x7 covers all three flags, so a model swap, a value change or full invalidation each
        // re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getEnableLaunchRecovery()
                    viewModelEnableLaunchRecovery = viewModel.getEnableLaunchRecovery();
                }
                // Re-points slot 0 at the current LiveData, or at null when there is no model.
                // This stops observation of a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelEnableLaunchRecovery);


                if (viewModelEnableLaunchRecovery != null) {
                    // read viewModel.getEnableLaunchRecovery().getValue()
                    viewModelEnableLaunchRecoveryGetValue = viewModelEnableLaunchRecovery.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEnableLaunchRecovery().getValue())
                viewModelEnableLaunchRecoveryBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableLaunchRecoveryGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnContinue.setEnabled(viewModelEnableLaunchRecoveryBoolean);
        }
        // Only invalidateAll sets 0x4, so the listener is installed once at construction and again
        // on each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback13);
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
        // With no model bound, a click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.callPinRecoveryStep2();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableLaunchRecovery
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click listener setup
    flag mapping end*/
}
