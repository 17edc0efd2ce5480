/*
 * Binds one account item layout to an AccountVO by writing its alias, type, IBAN and available
 * balance into four text views; the other views are only exposed as fields. setAccount and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the instance lock, reads the account once and writes all four views. The
 * constructor maps the view tree into a 15-slot array: slots 0 to 4 hold the bound views and slots
 * 5 to 14 come from sViewsWithIds.
 */
package com.braroto.empresascuentas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.BR;
import com.braroto.empresascuentas.R;

public class ItemAccountBindingImpl extends ItemAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no binding expression to their slot; for example
     * btnFirstOperation goes to slot 12, which the second constructor casts to Button.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAccountBackground, 5);
        sViewsWithIds.put(R.id.ivAccountTypeIcon, 6);
        sViewsWithIds.put(R.id.llAccountNumber, 7);
        sViewsWithIds.put(R.id.llAccountAlias, 8);
        sViewsWithIds.put(R.id.llAccountBalance, 9);
        sViewsWithIds.put(R.id.tvAccountBalanceTitle, 10);
        sViewsWithIds.put(R.id.buttonsContainer, 11);
        sViewsWithIds.put(R.id.btnFirstOperation, 12);
        sViewsWithIds.put(R.id.btnSecondOperation, 13);
        sViewsWithIds.put(R.id.btnThirdOperation, 14);
    }

    public ItemAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 must cover the highest slot, 14, that the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound views, tags the root with this binding, then schedules the
        // first full bind.
        this.cvAccount.setTag(null);
        this.tvAccountAlias.setTag(null);
        this.tvAccountBalance.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvAccountType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2, so the next pass meets the 0x3 mask and writes every
     * view even if no account was set.
     */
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

    /**
     * Only BR.account is handled; any other id returns false and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.account == variableId) {
            setAccount((com.braroto.empresascuentas.presentation.model.AccountVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set under the lock after the field is stored. A null account is allowed and
     * blanks the views.
     */
    @Override
    public void setAccount(@Nullable com.braroto.empresascuentas.presentation.model.AccountVO Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags in one locked step, so bits set by a setter after this point
        // wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int accountType = 0;
        java.lang.String accountAlias = null;
        com.braroto.empresascuentas.presentation.model.AccountVO account = mAccount;
        java.lang.Long accountAvailableBalanceCentsAmount = null;
        java.lang.String accountAvailableBalanceCurrencyCode = null;
        com.braroto.empresascuentas.presentation.model.BalanceVO accountAvailableBalance = null;
        java.lang.String accountIban = null;
        java.lang.String typeString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null account every local keeps its null or 0 default. getType() is used
                // as a string resource id, and 0 yields null text instead of a getString call.
                if (account != null) {
                    // read account.type
                    accountType = account.getType();
                    // read account.alias
                    accountAlias = account.getAlias();
                    // read account.availableBalance
                    accountAvailableBalance = account.getAvailableBalance();
                    // read account.iban
                    accountIban = account.getIban();
                }


                // read @{account.type}
                typeString = accountType != 0 ? this.getRoot().getContext().getString(accountType) : null;
            // When the balance is null, both the amount and the currency code reach
            // setSizedCurrency as null.
            if (accountAvailableBalance != null) {
                // read account.availableBalance.centsAmount
                accountAvailableBalanceCentsAmount = accountAvailableBalance.getCentsAmount();
                // read account.availableBalance.currencyCode
                accountAvailableBalanceCurrencyCode = accountAvailableBalance.getCurrencyCode();
            }
        }
        // All four views are written under the same mask, so they show one snapshot of the
        // account.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountAlias, accountAlias);
            com.elroro.coreutils.CurrencyUtils.setSizedCurrency(this.tvAccountBalance, accountAvailableBalanceCentsAmount, accountAvailableBalanceCurrencyCode);
            com.braroto.empresascuentas.presentation.utilities.AccountUtils.setIban(this.tvAccountNumber, accountIban);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountType, typeString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
