/*
 * Keeps the destinatary list screen in step with its BeneficiaryViewModel. setViewModel,
 * invalidateAll and changes to the enableAddButton LiveData each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, rereads
 * enableAddButton and enables or disables the icon and the receiver text. It attaches the
 * add-button click listener only on a full invalidation, and clicks come back through
 * _internalCallbackOnClick to the view model.
 */
package com.gallevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallevia.BR;
import com.gallevia.R;
import com.gallevia.generated.callback.OnClickListener;

public class FragmentDestinataryListBindingImpl extends FragmentDestinataryListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is found by id, into slot 4 of the bindings array; the other views
        // are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerBeneficiaries, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    // runtime fields
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the enableAddButton LiveData registered in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableAddButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableAddButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableAddButton, int fieldId) {
        // Only a BR._all notification marks bit 0x1; returning true lets the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public FragmentDestinataryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentDestinataryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observation slot. The bindings array holds the root at 0, the button
        // at 1, the texts at 2 and 3, and the list at 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view before setRootTag links the root
        // to this binding.
        this.btnAddNewBeneficiary.setTag(null);
        this.firstLetterIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiverText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough because it passes both 0x7 tests and the 0x4 test,
                // so every binding reruns.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns the enabled-state work but not the listener block, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEnableAddButtonGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableAddButton = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAddButtonGetValue = false;
        com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewModel = mViewModel;

        // Example: after only setViewModel, dirtyFlags is 0x2, so this block and the setEnabled
        // block run and the listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableAddButton
                    viewModelEnableAddButton = viewModel.getEnableAddButton();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when the view
                // model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelEnableAddButton);


                if (viewModelEnableAddButton != null) {
                    // read viewModel.enableAddButton.getValue()
                    viewModelEnableAddButtonGetValue = viewModelEnableAddButton.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableAddButton.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAddButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableAddButtonGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAddNewBeneficiary.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.firstLetterIcon.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAddButtonGetValue);
            this.receiverText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableAddButtonGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gallevia.presentation.destinatary.viewmodel.BeneficiaryViewModel viewModel = mViewModel;



        // A click before setViewModel, or after setting null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clickAddBeneficiary();
        }
    }
}
