/*
 * Binds one account-movement list item: the movement's dates, time, concept, type text and amounts
 * go into text views, and a tap on the item content calls the expand handler with the current
 * movement. Setters for the handler and the movement set dirty bits 0x1 and 0x2, invalidateAll
 * sets 0x8, and executeBindings takes and clears the bits under the instance lock. Movement data
 * is rebound on 0x2 or 0x8, but the click listener is attached only on 0x8. The handler is read at
 * click time, so replacing it needs no view update. The constructor maps a 26-slot array: slots 0
 * to 10 are bound views and slots 11 to 25 come from sViewsWithIds.
 */
package com.braroto.empresascuentas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braroto.empresascuentas.BR;
import com.braroto.empresascuentas.R;
import com.braroto.empresascuentas.presentation.adapter.MovementExpandHandler;

public class ItemAccountMovementBindingImpl extends ItemAccountMovementBinding implements com.braroto.empresascuentas.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, btnPdf maps to slot 24, which the constructor casts to the first Button
     * argument of the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDateHeader, 11);
        sViewsWithIds.put(R.id.topHeader, 12);
        sViewsWithIds.put(R.id.dateHeaderContainer, 13);
        sViewsWithIds.put(R.id.vContinueLine, 14);
        sViewsWithIds.put(R.id.ivMovementType, 15);
        sViewsWithIds.put(R.id.ivAttachedDoc, 16);
        sViewsWithIds.put(R.id.llExpandedInfoContainer, 17);
        sViewsWithIds.put(R.id.tvAccDateTitle, 18);
        sViewsWithIds.put(R.id.tvValueDateTitle, 19);
        sViewsWithIds.put(R.id.tvBalanceTitle, 20);
        sViewsWithIds.put(R.id.tvTypeTitle, 21);
        sViewsWithIds.put(R.id.llButtonContainer, 22);
        sViewsWithIds.put(R.id.btnShare, 23);
        sViewsWithIds.put(R.id.btnPdf, 24);
        sViewsWithIds.put(R.id.linea_inferior_movimientos, 25);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * A TextView in slot 4 with no id. executeBindings writes the same movement time to it as to
     * tvMovementTime.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemAccountMovementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 26 must exceed the highest slot used, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ItemAccountMovementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            );
        // Clears the tags on every bound view, including the two held only here, before the root
        // is tagged with this binding.
        this.llItemContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAccDateValue.setTag(null);
        this.tvBalanceValue.setTag(null);
        this.tvConcept.setTag(null);
        this.tvGroupDate.setTag(null);
        this.tvMovementAmount.setTag(null);
        this.tvMovementTime.setTag(null);
        this.tvTypeValue.setTag(null);
        this.tvValueDateValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.braroto.empresascuentas.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is built, so the first pass, which sees bit 0x8, attaches a
        // non-null click listener.
        invalidateAll();
    }

    /**
     * Sets only 0x8. It matches both the 0xa and 0x8 masks, so the next pass attaches the click
     * listener and rebinds all movement views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Unknown ids return false and are ignored; a value of the wrong type for a known id fails its
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.expandListener == variableId) {
            setExpandListener((com.braroto.empresascuentas.presentation.adapter.MovementExpandHandler) variable);
        }
        else if (BR.mMovement == variableId) {
            setMMovement((com.braroto.empresascuentas.presentation.model.AccountMovementVO) variable);
        }
        else if (BR.pdfListener == variableId) {
            setPdfListener((com.braroto.empresascuentas.presentation.adapter.AccountsMovementAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls outside every mask tested in executeBindings, so the resulting pass writes no
     * view. The new handler still takes effect because the click callback reads mExpandListener on
     * each tap.
     */
    @Override
    public void setExpandListener(@Nullable MovementExpandHandler ExpandListener) {
        this.mExpandListener = ExpandListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expandListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is inside the 0xa mask, so the next pass rewrites every movement view but leaves the
     * click listener alone.
     */
    @Override
    public void setMMovement(@Nullable com.braroto.empresascuentas.presentation.model.AccountMovementVO MMovement) {
        this.mMovement = MMovement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mMovement);
        super.requestRebind();
    }
    @Override
    public void setPdfListener(@Nullable com.braroto.empresascuentas.presentation.adapter.AccountsMovementAdapter PdfListener) {
        this.mPdfListener = PdfListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed together under the lock; bits set later are kept for the
        // following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.braroto.empresascuentas.presentation.adapter.MovementExpandHandler expandListener = mExpandListener;
        java.lang.String mMovementDescription = null;
        java.lang.String mMovementPosteriorBalanceCurrencyCode = null;
        long mMovementValueDate = 0;
        java.lang.Long mMovementAmountMovementCentsAmount = null;
        java.lang.Long mMovementPosteriorBalanceCentsAmount = null;
        long mMovementDateMovement = 0;
        long mMovementAccountingDate = 0;
        com.braroto.empresascuentas.presentation.model.BalanceVO mMovementPosteriorBalance = null;
        com.braroto.empresascuentas.presentation.model.AccountMovementVO mMovement = this.mMovement;
        com.braroto.empresascuentas.presentation.model.BalanceVO mMovementAmountMovement = null;
        java.lang.String mMovementExtendedConcept = null;
        java.lang.String mMovementExtendedConceptStringLowerCase = null;
        java.lang.String mMovementDescriptionTypeMovement = null;
        java.lang.String mMovementAmountMovementCurrencyCode1 = null;

        // After setMMovement alone, 0x2 & 0xa is nonzero and the movement is read. After
        // setExpandListener alone, 0x1 & 0xa is 0 and nothing is read or written.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null movement leaves the three dates at 0 and the texts and balances null, and
                // these defaults are then written to the views.
                if (mMovement != null) {
                    // read mMovement.description
                    mMovementDescription = mMovement.getDescription();
                    // read mMovement.valueDate
                    mMovementValueDate = mMovement.getValueDate();
                    // read mMovement.amountMovement
                    mMovementAmountMovement = mMovement.getAmountMovement();
                    // read mMovement.dateMovement
                    mMovementDateMovement = mMovement.getDateMovement();
                    // read mMovement.accountingDate
                    mMovementAccountingDate = mMovement.getAccountingDate();
                    // read mMovement.posteriorBalance
                    mMovementPosteriorBalance = mMovement.getPosteriorBalance();
                    // read mMovement.extendedConcept
                    mMovementExtendedConcept = mMovement.getExtendedConcept();
                    // read mMovement.descriptionTypeMovement
                    mMovementDescriptionTypeMovement = mMovement.getDescriptionTypeMovement();
                }
            // A null posterior balance leaves both its amount and currency null for setCurrency.
            if (mMovementPosteriorBalance != null) {
                // read mMovement.posteriorBalance.currencyCode
                mMovementPosteriorBalanceCurrencyCode = mMovementPosteriorBalance.getCurrencyCode();
                // read mMovement.posteriorBalance.centsAmount
                mMovementPosteriorBalanceCentsAmount = mMovementPosteriorBalance.getCentsAmount();
            }
            // The lower-cased extended concept is used only as tvConcept's content description; a
            // null concept stays null.
            if (mMovementExtendedConcept != null) {
                // read mMovement.extendedConcept.toLowerCase
                mMovementExtendedConceptStringLowerCase = mMovementExtendedConcept.toLowerCase();
            }
            if (mMovementAmountMovement != null) {
                // read mMovement.amountMovement.centsAmount
                mMovementAmountMovementCentsAmount = mMovementAmountMovement.getCentsAmount();
                // read mMovement.amountMovement.currencyCode
                mMovementAmountMovementCurrencyCode1 = mMovementAmountMovement.getCurrencyCode();
            }
        }
        // The listener is attached only during a full refresh, not on every movement change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llItemContent.setOnClickListener(mCallback1);
        }
        // dateMovement feeds three views: the group date header, tvMovementTime and the unnamed
        // slot-4 view.
        if ((dirtyFlags & 0xaL) != 0) {

            com.braroto.empresascuentas.presentation.adapter.AccountBindingAdapters.setMovementTime(this.mboundView4, mMovementDateMovement);
            com.braroto.empresascuentas.presentation.adapter.AccountBindingAdapters.getMovementDate(this.tvAccDateValue, mMovementAccountingDate);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvBalanceValue, mMovementPosteriorBalanceCentsAmount, mMovementPosteriorBalanceCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConcept, mMovementDescription);
            com.braroto.empresascuentas.presentation.adapter.AccountBindingAdapters.getMovementGroupDate(this.tvGroupDate, mMovementDateMovement);
            com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvMovementAmount, mMovementAmountMovementCentsAmount, mMovementAmountMovementCurrencyCode1);
            com.braroto.empresascuentas.presentation.adapter.AccountBindingAdapters.setMovementTime(this.tvMovementTime, mMovementDateMovement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeValue, mMovementDescriptionTypeMovement);
            com.braroto.empresascuentas.presentation.adapter.AccountBindingAdapters.getMovementDate(this.tvValueDateValue, mMovementValueDate);
            // The content description is set only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.tvConcept.setContentDescription(mMovementExtendedConceptStringLowerCase);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // expandListener
        com.braroto.empresascuentas.presentation.adapter.MovementExpandHandler expandListener = mExpandListener;
        // mMovement
        com.braroto.empresascuentas.presentation.model.AccountMovementVO mMovement = this.mMovement;
        // expandListener != null
        boolean expandListenerJavaLangObjectNull = false;



        // Both fields are read at tap time, not at bind time. A null handler makes the tap do
        // nothing.
        expandListenerJavaLangObjectNull = (expandListener) != (null);
        if (expandListenerJavaLangObjectNull) {




            // Passes the movement currently set, which may be null if none was assigned.
            expandListener.toggleExpand(mMovement);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
