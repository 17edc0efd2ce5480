/*
 * Fills a pending-operation row from a PendingOperationVO. Title, creation date, and amount with
 * currency go into text views. Three flags decide whether the sign button, the cancel button and
 * an operations layout are shown. Each setter records its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes those bits, recomputes the visible state and writes it
 * into the views. Three click wrappers, created once in the constructor, carry source ids 1, 2 and
 * 3 into _internalCallbackOnClick, which calls the listener method for the card, the sign button
 * or the cancel button. In this row the bits are 0x1 for the listener and 0x2 for the operation.
 */
package com.braroto.braroto_sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braroto.braroto_sign.BR;
import com.braroto.braroto_sign.R;

/**
 * Acts as the target of all three click wrappers, so it implements their listener interface.
 */
public class ItemPendingOperationBoxBindingImpl extends ItemPendingOperationBoxBinding implements com.braroto.braroto_sign.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 9 go to three views that have ids but no binding expression, so the
        // constructor can still expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemPendingOperationImageCard, 7);
        sViewsWithIds.put(R.id.itemPendingOperationImageIcon, 8);
        sViewsWithIds.put(R.id.itemPendingOperationAmountLabel, 9);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ItemPendingOperationBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into ten slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemPendingOperationBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the seven views that carry data or click handlers once their
        // references are stored.
        this.itemPendingLayoutOperations.setTag(null);
        this.itemPendingOperationAmount.setTag(null);
        this.itemPendingOperationCancelButton.setTag(null);
        this.itemPendingOperationCardView.setTag(null);
        this.itemPendingOperationDate.setTag(null);
        this.itemPendingOperationSignButton.setTag(null);
        this.itemPendingOperationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.braroto.braroto_sign.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.braroto.braroto_sign.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.braroto.braroto_sign.generated.callback.OnClickListener(this, 2);
        // Sets mDirtyFlags to 0x4, so the first pass runs both the 0x6 data block and the 0x4
        // click-handler block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks, since 0x4 & 0x6 and 0x4 & 0x4 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than listener or operation returns false and stores nothing; a value of the
        // wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener) variable);
        }
        else if (BR.operation == variableId) {
            setOperation((com.braroto.abancasign.presentation.model.PendingOperationVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is outside both the 0x6 and 0x4 masks, so a new listener updates no view;
            // each click case reads mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setOperation(@Nullable com.braroto.abancasign.presentation.model.PendingOperationVO Operation) {
        this.mOperation = Operation;
        synchronized(this) {
            // 0x2 & 0x6 = 0x2, so texts and visibility are recomputed, but click handlers are not
            // reattached because 0x2 & 0x4 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.operation);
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
            // Taking and zeroing the bits under the lock lets a setter that runs during this pass
            // schedule its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener listener = mListener;
        // Booleans start false and strings and the amount start null; these are exactly the values
        // a null operation leaves in place.
        boolean operationSignedByMe = false;
        com.braroto.abancasign.presentation.model.PendingOperationVO operation = mOperation;
        boolean operationShowSignButton = false;
        java.lang.String operationImportCurrency = null;
        java.lang.String operationTitleOperation = null;
        java.lang.Long operationAmountCents = null;
        java.lang.String operationCreationDate = null;
        boolean operationShowCancelButton = false;
        // read operation.signedByMe ? View.GONE : View.VISIBLE
        int operationSignedByMeViewGoneViewVisible = 0;
        // read operation.showSignButton ? View.VISIBLE : View.GONE
        int operationShowSignButtonViewVisibleViewGone = 0;
        // read operation.showCancelButton ? View.VISIBLE : View.GONE
        int operationShowCancelButtonViewVisibleViewGone = 0;

        // Entered when the operation changed (0x2) or after a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null operation, signedByMe stays false, so the operations layout becomes
                // VISIBLE. Both buttons get GONE, and every text value stays null.
                if (operation != null) {
                    // read operation.importCurrency
                    operationImportCurrency = operation.getImportCurrency();
                    // read operation.titleOperation
                    operationTitleOperation = operation.getTitleOperation();
                    // read operation.signedByMe
                    operationSignedByMe = operation.getSignedByMe();
                    // read operation.showSignButton
                    operationShowSignButton = operation.getShowSignButton();
                    // read operation.amountCents
                    operationAmountCents = operation.getAmountCents();
                    // read operation.creationDate
                    operationCreationDate = operation.getCreationDate();
                    // read operation.showCancelButton
                    operationShowCancelButton = operation.getShowCancelButton();
                }
                // These bits are ORed only into the local copy after mDirtyFlags was cleared, so
                // they never carry into the next pass.
                if((dirtyFlags & 0x6L) != 0) {
                    if(operationSignedByMe) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(operationShowSignButton) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(operationShowCancelButton) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // Worked example: signedByMe true, showSignButton false and showCancelButton true
                // give the operations layout GONE, the sign button GONE and the cancel button
                // VISIBLE. signedByMe hides on true, while the other two flags show on true.
                operationSignedByMeViewGoneViewVisible = ((operationSignedByMe) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                operationShowSignButtonViewVisibleViewGone = ((operationShowSignButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                operationShowCancelButtonViewVisibleViewGone = ((operationShowCancelButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the block above, so views are only written in a pass where their
        // values were just computed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemPendingLayoutOperations.setVisibility(operationSignedByMeViewGoneViewVisible);
            // The amount goes over in cents with the import currency; how it is shown is up to the
            // helper.
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.itemPendingOperationAmount, operationAmountCents, operationImportCurrency);
            this.itemPendingOperationCancelButton.setVisibility(operationShowCancelButtonViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPendingOperationDate, operationCreationDate);
            this.itemPendingOperationSignButton.setVisibility(operationShowSignButtonViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPendingOperationTitle, operationTitleOperation);
        }
        // Handlers are wired only on a full invalidate; the three wrappers are final and never
        // change, so later passes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemPendingOperationCancelButton.setOnClickListener(mCallback8);
            this.itemPendingOperationCardView.setOnClickListener(mCallback6);
            this.itemPendingOperationSignButton.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields at click time, so the latest listener and operation are used
        // even when no rebind has run since they were set.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener listener = mListener;
                com.braroto.abancasign.presentation.model.PendingOperationVO operation = mOperation;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                // A null listener turns the cancel click into a no-op; a null operation is still
                // passed on.
                if (listenerJavaLangObjectNull) {

                    listener.onCancelButtonClicked(operation);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener listener = mListener;
                com.braroto.abancasign.presentation.model.PendingOperationVO operation = mOperation;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // A card click goes to onOperationClicked, the same listener method the plain
                    // operation row calls.
                    listener.onOperationClicked(operation);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.braroto.abancasign.presentation.adapter.OperationsAdapter.OperationListener listener = mListener;
                com.braroto.abancasign.presentation.model.PendingOperationVO operation = mOperation;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Reached only from the sign button, whose wrapper carries source id 2.
                    listener.onSignButtonClicked(operation);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): operation
        flag 2 (0x4L): null
    flag mapping end*/
}
