/*
 * Binds one operation row. On each rebind it copies the operation's creation date and description
 * into two text views, and passes its balance amount and currency to a helper for a third view. It
 * also wires one click handler on the card. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Clicks go through mCallback1 into
 * _internalCallbackOnClick, which reads the listener and operation at the moment of the click, not
 * at bind time.
 */
package com.braroto.braroto_sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.braroto_sign.BR;
import com.braroto.braroto_sign.R;

/**
 * Implements the click listener interface so the wrapper in mCallback1 can call back into this
 * instance.
 */
public class ItemOperationBoxBindingImpl extends ItemOperationBoxBinding implements com.braroto.braroto_sign.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression still get a slot in the bindings array;
        // these three entries give them slots 4 to 6 so the constructor can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemOperationImageCard, 4);
        sViewsWithIds.put(R.id.itemOperationImageIcon, 5);
        sViewsWithIds.put(R.id.itemOperationAmountLabel, 6);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemOperationBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into a seven-slot array (indices 0 to 6) and hands it to the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemOperationBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the views taken from binding slots once their references are stored.
        this.itemOperationAmount.setTag(null);
        this.itemOperationCardView.setTag(null);
        this.itemOperationDate.setTag(null);
        this.itemOperationTitle.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.braroto.braroto_sign.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the 0x4 bit, so the first
        // executeBindings both fills the texts and attaches the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone refreshes everything: 0x4 & 0x5 and 0x4 & 0x4 are both
                // non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false and stores nothing; a value of the
        // wrong type makes the cast throw ClassCastException, while null is accepted.
        boolean variableSet = true;
        if (BR.operation == variableId) {
            setOperation((com.braroto.abancasign.presentation.model.OperationVO) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperation(@Nullable com.braroto.abancasign.presentation.model.OperationVO Operation) {
        this.mOperation = Operation;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass rereads the texts but skips
            // reattaching the click handler, whose 0x4 bit stays clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operation);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is outside both masks in executeBindings, so no view changes;
            // _internalCallbackOnClick picks up the new listener on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same operation and
        // listener.
        com.braroto.abancasign.presentation.model.OperationVO operation = mOperation;
        com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener listener = mListener;
        java.lang.String operationDate = null;
        java.lang.String balanceCurrencyCode = null;
        java.lang.Long balanceCentsAmount = null;
        java.lang.String operationDescription = null;
        com.braroto.abancasign.presentation.model.BalanceVO balance = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null operation every local stays null, so date and title are set to null
                // and the amount helper receives null cents and a null currency.
                if (operation != null) {
                    // read operation.creationDate
                    operationDate = operation.getCreationDate();
                    // read operation.balance
                    balance = operation.getBalance();
                    // read operation.description
                    operationDescription = operation.getDescription();
                }


                // balance also stays null when the operation is null or has no balance, leaving
                // both amount values null.
                if (balance != null) {
                    // read operation.balance.currencyCode
                    balanceCurrencyCode = balance.getCurrencyCode();
                    // read operation.balance.centsAmount
                    balanceCentsAmount = balance.getCentsAmount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The amount is handed over in cents together with its currency code; the helper
            // decides how it is shown.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.itemOperationAmount, balanceCentsAmount, balanceCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOperationDate, operationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOperationTitle, operationDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a pass with the 0x4 bit; mCallback1 is final and never replaced, so
            // later passes need not reattach it.
            this.itemOperationCardView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.braroto.abancasign.presentation.model.OperationVO operation = mOperation;
        com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // A null listener makes the click do nothing; the operation is passed on as it is and may
        // be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onOperationClicked(operation);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operation
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
