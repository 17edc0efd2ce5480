/*
 * Fills one contract item from a ClientContractVO: initials, name, pending-sign text and the
 * visibility of a progress bar. The contract is not observed, so the views change only when
 * setContract or invalidateAll marks the binding dirty and executeBindings runs. Each pass that
 * runs rewrites all four views from the same three contract values.
 */
package com.braroto.databinding;

import android.view.View;

import com.braroto.R;

public class ItemContractBindingImpl extends ItemContractBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two operations views are found by id, in slots 5 and 6 of the 7-slot array; slots 0
     * to 4 come from layout tags, with slot 0 the root contractItem.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.operationsText, 5);
        sViewsWithIds.put(R.id.operationsIcon, 6);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView3;

    public ItemContractBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so edits made to a contract after setContract are not shown until
        // setContract or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.contractInitials.setTag(null);
        this.contractItem.setTag(null);
        this.contractName.setTag(null);
        this.loadingContract.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial flag. Both 0x1 and 0x2 fall in mask 0x3, so either one
                // refreshes every view.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is the only one accepted; other ids return false.
        if (34 == variableId) {
            setContract((com.braroto.features.contractselector.presentation.model.ClientContractVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContract(@androidx.annotation.Nullable com.braroto.features.contractselector.presentation.model.ClientContractVO Contract) {
        // The field is written before the flag, so the next pass reads this contract.
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change report ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.features.contractselector.presentation.model.ClientContractVO contract = mContract;
        int contractIsLoading = 0;
        java.lang.String contractContractDenomination = null;
        java.lang.String contractNumPendingSign = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null contract leaves the texts null and isLoading at 0; the pass below then
                // clears both texts and shows loadingContract, since 0 is View.VISIBLE.
                if (contract != null) {
                    // read contract.contractDenomination
                    contractContractDenomination = contract.getContractDenomination();
                    // read contract.numPendingSign
                    contractNumPendingSign = contract.getNumPendingSign();
                    // read contract.isLoading
                    contractIsLoading = contract.isLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getInitials receives the target view and the full denomination; what it writes into
            // contractInitials is decided by ContractBindingAdapter.
            com.braroto.features.contractselector.presentation.adapter.ContractBindingAdapter.getInitials(this.contractInitials, contractContractDenomination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractName, contractContractDenomination);
            // The int returned by isLoading is applied unchanged as a visibility constant, not
            // treated as a boolean.
            this.loadingContract.setVisibility(contractIsLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contractNumPendingSign);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contract
        flag 1 (0x2L): null
    flag mapping end*/
}
