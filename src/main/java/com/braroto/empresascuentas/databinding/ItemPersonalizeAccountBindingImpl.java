/*
 * Binds one account row of a data-binding layout to an AccountAliasModel. executeBindings copies
 * the alias, account number, IBAN, editable new alias and visible flag into the views, and two
 * inverse listeners copy the edited alias and check state back into the model. Two dirty bits
 * drive it: setAccount sets 0x1, which re-runs the value pass, and invalidateAll sets 0x2, which
 * also installs the listeners. The row is bound again only after setAccount or invalidateAll,
 * because no field inside the model is observed.
 */
package com.braroto.empresascuentas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.braroto.empresascuentas.BR;
import com.braroto.empresascuentas.R;

/**
 * Shows the account's alias, number and IBAN, and writes the edited alias and the visible check
 * back into account.newAlias / account.newVisible (two-way binding).
 */
public class ItemPersonalizeAccountBindingImpl extends ItemPersonalizeAccountBinding {

    /**
     * This row includes no other layouts, so null is passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression, and go in slots 6 to 8 after the six
        // tagged views in slots 0 to 5, which fills the nine slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gLeft, 6);
        sViewsWithIds.put(R.id.gRight, 7);
        sViewsWithIds.put(R.id.imageView9, 8);
    }

    public ItemPersonalizeAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-entry array from the inflated view tree, and the second
        // constructor unpacks it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemPersonalizeAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.cbAccountVisible.setTag(null);
        this.cvAccount.setTag(null);
        this.etAccountAlias.setTag(null);
        this.tvAccountInfo.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvAlias.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which also installs the inverse listeners.
        invalidateAll();
    }

    // account.newAlias <- etAccountAlias
    private InverseBindingListener etAccountAliasandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field once into a local. With no account set, edits in the field are
            // dropped rather than stored.
            com.braroto.empresascuentas.config.models.AccountAliasModel account = mAccount;
            if (account != null) {
                account.setNewAlias(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccountAlias));
            }
        }
    };
    // account.newVisible <- cbAccountVisible
    private InverseBindingListener cbAccountVisibleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.braroto.empresascuentas.config.models.AccountAliasModel account = mAccount;
            if (account != null) {
                account.setNewVisible(cbAccountVisible.isChecked());
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, but executeBindings tests 0x3 for values, so 0x2 & 0x3 = 2
                // runs the value pass as well as the listener pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; there are no child bindings to ask.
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
            setAccount((com.braroto.empresascuentas.config.models.AccountAliasModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.braroto.empresascuentas.config.models.AccountAliasModel Account) {
        // The account is stored before the bit is set, so the pass the bit triggers reads this
        // account.
        this.mAccount = Account;
        synchronized(this) {
            // Example: once the first bind has cleared the flags, this makes them 0x1. Then 0x1 &
            // 0x3 refreshes the views, while 0x1 & 0x2 is 0, so the listeners are not installed
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the account is observed, so changes to its fields, including those the
        // inverse listeners write, do not bind the row again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while this pass runs
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountAlias = null;
        java.lang.String accountNumeroCuenta = null;
        java.lang.String accountIban = null;
        java.lang.String accountNewAlias = null;
        boolean accountNewVisible = false;
        com.braroto.empresascuentas.config.models.AccountAliasModel account = this.mAccount;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no account, the text views are cleared to null and the check box is
                // unchecked.
                if (account != null) {
                    accountAlias = account.getAlias();
                    accountNumeroCuenta = account.getNumeroCuenta();
                    accountIban = account.getIban();
                    accountNewAlias = account.getNewAlias();
                    accountNewVisible = account.getNewVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlias, accountAlias);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountNumber, accountNumeroCuenta);
            // The IBAN goes through AccountUtils.setIban rather than the plain text adapter.
            com.braroto.empresascuentas.presentation.utilities.AccountUtils.setIban(this.tvAccountInfo, accountIban);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccountAlias, accountNewAlias);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAccountVisible, accountNewVisible);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are installed only on 0x2 passes. On the first pass this comes after the
            // value writes above, so those writes are not echoed back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccountAlias, null, null, null, etAccountAliasandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAccountVisible, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAccountVisibleandroidCheckedAttrChanged);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
