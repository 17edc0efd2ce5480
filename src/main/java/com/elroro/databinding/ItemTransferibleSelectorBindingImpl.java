/*
 * Binds the selector item: views found in the inflated layout fill slots of an array, and pending
 * changes are kept as bits in mDirtyFlags. Bit 0x1 marks isDestination, bit 0x2 marks
 * transferible, and bit 0x4 marks everything. Setters set their bit, notify listeners and request
 * a rebind. executeBindings then takes and clears the flags and updates only the views whose
 * inputs changed.
 */
package com.elroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroro.BR;
import com.elroro.R;
import com.elroro.core.models.Transferible;

public class ItemTransferibleSelectorBindingImpl extends ItemTransferibleSelectorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is located by id, into slot 3; mapBindings fills slots 0 to 2 from the
        // layout's other bound views.
        sViewsWithIds.put(R.id.btnAccountSourceChange, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTransferibleSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, covering indices 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTransferibleSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 3 is the button, 1 is the alias and 2 is the balance. A local field
        // count of 0 matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once the views are mapped, and the button keeps its tag because it
        // was found by id.
        this.mboundView0.setTag(null);
        this.tvTransferibleSourceAlias.setTag(null);
        this.tvTransferibleSourceBalance.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass write every view even if neither variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both the 0x5 and 0x6 masks, so the next pass runs both update
            // branches.
            mDirtyFlags = 0x4L;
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
        // Returns false for an unknown id so the caller can tell that nothing was set; a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.isDestination == variableId) {
            setIsDestination((Boolean) variable);
        }
        else if (BR.transferible == variableId) {
            setTransferible((com.elroro.core.models.Transferible) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDestination(@Nullable Boolean IsDestination) {
        this.mIsDestination = IsDestination;
        synchronized(this) {
            // Bit 0x1 is caught only by the 0x5 mask, so only the content description is
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDestination);
        super.requestRebind();
    }
    @Override
    public void setTransferible(@Nullable Transferible Transferible) {
        this.mTransferible = Transferible;
        synchronized(this) {
            // Bit 0x2 is caught only by the 0x6 mask, so only the alias and balance are
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.transferible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDestination = mIsDestination;
        java.lang.Long transferibleSaldo = null;
        com.elroro.core.models.Transferible transferible = mTransferible;
        java.lang.String accessibilityTransferibleSourceMsg = null;
        java.lang.String transferibleAlias = null;
        java.lang.String transferibleMonedaHost = null;
        boolean isDestinationBoolean = false;

        // For example, after only setIsDestination the flags are 0x1: 0x1 & 0x5 is nonzero, so the
        // description is updated, while 0x1 & 0x6 is 0, so the texts stay untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isDestination
            isDestinationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isDestination);
            if((dirtyFlags & 0x5L) != 0) {
                if(isDestinationBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isDestination ? @string/accessibility_cuenta_destino : @string/accessibility_origin_account
                accessibilityTransferibleSourceMsg = ((isDestinationBoolean) ? (mboundView0.getResources().getString(R.string.accessibility_cuenta_destino)) : (mboundView0.getResources().getString(R.string.accessibility_origin_account)));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null transferible leaves the alias, balance and currency null, so the alias
                // text is cleared and setCurrency receives nulls.
                if (transferible != null) {
                    // read transferible.saldo
                    transferibleSaldo = transferible.getSaldo();
                    // read transferible.moneda_host
                    transferibleMonedaHost = transferible.getMoneda_host();
                    // read transferible.alias
                    transferibleAlias = transferible.getAlias();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(accessibilityTransferibleSourceMsg);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferibleSourceAlias, transferibleAlias);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvTransferibleSourceBalance, transferibleSaldo, transferibleMonedaHost);
        }
    }
    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
