/*
 * Fills the item_transferable_selector layout from a TransferableVO: the alias goes into one text
 * view, and the balance and host coin go to CurrencyUtils.setCurrency for the other.
 * setTransferable stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings reads and clears the flags under the object lock and writes both
 * views when either bit is set. The change button is kept as a field and never written.
 * mDirtyFlags is the shared state, always accessed inside synchronized(this).
 */
package com.gallevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elroro.coreutils.CurrencyUtils;
import com.gallevia.BR;
import com.gallevia.R;
import com.gallevia.presentation.common.model.TransferableVO;

public class ItemTransferableSelectorBindingImpl extends ItemTransferableSelectorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The change button is found by its id and placed at index 3 of the mapped array, matching
        // the bindings[3] read in the constructor; the other three views are found through binding
        // tags.
        sViewsWithIds.put(R.id.btnAccountSourceChange, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemTransferableSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the size of the mapped array: root, alias, balance and the id-mapped
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTransferableSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order (button at index 3, alias at 1, balance at 2); a
        // local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tag-located views get their tags cleared; the button, found by id, keeps
        // whatever tag it has.
        this.tvTransferibleSourceAlias.setTag(null);
        this.tvTransferibleSourceBalance.setTag(null);
        setRootTag(root);
        // Must follow the field assignments because the rebind it requests writes into those
        // views; it also replaces the all-ones initial value of mDirtyFlags with 2.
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
                // Bit 0x2 alone forces a full rebind, because executeBindings tests the mask 0x3.
                mDirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only BR.transferable is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.transferable == variableId) {
            setTransferable((TransferableVO) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setTransferable(@Nullable TransferableVO Transferable) {
        this.mTransferable = Transferable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transferable);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setTransferable that runs after the
            // snapshot sets 0x1 again and gets its own rebind.
            mDirtyFlags = 0;
        }
        Long transferibleBalance = null;
        String transferibleHostCoin = null;
        String transferibleAlias = null;
        TransferableVO transferable = mTransferable;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null transferable, alias, balance and coin all stay null and are passed on
                // as null; balance is a boxed Long, so it can be null even for a non-null
                // transferable.
                if (transferable != null) {
                    // read transferable.balance
                    transferibleBalance = transferable.getBalance();
                    // read transferable.hostCoin
                    transferibleHostCoin = transferable.getHostCoin();
                    // read transferable.alias
                    transferibleAlias = transferable.getAlias();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTransferibleSourceAlias, transferibleAlias);
            // Balance and coin go together to CurrencyUtils.setCurrency, which writes the balance
            // view's text.
            CurrencyUtils.setCurrency(this.tvTransferibleSourceBalance, transferibleBalance, transferibleHostCoin);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferable
        flag 1 (0x2L): null
    flag mapping end*/
}
