/*
 * Implements the item_transferible_list_selector binding: a Transferible supplies the alias text,
 * a saldo amount and a moneda_host value. setTransferible records dirty bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears the bits under the lock. When 0x1 or the
 * full-rebind bit 0x2 is set, it writes the alias and hands saldo and moneda_host to
 * CurrencyUtils.setCurrency. The account image is only located by its id and is never written
 * here.
 */
package com.elroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.BR;
import com.elroro.R;

public class ItemTransferibleListSelectorBindingImpl extends ItemTransferibleListSelectorBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivAccountImage has an id but no binding expression, so it takes the extra slot 3, while
        // the bound views fill slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAccountImage, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemTransferibleListSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTransferibleListSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the image comes from slot 3, the alias
        // from slot 1 and the balance from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the bound views have their mapping tags cleared; ivAccountImage is left as it is.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTransferibleAlias.setTag(null);
        this.tvTransferibleBalance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind and replaces the all-ones start value.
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
        // Only transferible is accepted; other variable ids return false and change nothing.
        if (BR.transferible == variableId) {
            setTransferible((com.elroro.core.models.Transferible) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferible(@Nullable com.elroro.core.models.Transferible Transferible) {
        this.mTransferible = Transferible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transferible);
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
        com.elroro.core.models.Transferible transferible = mTransferible;
        java.lang.String transferibleAlias = null;
        java.lang.String transferibleMonedaHost = null;
        java.lang.Long transferibleSaldo = null;

        // Mask 0x3 matches a new transferible (0x1) or a full rebind (0x2); with neither bit set,
        // no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null transferible, all three values stay null and are still passed on
                // below, including a null saldo to setCurrency.
                if (transferible != null) {
                    // read transferible.alias
                    transferibleAlias = transferible.getAlias();
                    // read transferible.moneda_host
                    transferibleMonedaHost = transferible.getMoneda_host();
                    // read transferible.saldo
                    transferibleSaldo = transferible.getSaldo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferibleAlias, transferibleAlias);
            // saldo stays a boxed Long, so setCurrency receives null rather than 0 when no
            // transferible is set.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvTransferibleBalance, transferibleSaldo, transferibleMonedaHost);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferible
        flag 1 (0x2L): null
        flag mapping end*/
}
