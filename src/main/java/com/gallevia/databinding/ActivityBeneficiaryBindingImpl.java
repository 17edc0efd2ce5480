/*
 * Concrete binding for the beneficiary screen. It locates the views, connects the mail and phone
 * radio buttons to the view model, and keeps a dirty-bit word that decides what executeBindings
 * redoes. Construction maps the view tree into a six-slot array, passes the typed views to the
 * base class, creates two click callbacks and calls invalidateAll, which sets bit 0x2 and
 * schedules a rebind. The callbacks read mViewmodel only at click time, so setting the view model
 * later needs no listener change. Each method that touches mDirtyFlags does so under
 * synchronized(this).
 */
package com.gallevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallevia.BR;
import com.gallevia.R;

public class ActivityBeneficiaryBindingImpl extends ActivityBeneficiaryBinding implements com.gallevia.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the bindings array. Slot 0 is the root, and slots 1 and 2
        // are the radio buttons, which are found through their binding tags rather than by id, so
        // the id-only views take slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggleContainer, 3);
        sViewsWithIds.put(R.id.toggleGroup, 4);
        sViewsWithIds.put(R.id.flBeneficiaryContainer, 5);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback31;
    @Nullable
    public final View.OnClickListener mCallback32;

    public ActivityBeneficiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus five views. It must exceed the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityBeneficiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange has no slot to
        // report. The array indices must match sViewsWithIds and the layout tags.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        this.rbBeneficiaryMail.setTag(null);
        this.rbBeneficiaryPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.gallevia.generated.callback.OnClickListener(this, 2);
        // Source ids 1 (mail button) and 2 (phone button) are the values _internalCallbackOnClick
        // switches on.
        mCallback31 = new com.gallevia.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value from the field
                // initializer with just the constant-binding bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. For example, it is true right after construction (0x2) or
            // after setViewmodel (0x1), until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known; any other id returns false and changes nothing. A
        // value of the wrong type fails the cast here.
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
            // Bit 0x1 drives no view update in executeBindings here; the requested rebind simply
            // clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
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
            // Copies and clears under the lock, so changes that arrive during the view updates set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewmodel = mViewmodel;
        // Listeners are attached only on passes that include 0x2, such as the first pass or any
        // pass after invalidateAll. A pass caused only by setViewmodel (0x1) skips this.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rbBeneficiaryMail.setOnClickListener(mCallback31);
            this.rbBeneficiaryPhone.setOnClickListener(mCallback32);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewmodel1 = mViewmodel;


                // Clicks that happen before a view model is set, or after it is set to null, are
                // ignored.
                viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                if (viewmodelJavaLangObjectNull1) {




                    viewmodel1.showMailList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull2 = false;
                // viewmodel
                com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewmodel2 = mViewmodel;


                viewmodelJavaLangObjectNull2 = (viewmodel2) != (null);
                if (viewmodelJavaLangObjectNull2) {




                    viewmodel2.showPhoneList();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
