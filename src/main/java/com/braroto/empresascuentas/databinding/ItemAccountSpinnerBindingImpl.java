/*
 * Binds an AccountVO to a spinner row: the alias goes into tvAlias as plain text, and the IBAN
 * goes to AccountUtils.setIban together with tvIban. setAccount and invalidateAll record what
 * changed in mDirtyFlags under a lock and ask the base class for a rebind. executeBindings later
 * takes and clears those flags and writes both views in one batch. No observable fields are
 * watched, so a change inside an AccountVO that is already set shows only after setAccount or
 * invalidateAll is called again.
 */
package com.braroto.empresascuentas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.empresascuentas.BR;
import com.braroto.empresascuentas.R;

public class ItemAccountSpinnerBindingImpl extends ItemAccountSpinnerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression get their own slots after the bound ones:
        // tvHeader takes slot 3 and llMainItem takes slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.llMainItem, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemAccountSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 and 2 are the two bound text views, and 3 and
        // 4 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemAccountSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are reset only on the views in slots 0 to 2, the ones executeBindings writes.
        this.mboundView0.setTag(null);
        this.tvAlias.setTag(null);
        this.tvIban.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass writes both views even before any account is
        // set, passing null for both strings.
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
            // Any id other than BR.account is refused with false. A value for BR.account that is
            // not an AccountVO fails the cast with a ClassCastException.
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
            // Flags are copied and cleared in one locked step. A setAccount that arrives during
            // the pass sets a fresh bit and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field convenience vars
        java.lang.String accountIban = null;
        java.lang.String accountAlias = null;
        com.braroto.empresascuentas.presentation.model.AccountVO account = this.mAccount;

        // Mask 0x3 covers both the account bit and the invalidate-all bit. For example, flags of
        // 0x2 after construction still enter this block, and with a null account both strings stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (account != null) {
                    // read account.alias
                    accountAlias = account.getAlias();
                    // read account.iban
                    accountIban = account.getIban();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlias, accountAlias);
            com.braroto.empresascuentas.presentation.utilities.AccountUtils.setIban(this.tvIban, accountIban);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
