/*
 * Concrete binding for the add-beneficiary form. It connects the text field and two buttons to the
 * view model and enables the first button from the view model's validBeneficiary LiveData. The
 * three dirty bits stand for the LiveData value (0x1), the view model reference (0x2) and the
 * constant bindings (0x4). executeBindings recomputes the enabled state when any of them is set,
 * but attaches listeners only when 0x4 is set. LiveData changes return through onFieldChange for
 * observed slot 0 and set bit 0x1; returning true there lets the base class schedule another pass.
 * Text edits and clicks reach the view model through callbacks that check mViewmodel for null each
 * time.
 */
package com.gallevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallevia.BR;
import com.gallevia.R;

public class FragmentDestinataryAddBindingImpl extends FragmentDestinataryAddBinding implements com.gallevia.generated.callback.OnClickListener.Listener, com.gallevia.generated.callback.AfterTextChanged.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 4 to 6. Slots 1 to 3 (the first button, the edit text and the
        // second button) are found through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.container_add_receiver, 4);
        sViewsWithIds.put(R.id.beneficiaryIconType, 5);
        sViewsWithIds.put(R.id.beneficiaryInputLayout, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView1;
    @NonNull
    public final android.widget.Button mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback27;
    @Nullable
    public final View.OnClickListener mCallback25;
    @Nullable
    public final TextViewBindingAdapter.AfterTextChanged mCallback26;

    public FragmentDestinataryAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentDestinataryAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the validBeneficiary LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.beneficiaryEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.gallevia.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.gallevia.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 3 are the two button clicks handled in _internalCallbackOnClick. Id 2 is the
        // after-text-changed callback, which _internalCallbackAfterTextChanged handles without
        // checking its id.
        mCallback26 = new com.gallevia.generated.callback.AfterTextChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x7 test in executeBindings, so the first pass both
                // attaches the listeners and sets the button's enabled state.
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch validBeneficiary from the new view model and move
            // the slot 0 observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelValidBeneficiary((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelValidBeneficiary(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel, int fieldId) {
        // Only BR._all marks the value dirty. Any other field id returns false and leaves the bits
        // unchanged.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model or its LiveData is null, and in that case the
        // first button ends up disabled.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelValidBeneficiary = null;
        java.lang.Boolean viewmodelMBoundView1EnabledAndroidxLifecycleLiveDataGetValue = null;
        com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelValidBeneficiaryAndroidxLifecycleLiveDataGetValue1 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.validBeneficiary
                    viewmodelValidBeneficiary = viewmodel.getValidBeneficiary();
                }
            // Runs even when the LiveData is null, which drops any observer left on slot 0 from an
            // earlier view model.
            updateLiveDataRegistration(0, viewmodelValidBeneficiary);


            // getValue() can be null before a value is set. safeUnbox then turns that null into
            // false, so the button stays disabled.
            if (viewmodelValidBeneficiary != null) {
                // read viewmodel.validBeneficiary.getValue()
                viewmodelMBoundView1EnabledAndroidxLifecycleLiveDataGetValue = viewmodelValidBeneficiary.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.validBeneficiary.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewmodelValidBeneficiaryAndroidxLifecycleLiveDataGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMBoundView1EnabledAndroidxLifecycleLiveDataGetValue);
        }
        // Only the constant wiring happens here: a text watcher with just an after-changed
        // callback, and the two button listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            // Null before, on-changed and inverse listeners mean that only after-text-changed
            // events reach the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.beneficiaryEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback26, (androidx.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback25);
            this.mboundView3.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with a view model whose validBeneficiary holds true, bit 0x1 or 0x2
            // triggers the read, safeUnbox gives true and the first button is enabled. A null
            // value or a missing view model gives false.
            this.mboundView1.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelValidBeneficiaryAndroidxLifecycleLiveDataGetValue1);
        }
    }
    /**
     * sourceId is not read because id 2 is the only text callback. The Editable goes straight to
     * isValidNewBeneficiary, and nothing happens while mViewmodel is null.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.isValidNewBeneficiary(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the first button (mboundView1, the one gated by validBeneficiary), and case 3
        // is the second button (mboundView3). Both cases do nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewmodel1 = mViewmodel;


                viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                if (viewmodelJavaLangObjectNull1) {




                    viewmodel1.addBeneficiary();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull2 = false;
                // viewmodel
                com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewmodel2 = mViewmodel;


                viewmodelJavaLangObjectNull2 = (viewmodel2) != (null);
                if (viewmodelJavaLangObjectNull2) {




                    viewmodel2.searchContact();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.validBeneficiary
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
