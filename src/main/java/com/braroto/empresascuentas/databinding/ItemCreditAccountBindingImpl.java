/*
 * Fills the credit account card from one AccountVO. The alias becomes the title and the IBAN the
 * subtitle via AccountUtils.setIban. The type is looked up as a string resource for the tag. The
 * total, available and blocked balances are written by CurrencyUtils.setCurrency from cents and
 * currency code, and the total and limited cents also drive the progress bar through
 * AccountUtils.setProgress. setAccount and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes the bits, reads each value with a null check at every level, then
 * writes all seven bound views in one batch.
 */
package com.braroto.empresascuentas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.empresascuentas.BR;
import com.braroto.empresascuentas.R;

public class ItemCreditAccountBindingImpl extends ItemCreditAccountBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // accountTitleConsumed, accountTitleAvailable and accountAmountBlocked have ids but no
        // expressions, so they take the last slots, 8 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountTitleConsumed, 8);
        sViewsWithIds.put(R.id.accountTitleAvailable, 9);
        sViewsWithIds.put(R.id.accountAmountBlocked, 10);
    }

    public ItemCreditAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10: slot 0 is the CardView root and slots 1 to 7 are the views with
        // expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemCreditAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. For example, the
        // first argument, accountAmountAvailable, is slot 5, and the last, accountTitleText, is
        // slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are reset on the eight views in slots 0 to 7; the three id-only views are not
        // touched here.
        this.accountAmountAvailable.setTag(null);
        this.accountAmountConsumed.setTag(null);
        this.accountCardView.setTag(null);
        this.accountProgressBar.setTag(null);
        this.accountSubTitleText.setTag(null);
        this.accountTagText.setTag(null);
        this.accountTitleBlocked.setTag(null);
        this.accountTitleText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass writes all seven views, passing nulls while
        // no account is set.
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
            // Ids other than BR.account return false and change nothing.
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
            // Because the flags are copied and cleared under the lock, a setAccount that arrives
            // during this pass is picked up by the next pass rather than lost.
            mDirtyFlags = 0;
        }
        // field convenience vars
        java.lang.Long accountAvailableBalanceCentsAmount = null;
        java.lang.String accountTitleBlockedStringTypeAmountBlockedBalanceCentsCurrencyCode = null;
        java.lang.String accountAvailableBalanceCurrencyCode = null;
        java.lang.Long accountTotalBalanceCentsAmount = null;
        java.lang.Long accountBlockedBalanceCentsAmount = null;
        java.lang.Long accountLimitedBalanceCentsAmount = null;
        com.braroto.empresascuentas.presentation.model.BalanceVO accountTotalBalance = null;
        java.lang.String accountTitleText = null;
        int accountType = 0;
        com.braroto.empresascuentas.presentation.model.AccountVO Account = this.mAccount;
        java.lang.String accountTagText1 = null;
        java.lang.String accountIban = null;
        com.braroto.empresascuentas.presentation.model.BalanceVO accountBlockedBalance = null;
        java.lang.String accountTotalBalanceCurrencyCode = null;
        com.braroto.empresascuentas.presentation.model.BalanceVO accountAvailableBalance = null;
        com.braroto.empresascuentas.presentation.model.BalanceVO accountLimitedBalance = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without an account every value below stays null, accountType stays 0, and all
                // nested reads are skipped.
                if (Account != null) {
                    // read Account.type
                    accountType = Account.getType();
                    // read Account.blockedBalance
                    accountBlockedBalance = Account.getBlockedBalance();
                    // read Account.alias
                    accountTitleText = Account.getAlias();
                    // read Account.limitedBalance
                    accountLimitedBalance = Account.getLimitedBalance();
                    // read Account.availableBalance
                    accountAvailableBalance = Account.getAvailableBalance();
                    // read Account.iban
                    accountIban = Account.getIban();
                    // read Account.totalBalance
                    accountTotalBalance = Account.getTotalBalance();
                }


                // read getRoot().getContext().getString(Account.type)
                accountTagText1 = Account != null ? getRoot().getContext().getString(accountType) : null;


                // Each balance is checked on its own. For example, an account whose blockedBalance
                // is null but whose availableBalance is set still shows the available amount,
                // while the blocked view gets null cents and a null currency code.
                if (accountBlockedBalance != null) {
                    // read Account.blockedBalance.centsAmount
                    accountBlockedBalanceCentsAmount = accountBlockedBalance.getCentsAmount();
                    // read Account.blockedBalance.currencyCode
                    accountTitleBlockedStringTypeAmountBlockedBalanceCentsCurrencyCode = accountBlockedBalance.getCurrencyCode();
                }


                // Only the cents of the limited balance are read; its currency code is not used
                // anywhere.
                if (accountLimitedBalance != null) {
                    // read Account.limitedBalance.centsAmount
                    accountLimitedBalanceCentsAmount = accountLimitedBalance.getCentsAmount();
                }


                if (accountAvailableBalance != null) {
                    // read Account.availableBalance.centsAmount
                    accountAvailableBalanceCentsAmount = accountAvailableBalance.getCentsAmount();
                    // read Account.availableBalance.currencyCode
                    accountAvailableBalanceCurrencyCode = accountAvailableBalance.getCurrencyCode();
                }


                if (accountTotalBalance != null) {
                    // read Account.totalBalance.centsAmount
                    accountTotalBalanceCentsAmount = accountTotalBalance.getCentsAmount();
                    // read Account.totalBalance.currencyCode
                    accountTotalBalanceCurrencyCode = accountTotalBalance.getCurrencyCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // CurrencyUtils.setCurrency takes the view, the cents and the currency code. It is
            // called once per balance, with both values null when that balance is absent.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.accountAmountAvailable, accountAvailableBalanceCentsAmount, accountAvailableBalanceCurrencyCode);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.accountAmountConsumed, accountTotalBalanceCentsAmount, accountTotalBalanceCurrencyCode);
            // The progress bar gets the total cents and the limited cents, either of which may be
            // null.
            com.braroto.empresascuentas.presentation.utilities.AccountUtils.setProgress(this.accountProgressBar, accountTotalBalanceCentsAmount, accountLimitedBalanceCentsAmount);
            com.braroto.empresascuentas.presentation.utilities.AccountUtils.setIban(this.accountSubTitleText, accountIban);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTagText, accountTagText1);
            // The blocked amount and its currency code are written into accountTitleBlocked;
            // accountAmountBlocked is never written.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.accountTitleBlocked, accountBlockedBalanceCentsAmount, accountTitleBlockedStringTypeAmountBlockedBalanceCentsCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTitleText, accountTitleText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
