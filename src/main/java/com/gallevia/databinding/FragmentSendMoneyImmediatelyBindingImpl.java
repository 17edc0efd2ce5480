/*
 * Binds a send-money layout to a TransferViewModel. It keeps sendLabel's text in step with the
 * formatted cents amount of the view model's transfer form, and routes clicks on sendLabel to the
 * view model's confirmation dialog. Setters and observer callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, re-reads the viewModel → LiveData
 * → form chain, re-registers observers on the LiveData and on the form, and writes the text. The
 * click listener is attached only after a full invalidation, while any dirty bit refreshes the
 * text.
 */
package com.gallevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallevia.BR;
import com.gallevia.R;

public class FragmentSendMoneyImmediatelyBindingImpl extends FragmentSendMoneyImmediatelyBinding implements com.gallevia.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array that mapBindings fills. Slots 0 and 1
     * are not listed, so the root and sendLabel are found through their binding tags, which the
     * constructor then clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bankIncomeScrollView, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.bankIncomeQuestion, 4);
        sViewsWithIds.put(R.id.bankIncomeContainer, 5);
        sViewsWithIds.put(R.id.acceptBankIncomeIndicator, 6);
        sViewsWithIds.put(R.id.bankIncomeLabel, 7);
        sViewsWithIds.put(R.id.bankIncomeDescription, 8);
        sViewsWithIds.put(R.id.bankIncomeInfo, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback33;

    public FragmentSendMoneyImmediatelyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentSendMoneyImmediatelyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is the transferFormVO LiveData and
        // slot 1 is its current value, matching the ids in onFieldChange and the registrations in
        // executeBindings. Each cast must match the view type at that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Switch) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.gallevia.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with only flag 4 (0x10). That one bit
        // lies inside the 0x1f mask, so the text is still computed, and it also makes
        // executeBindings attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only the viewModel id is accepted, and the cast throws if another type is passed under
        // it. Any other id returns false, so callers can tell that nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.gallevia.presentation.transfer.viewmodel.TransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gallevia.presentation.transfer.viewmodel.TransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 falls within 0x1f, so the text is recomputed, but it is not 0x10, so the
            // listener is not reattached. The click callback reads mViewModel at click time
            // anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransferFormVO((androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO>) object, fieldId);
            case 1 :
                return onChangeViewModelTransferFormVOGetValue((com.gallevia.presentation.transfer.model.TransferFormVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransferFormVO(androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> ViewModelTransferFormVO, int fieldId) {
        // For the LiveData slot only a whole-object change counts. It sets 0x1, so executeBindings
        // re-reads the value and moves the slot 1 registration onto it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransferFormVOGetValue(com.gallevia.presentation.transfer.model.TransferFormVO ViewModelTransferFormVOGetValue, int fieldId) {
        // A whole-object change sets 0x2 and a centsAmountFormatted change sets 0x8; either one
        // rebuilds the label. A change to any other property of the form returns false and causes
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.centsAmountFormatted) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives while the
        // views are updated sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.gallevia.presentation.transfer.model.TransferFormVO> viewModelTransferFormVO = null;
        java.lang.String viewModelTransferFormVOGetValueCentsAmountFormatted = null;
        java.lang.String sendLabelText = null;
        com.gallevia.presentation.transfer.model.TransferFormVO viewModelTransferFormVOGetValue = null;
        com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;

        // Example: after only setViewModel the flags are 0x4. Since 0x4 & 0x1f is nonzero, the
        // chain is re-read; since 0x4 & 0x10 is zero, the listener step is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.transferFormVO
                    viewModelTransferFormVO = viewModel.getTransferFormVO();
                }
                // This runs even when the value is null, which drops any observer kept from an
                // earlier view model.
                updateLiveDataRegistration(0, viewModelTransferFormVO);


                if (viewModelTransferFormVO != null) {
                    // read viewModel.transferFormVO.getValue()
                    viewModelTransferFormVOGetValue = viewModelTransferFormVO.getValue();
                }
                updateRegistration(1, viewModelTransferFormVOGetValue);


                if (viewModelTransferFormVOGetValue != null) {
                    // read viewModel.transferFormVO.getValue().getCentsAmountFormatted()
                    viewModelTransferFormVOGetValueCentsAmountFormatted = viewModelTransferFormVOGetValue.getCentsAmountFormatted();
                }
                // If the view model, its LiveData or the current value is null, null is passed as
                // the format argument; the text is not left unchanged.
                sendLabelText = java.lang.String.format(sendLabel.getResources().getString(R.string.send_import), viewModelTransferFormVOGetValueCentsAmountFormatted);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only invalidateAll sets flag 4 in this class, so the same listener instance is set
            // once per full invalidation.
            this.sendLabel.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendLabel, sendLabelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gallevia.presentation.transfer.viewmodel.TransferViewModel viewModel = mViewModel;



        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // between the check and the call. With no view model the click does nothing. sourceId is
        // not checked, since 1 is the only callback id created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showConfirmationDialog();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transferFormVO
        flag 1 (0x2L): viewModel.transferFormVO.getValue()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.transferFormVO.getValue().getCentsAmountFormatted()
        flag 4 (0x10L): null
    flag mapping end*/
}
