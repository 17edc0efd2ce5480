/*
 * Implements the detail spinner row binding: setAccount stores an AccountVO and marks a dirty bit,
 * and executeBindings writes the account's alias into numAccount. mDirtyFlags, guarded by
 * synchronizing on the binding, links the setters to the rebind pass: bit 0x1 marks a new account
 * and bit 0x2 a full invalidation. Changes inside the AccountVO are not tracked, because
 * onFieldChange always returns false.
 */
package com.braroto.empresascuentas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.empresascuentas.BR;

public class ItemAccountSpinnerDetailBindingImpl extends ItemAccountSpinnerDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist here, so every slot belongs to a view with an expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemAccountSpinnerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is numAccount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemAccountSpinnerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numAccount.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x2, so the first pass writes numAccount even
        // with no account set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.account == variableId) {
            setAccount((com.braroto.empresascuentas.presentation.model.AccountVO) variable);
        }
        else {
            // Only BR.account is accepted; other ids return false without touching state.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.braroto.empresascuentas.presentation.model.AccountVO Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        // notifyPropertyChanged alerts listeners of the bindable account before the rebind is
        // requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field convenience vars
        java.lang.String accountAlias = null;
        com.braroto.empresascuentas.presentation.model.AccountVO account = this.mAccount;

        // With a null account the alias stays null and numAccount receives null. The text shown is
        // the alias; this layout never reads the IBAN.
        if ((dirtyFlags & 0x3L) != 0) {



                if (account != null) {
                    // read account.alias
                    accountAlias = account.getAlias();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numAccount, accountAlias);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
